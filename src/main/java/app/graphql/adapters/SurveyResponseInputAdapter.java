package app.graphql.adapters;

import app.graphql.input.DorneVoSubmitInput;

import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;

import l1.JsonReader;
import l1.JsonWriter;

import sb.Intrinsics;

/**
 * Writes a whole survey submission: two required ids and the answers list, with no optional
 * fields.
 */
public final class SurveyResponseInputAdapter implements Adapter<DorneVoSubmitInput> {
    public static final SurveyResponseInputAdapter INSTANCE = new SurveyResponseInputAdapter();

    private SurveyResponseInputAdapter() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters adapters, DorneVoSubmitInput value) {
        Intrinsics.f(jsonWriter, "writer");
        Intrinsics.f(adapters, "customScalarAdapters");
        Intrinsics.f(value, "value");
        jsonWriter.r1("npsTokenId");
        Adapter<String> adapter = Adapters.a;
        adapter.toJson(jsonWriter, adapters, value.getNpsTokenId());
        jsonWriter.r1("surveyId");
        adapter.toJson(jsonWriter, adapters, value.getSurveyId());
        jsonWriter.r1("answers");
        // Each answer is written by SurveyAnswerInputAdapter. The answers key is always written,
        // even for an empty list.
        Adapters.a(Adapters.d(SurveyAnswerInputAdapter.INSTANCE, false, 1, null)).d(jsonWriter, adapters, value.getAnswers());
    }

    @Override
    public DorneVoSubmitInput fromJson(JsonReader jsonReader, CustomScalarAdapters adapters) {
        Intrinsics.f(jsonReader, "reader");
        Intrinsics.f(adapters, "customScalarAdapters");
        // Write-only type: fromJson always throws.
        throw new IllegalStateException("Input type used in output position");
    }
}
