/*
 * Writes the survey submission mutation's variables as JSON. Reading them back is rejected,
 * because input values never appear in a response. toJson emits just the "surveySubmissionInput"
 * name and a nested object produced by SurveyResponseInputAdapter. The caller must already have
 * opened the object that holds this field.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.adapters.SurveyResponseInputAdapter;
import app.graphql.operations.SubmitDorneVoMutation;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class SurveySubmissionInputAdapter implements Adapter<SubmitDorneVoMutation> {
    public static final SurveySubmissionInputAdapter INSTANCE = new SurveySubmissionInputAdapter();

    private SurveySubmissionInputAdapter() {
    }

    @Override // com.apollographql.apollo3.api.Adapter
    @NotNull
    public SubmitDorneVoMutation fromJson(@NotNull JsonReader reader, @NotNull CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Any attempt to parse this type from a response fails immediately, rather than returning
        // a partial object.
        throw new IllegalStateException("Input type used in output position");
    }

    @Override // com.apollographql.apollo3.api.Adapter
    public void toJson(@NotNull JsonWriter writer, @NotNull CustomScalarAdapters customScalarAdapters, @NotNull SubmitDorneVoMutation value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // The field name must match the variable name the mutation declares, or the server will
        // not find the value.
        writer.name("surveySubmissionInput");
        // Not wrapped in a NullableAdapter, because the submission input is required. The object
        // is written unbuffered, and SurveyResponseInputAdapter fills its fields.
        new ObjectAdapter<>(SurveyResponseInputAdapter.INSTANCE, false).toJson(writer, customScalarAdapters, value.getSurveySubmissionInput());
    }
}
