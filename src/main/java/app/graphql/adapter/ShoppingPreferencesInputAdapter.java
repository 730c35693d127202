/*
 * Serializes the variables of UpdateShoppingPreferencesMutation. toJson writes a single "prefs"
 * entry whose object body is produced by ProductFilterInputAdapter, and fromJson always throws.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.adapters.ProductFilterInputAdapter;
import app.graphql.operations.UpdateShoppingPreferencesMutation;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writes the $prefs variable of UpdateShoppingPreferencesMutation. It is write-only.
 */
public final class ShoppingPreferencesInputAdapter implements Adapter<UpdateShoppingPreferencesMutation> {
    public static final ShoppingPreferencesInputAdapter INSTANCE = new ShoppingPreferencesInputAdapter();

    private ShoppingPreferencesInputAdapter() {
    }

    @Override
    public UpdateShoppingPreferencesMutation fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        // The parameters are checked first, so a null argument fails on that check instead of with
        // the state error below.
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Variables are only sent, so reading them back is always an error.
        throw new IllegalStateException("Input type used in output position");
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, UpdateShoppingPreferencesMutation value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // value must be non-null. Its getPrefs result goes straight to ObjectAdapter, with no
        // NullableAdapter around it.
        Intrinsics.checkNotNullParameter(value, "value");
        // Only this name/value pair is written; the braces around the variables object are left to
        // the caller.
        writer.name("prefs");
        // The input object gets its own braces from ObjectAdapter.
        new ObjectAdapter<>(ProductFilterInputAdapter.INSTANCE, false).toJson(writer, customScalarAdapters, value.getPrefs());
    }
}
