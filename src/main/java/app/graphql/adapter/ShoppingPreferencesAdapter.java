package app.graphql.adapter;

import app.data.fragment.FullShoppingPreferences;
import app.data.fragment.FullShoppingPreferencesAdapter;
import app.graphql.operations.PreferencesQuery;
import gb.CollectionsKt;
import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import java.util.List;
import l1.JsonReader;
import l1.JsonWriter;
import sb.Intrinsics;

/**
 * Shopping preferences as __typename plus the FullShoppingPreferences fragment read from the same
 * object.
 */
public final class ShoppingPreferencesAdapter implements Adapter<PreferencesQuery.ShoppingPreferences2> {

    public static final ShoppingPreferencesAdapter INSTANCE = new ShoppingPreferencesAdapter();

    private static final List<String> FIELD_NAMES = CollectionsKt.e("__typename");

    private ShoppingPreferencesAdapter() {
    }

    @Override
    public PreferencesQuery.ShoppingPreferences2 b(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        String str = null;
        // Only __typename is taken in this pass. The fragment adapter reads the remaining fields
        // after the rewind.
        while (reader.c1(FIELD_NAMES) == 0) {
            str = (String) Adapters.a.b(reader, customScalarAdapters);
        }
        // Go back to the start of the object so the fragment reads its own fields
        reader.d1();
        FullShoppingPreferences fullShoppingPreferences = FullShoppingPreferencesAdapter.INSTANCE.b(reader, customScalarAdapters);
        // str is checked only after the fragment has been read.
        Intrinsics.c(str);
        return new PreferencesQuery.ShoppingPreferences2(str, fullShoppingPreferences);
    }

    @Override
    public void a(JsonWriter writer, CustomScalarAdapters customScalarAdapters, PreferencesQuery.ShoppingPreferences2 value) {
        writer.r1("__typename");
        Adapters.a.a(writer, customScalarAdapters, value.getTypename());
        // The fragment's fields follow __typename in the written object, with no key of their own.
        FullShoppingPreferencesAdapter.INSTANCE.a(writer, customScalarAdapters, value.getFullShoppingPreferences());
    }
}
