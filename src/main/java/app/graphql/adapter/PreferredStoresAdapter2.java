package app.graphql.adapter;

import app.graphql.operations.PreferredStoresQuery;
import gb.CollectionsKt;
import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import java.util.List;
import l1.JsonReader;
import l1.JsonWriter;

/**
 * Customer preferences holding the preferredStores list. Each element is read by
 * PreferredStoreAdapter.
 */
public final class PreferredStoresAdapter2 implements Adapter<PreferredStoresQuery.CustomerPreferences> {

    public static final PreferredStoresAdapter2 INSTANCE = new PreferredStoresAdapter2();

    private static final List<String> FIELD_NAMES = CollectionsKt.e("preferredStores");

    private PreferredStoresAdapter2() {
    }

    @Override
    public PreferredStoresQuery.CustomerPreferences b(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        List list = null;
        // If preferredStores never arrives, the list stays null, not empty. A repeated key
        // replaces the earlier list.
        while (reader.c1(FIELD_NAMES) == 0) {
            list = (List) Adapters.b(Adapters.a(Adapters.b(Adapters.d(PreferredStoreAdapter.INSTANCE, false, 1, null)))).b(reader, customScalarAdapters);
        }
        return new PreferredStoresQuery.CustomerPreferences(list);
    }

    @Override
    public void a(JsonWriter writer, CustomScalarAdapters customScalarAdapters, PreferredStoresQuery.CustomerPreferences value) {
        writer.r1("preferredStores");
        // Same nested chain as on read, and the two must change together.
        Adapters.b(Adapters.a(Adapters.b(Adapters.d(PreferredStoreAdapter.INSTANCE, false, 1, null)))).a(writer, customScalarAdapters, value.getPreferredStores());
    }
}
