/*
 * Reads and writes the shoppingPreferences object of PreferencesQuery as __typename plus the
 * FullShoppingPreferences fragment. Reading scans the object once for __typename, rewinds, and
 * then hands the same object to the fragment adapter. AccountPreferencesAdapter wraps this adapter
 * in a buffered ObjectAdapter, which supplies a reader that can rewind.
 */
package app.graphql.adapter;

import java.io.IOException;

import app.data.fragment.FullShoppingPreferences;
import app.data.fragment.FullShoppingPreferencesAdapter;
import app.graphql.operations.PreferencesQuery;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import java.util.List;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

public final class ShoppingPreferencesAdapter implements Adapter<PreferencesQuery.ShoppingPreferences2> {

    public static final ShoppingPreferencesAdapter INSTANCE = new ShoppingPreferencesAdapter();

    private static final List<String> FIELD_NAMES = CollectionsKt.listOf("__typename");

    private ShoppingPreferencesAdapter() {
    }

    @Override
    public PreferencesQuery.ShoppingPreferences2 fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        String str = null;
        while (reader.selectName(FIELD_NAMES) == 0) {
            // Other names are left alone in this pass, and the fragment reads them after the
            // rewind.
            str = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        // Go back to the start of the object so the fragment reads its own fields
        reader.rewind();
        FullShoppingPreferences fullShoppingPreferences = FullShoppingPreferencesAdapter.INSTANCE.fromJson(reader, customScalarAdapters);
        // __typename is required, and a missing value throws NullPointerException after the
        // fragment has already been read.
        Intrinsics.checkNotNull(str);
        return new PreferencesQuery.ShoppingPreferences2(str, fullShoppingPreferences);
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, PreferencesQuery.ShoppingPreferences2 value) throws IOException {
        writer.name("__typename");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getTypename());
        // The fragment's fields are added to the same object after __typename, with no enclosing
        // name.
        FullShoppingPreferencesAdapter.INSTANCE.toJson(writer, customScalarAdapters, value.getFullShoppingPreferences());
    }
}
