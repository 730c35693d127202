package app.graphql.adapter;

import app.graphql.operations.PreferencesQuery;
import gb.CollectionsKt;
import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import java.util.List;
import l1.JsonReader;
import l1.JsonWriter;

/**
 * Holds an account's marketing and shopping preferences. Either may be null when its field is
 * absent.
 */
public final class AccountPreferencesAdapter implements Adapter<PreferencesQuery.Account2> {

    public static final AccountPreferencesAdapter INSTANCE = new AccountPreferencesAdapter();

    private static final List<String> FIELD_NAMES = CollectionsKt.o(new String[]{"marketingPreferences", "shoppingPreferences"});

    private AccountPreferencesAdapter() {
    }

    @Override
    public PreferencesQuery.Account2 b(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        PreferencesQuery.MarketingPreferences2 marketingPreferences2 = null;
        PreferencesQuery.ShoppingPreferences2 shoppingPreferences2 = null;
        while (true) {
            // Case 0 is marketingPreferences and case 1 is shoppingPreferences, matching
            // FIELD_NAMES. A repeated field keeps its last value.
            switch (reader.c1(FIELD_NAMES)) {
                case 0:
                    marketingPreferences2 = (PreferencesQuery.MarketingPreferences2) Adapters.b(Adapters.d(MarketingPreferencesAdapter.INSTANCE, false, 1, null)).b(reader, customScalarAdapters);
                    continue;
                case 1:
                    // shoppingPreferences is wrapped with Adapters.c(..., true), not the
                    // Adapters.d form used for marketingPreferences. The writer below uses the
                    // same chain, and the two must change together.
                    shoppingPreferences2 = (PreferencesQuery.ShoppingPreferences2) Adapters.b(Adapters.c(ShoppingPreferencesAdapter.INSTANCE, true)).b(reader, customScalarAdapters);
                    continue;
                default:
                    return new PreferencesQuery.Account2(marketingPreferences2, shoppingPreferences2);
            }
        }
    }

    @Override
    public void a(JsonWriter writer, CustomScalarAdapters customScalarAdapters, PreferencesQuery.Account2 value) {
        writer.r1("marketingPreferences");
        Adapters.b(Adapters.d(MarketingPreferencesAdapter.INSTANCE, false, 1, null)).a(writer, customScalarAdapters, value.getMarketingPreferences());
        writer.r1("shoppingPreferences");
        Adapters.b(Adapters.c(ShoppingPreferencesAdapter.INSTANCE, true)).a(writer, customScalarAdapters, value.getShoppingPreferences());
    }
}
