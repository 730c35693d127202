/*
 * Converts the result data of SubmitDorneVoMutation to and from JSON. fromJson reads the one
 * "submitDorneVo" field as a nullable Boolean and wraps it in Data, and toJson writes it back
 * under the same name. Only the field is handled; the surrounding object braces come from the
 * caller.
 */
package app.graphql.adapter;

import java.io.IOException;

import app.graphql.operations.SubmitDorneVoMutation;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps SubmitDorneVoMutation.Data, whose only field is the nullable Boolean submitDorneVo.
 */
public final class SubmitDorneVoAdapter implements Adapter<SubmitDorneVoMutation.Data> {
    public static final SubmitDorneVoAdapter INSTANCE = new SubmitDorneVoAdapter();
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("submitDorneVo");

    private SubmitDorneVoAdapter() {
    }

    @Override
    public SubmitDorneVoMutation.Data fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Boolean submitDorneVo = null;
        // A missing key and a JSON null both give null, which stays distinct from false. If the
        // key repeats, the last value is kept.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            submitDorneVo = (Boolean) Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters);
        }
        return new SubmitDorneVoMutation.Data(submitDorneVo);
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, SubmitDorneVoMutation.Data value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("submitDorneVo");
        // A null result is written as JSON null rather than dropped.
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.getSubmitDorneVo());
    }
}
