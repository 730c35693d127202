/*
 * Converts the shopping-preferences update result between JSON and
 * UpdateShoppingPreferencesMutation.Data in both directions. The outer adapter handles the single
 * response key and passes its value, wrapped as nullable and buffered, to the nested
 * UpdateShoppingPreferences adapter. When reading, the nested adapter first takes __typename, then
 * rewinds the buffered object so FullShoppingPreferencesAdapter can read the same fields again as
 * the fragment. When writing, it emits __typename and then lets the fragment adapter add its
 * fields to that same object. Both adapters keep no per-call state and are reached through
 * INSTANCE.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.data.fragment.FullShoppingPreferences;
import app.data.fragment.FullShoppingPreferencesAdapter;
import app.graphql.operations.UpdateShoppingPreferencesMutation;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Result data of the shopping preferences update: one nullable object under
 * "updateShoppingPreferences", read by the nested UpdateShoppingPreferences adapter.
 */
public final class UpdateShoppingPreferencesAdapter implements Adapter<UpdateShoppingPreferencesMutation.Data> {
    /**
     * Single shared instance; the private constructor keeps callers from making others.
     */
    public static final UpdateShoppingPreferencesAdapter INSTANCE = new UpdateShoppingPreferencesAdapter();
    /**
     * selectName returns the index of the matched key in this list, so 0 means
     * updateShoppingPreferences.
     */
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("updateShoppingPreferences");

    private UpdateShoppingPreferencesAdapter() {
    }

    @Override
    public UpdateShoppingPreferencesMutation.Data fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Stays null when the key never appears, so Data then holds a null result rather than
        // failing; if the key repeats, the last value read wins.
        UpdateShoppingPreferencesMutation.UpdateShoppingPreferences updateShoppingPreferences = null;
        // The object is buffered (true) because the nested adapter rewinds it.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // A fresh wrapper chain is built on each pass; NullableAdapter returns null for a JSON
            // null before ObjectAdapter is asked to read an object.
            updateShoppingPreferences = (UpdateShoppingPreferencesMutation.UpdateShoppingPreferences) new NullableAdapter<>(new ObjectAdapter<>(UpdateShoppingPreferences.INSTANCE, true)).fromJson(reader, customScalarAdapters);
        }
        return new UpdateShoppingPreferencesMutation.Data(updateShoppingPreferences);
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, UpdateShoppingPreferencesMutation.Data value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("updateShoppingPreferences");
        // Mirrors the wrapper chain of fromJson, so a null getUpdateShoppingPreferences() is
        // written as JSON null instead of being rejected.
        new NullableAdapter<>(new ObjectAdapter<>(UpdateShoppingPreferences.INSTANCE, true)).toJson(writer, customScalarAdapters, value.getUpdateShoppingPreferences());
    }

    /**
     * __typename plus the FullShoppingPreferences fragment read from the same object.
     */
    public static final class UpdateShoppingPreferences implements Adapter<UpdateShoppingPreferencesMutation.UpdateShoppingPreferences> {
        public static final UpdateShoppingPreferences INSTANCE = new UpdateShoppingPreferences();
        /**
         * Only __typename is matched here; the fragment's own keys are left for
         * FullShoppingPreferencesAdapter after the rewind.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("__typename");

        private UpdateShoppingPreferences() {
        }

        @Override
        public UpdateShoppingPreferencesMutation.UpdateShoppingPreferences fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
            Intrinsics.checkNotNullParameter(reader, "reader");
            Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
            String typename = null;
            // The loop ends at the first key that is not __typename, keeping whatever was read so
            // far.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                typename = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
            }
            // Read the same object again as the fragment
            reader.rewind();
            FullShoppingPreferences fullShoppingPreferences = (FullShoppingPreferences) FullShoppingPreferencesAdapter.INSTANCE.fromJson(reader, customScalarAdapters);
            // Throws NullPointerException when the object had no __typename, and only after the
            // fragment has already been read in full.
            Intrinsics.checkNotNull(typename);
            return new UpdateShoppingPreferencesMutation.UpdateShoppingPreferences(typename, fullShoppingPreferences);
        }

        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, UpdateShoppingPreferencesMutation.UpdateShoppingPreferences value) throws IOException {
            Intrinsics.checkNotNullParameter(writer, "writer");
            Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
            Intrinsics.checkNotNullParameter(value, "value");
            // __typename goes first and the fragment adapter appends its fields after it; the
            // enclosing ObjectAdapter supplies the object's begin and end.
            writer.name("__typename");
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getTypename());
            // The fragment's fields follow __typename in the same object.
            FullShoppingPreferencesAdapter.INSTANCE.toJson(writer, customScalarAdapters, value.getFullShoppingPreferences());
        }
    }
}
