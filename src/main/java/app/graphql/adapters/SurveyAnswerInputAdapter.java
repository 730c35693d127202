package app.graphql.adapters;

import app.graphql.input.NpsAnswerInput;

import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import h1.Optional;

import l1.JsonReader;
import l1.JsonWriter;

import sb.Intrinsics;

/**
 * Writes one answer in DorneVoSubmitInput's answers list.
 */
public final class SurveyAnswerInputAdapter implements Adapter<NpsAnswerInput> {
    public static final SurveyAnswerInputAdapter INSTANCE = new SurveyAnswerInputAdapter();

    private SurveyAnswerInputAdapter() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters adapters, NpsAnswerInput value) {
        Intrinsics.f(jsonWriter, "writer");
        Intrinsics.f(adapters, "customScalarAdapters");
        Intrinsics.f(value, "value");
        // questionId and value are required and always written. label sits between them and is
        // omitted when absent.
        jsonWriter.r1("questionId");
        Adapter<String> adapter = Adapters.a;
        adapter.toJson(jsonWriter, adapters, value.getQuestionId());

        if (value.getLabel() instanceof Optional.Present) {
            jsonWriter.r1("label");
            Adapters.e(Adapters.i).d(jsonWriter, adapters, (Optional.Present) value.getLabel());
        }

        jsonWriter.r1("value");
        // value goes through the String adapter, so any answer must already be a String here.
        adapter.toJson(jsonWriter, adapters, value.getValue());
    }

    @Override
    public NpsAnswerInput fromJson(JsonReader jsonReader, CustomScalarAdapters adapters) {
        Intrinsics.f(jsonReader, "reader");
        Intrinsics.f(adapters, "customScalarAdapters");
        // fromJson always throws; answers are only sent.
        throw new IllegalStateException("Input type used in output position");
    }
}
