/*
 * Parses and writes the top-level data of the preferences-update mutation, a single nullable
 * "updateCustomerPreferences" object. The nested object is delegated to PreferredStoresAdapter
 * through an unbuffered ObjectAdapter, with a NullableAdapter around it for the null case. The
 * reading and writing chains are identical, so the two directions stay in step. The shared
 * INSTANCE holds no state, and the caller supplies the object braces around this field.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.operations.UpdateCustomerPreferencesMutation;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class UpdateCustomerPreferencesMutationAdapter implements Adapter<UpdateCustomerPreferencesMutation.UpdateCustomerPreferencesData> {
    public static final UpdateCustomerPreferencesMutationAdapter INSTANCE = new UpdateCustomerPreferencesMutationAdapter();
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("updateCustomerPreferences");

    private UpdateCustomerPreferencesMutationAdapter() {
    }

    @Override // com.apollographql.apollo3.api.Adapter
    public void toJson(@NotNull JsonWriter writer, @NotNull CustomScalarAdapters customScalarAdapters, @NotNull UpdateCustomerPreferencesMutation.UpdateCustomerPreferencesData value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("updateCustomerPreferences");
        // A null result is written as JSON null, keeping the field present, so the output reads
        // back to the same null value.
        new NullableAdapter<>(new ObjectAdapter<>(PreferredStoresAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getUpdateCustomerPreferences());
    }

    @Override // com.apollographql.apollo3.api.Adapter
    @NotNull
    public UpdateCustomerPreferencesMutation.UpdateCustomerPreferencesData fromJson(@NotNull JsonReader reader, @NotNull CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Starts as null so that a response without this field still produces a Data object.
        UpdateCustomerPreferencesMutation.UpdateCustomerPreferences updateCustomerPreferences = null;
        while (true) {
            int selectName = reader.selectName(RESPONSE_NAMES);
            if (selectName == 0) {
                // The nested object is read in one pass by PreferredStoresAdapter. If the field
                // appears more than once, the later value replaces the earlier one.
                updateCustomerPreferences = (UpdateCustomerPreferencesMutation.UpdateCustomerPreferences) new NullableAdapter<>(new ObjectAdapter<>(PreferredStoresAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);
            } else {
                // Reached when selectName reports no further listed name, and returns whatever was
                // read, possibly null.
                return new UpdateCustomerPreferencesMutation.UpdateCustomerPreferencesData(updateCustomerPreferences);
            }
        }
    }
}
