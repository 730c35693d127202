/*
 * Serializes one survey answer as a required questionId, an optional label and a required value,
 * all as strings. The label is written only when Present, so the output has either two or three
 * pairs. It writes pairs only, leaving the braces to the ObjectAdapter built in
 * SurveyResponseInputAdapter. fromJson always throws, as input types are written, never read.
 */
package app.graphql.adapters;

import java.io.IOException;

import com.apollographql.apollo3.api.PresentAdapter;

import app.graphql.input.NpsAnswerInput;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Optional;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Writes one answer in DorneVoSubmitInput's answers list.
 */
public final class SurveyAnswerInputAdapter implements Adapter<NpsAnswerInput> {
    /**
     * Stateless shared instance that SurveyResponseInputAdapter wraps for each answer.
     */
    public static final SurveyAnswerInputAdapter INSTANCE = new SurveyAnswerInputAdapter();

    private SurveyAnswerInputAdapter() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters adapters, NpsAnswerInput value) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(adapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        jsonWriter.name("questionId");
        Adapter<String> adapter = Adapters.StringAdapter;
        adapter.toJson(jsonWriter, adapters, value.getQuestionId());

        // For question "q1" with value "5" and an Absent label, the output is
        // "questionId":"q1","value":"5". Present("Likely") adds "label":"Likely" between them, and
        // Present(null) adds "label":null.
        if (value.getLabel() instanceof Optional.Present) {
            jsonWriter.name("label");
            new PresentAdapter<>(Adapters.NullableStringAdapter).toJson(jsonWriter, adapters, (Optional.Present) value.getLabel());
        }

        jsonWriter.name("value");
        adapter.toJson(jsonWriter, adapters, value.getValue());
    }

    @Override
    public NpsAnswerInput fromJson(JsonReader jsonReader, CustomScalarAdapters adapters) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        Intrinsics.checkNotNullParameter(adapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }
}
