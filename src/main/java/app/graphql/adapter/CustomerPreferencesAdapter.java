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
 * Top-level Data for PreferredStoresQuery, wrapping the customerPreferences object read by
 * PreferredStoresAdapter2.
 */
public final class CustomerPreferencesAdapter implements Adapter<PreferredStoresQuery.Data> {

    public static final CustomerPreferencesAdapter INSTANCE = new CustomerPreferencesAdapter();

    private static final List<String> FIELD_NAMES = CollectionsKt.e("customerPreferences");

    private CustomerPreferencesAdapter() {
    }

    @Override
    public PreferredStoresQuery.Data b(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        PreferredStoresQuery.CustomerPreferences customerPreferences = null;
        // With a single listed name, any result but 0 ends the loop. A missing field gives Data a
        // null customerPreferences.
        while (reader.c1(FIELD_NAMES) == 0) {
            customerPreferences = (PreferredStoresQuery.CustomerPreferences) Adapters.b(Adapters.d(PreferredStoresAdapter2.INSTANCE, false, 1, null)).b(reader, customScalarAdapters);
        }
        return new PreferredStoresQuery.Data(customerPreferences);
    }

    @Override
    public void a(JsonWriter writer, CustomScalarAdapters customScalarAdapters, PreferredStoresQuery.Data value) {
        writer.r1("customerPreferences");
        Adapters.b(Adapters.d(PreferredStoresAdapter2.INSTANCE, false, 1, null)).a(writer, customScalarAdapters, value.getCustomerPreferences());
    }
}
