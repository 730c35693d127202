/*
 * Serializes a survey submission as a token id, a survey id and an array of answers, all required.
 * Each answer is written by SurveyAnswerInputAdapter inside an ObjectAdapter that supplies its
 * braces, so the result nests objects within the answers array. fromJson always throws, as input
 * types are written, never read.
 */
package app.graphql.adapters;

import java.io.IOException;

import com.apollographql.apollo3.api.ListAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.input.DorneVoSubmitInput;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyResponseInputAdapter implements Adapter<DorneVoSubmitInput> {
    public static final SurveyResponseInputAdapter INSTANCE = new SurveyResponseInputAdapter();

    private SurveyResponseInputAdapter() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters adapters, DorneVoSubmitInput value) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(adapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        jsonWriter.name("npsTokenId");
        // One non-null string adapter is reused for both ids.
        Adapter<String> adapter = Adapters.StringAdapter;
        adapter.toJson(jsonWriter, adapters, value.getNpsTokenId());
        jsonWriter.name("surveyId");
        adapter.toJson(jsonWriter, adapters, value.getSurveyId());
        jsonWriter.name("answers");
        // An empty answers list still writes "answers":[]; with one answer the tail reads
        // "answers":[{"questionId":"q1","value":"5"}].
        new ListAdapter<>(new ObjectAdapter<>(SurveyAnswerInputAdapter.INSTANCE, false)).toJson(jsonWriter, adapters, value.getAnswers());
    }

    @Override
    public DorneVoSubmitInput fromJson(JsonReader jsonReader, CustomScalarAdapters adapters) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        Intrinsics.checkNotNullParameter(adapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }
}
