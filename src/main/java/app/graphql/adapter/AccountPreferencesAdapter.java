/*
 * Reads and writes the account object of PreferencesQuery, which has two nullable nested objects,
 * marketingPreferences and shoppingPreferences, each handled by its own adapter. Each nested
 * object is wrapped in ObjectAdapter, which handles the braces, and in NullableAdapter, which maps
 * JSON null to null. Only shoppingPreferences is buffered, so its adapter gets a reader that it
 * can rewind.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.operations.PreferencesQuery;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import java.util.List;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

public final class AccountPreferencesAdapter implements Adapter<PreferencesQuery.Account2> {

    public static final AccountPreferencesAdapter INSTANCE = new AccountPreferencesAdapter();

    /**
     * Each name's position in this list is its case number in fromJson, so reordering the list
     * without changing the switch would swap the two fields.
     */
    private static final List<String> FIELD_NAMES = CollectionsKt.listOf(new String[]{"marketingPreferences", "shoppingPreferences"});

    private AccountPreferencesAdapter() {
    }

    @Override
    public PreferencesQuery.Account2 fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        PreferencesQuery.MarketingPreferences2 marketingPreferences2 = null;
        PreferencesQuery.ShoppingPreferences2 shoppingPreferences2 = null;
        while (true) {
            // Fields may arrive in any order. A repeated name overwrites the earlier value, and a
            // missing one stays null.
            switch (reader.selectName(FIELD_NAMES)) {
                case 0:
                    marketingPreferences2 = (PreferencesQuery.MarketingPreferences2) new NullableAdapter<>(new ObjectAdapter<>(MarketingPreferencesAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);
                    continue;
                case 1:
                    // shoppingPreferences is wrapped with new ObjectAdapter<>(..., true), not the
                    // Adapters.d form used for marketingPreferences. The writer below uses the
                    // same chain, and the two must change together.
                    shoppingPreferences2 = (PreferencesQuery.ShoppingPreferences2) new NullableAdapter<>(new ObjectAdapter<>(ShoppingPreferencesAdapter.INSTANCE, true)).fromJson(reader, customScalarAdapters);
                    continue;
                default:
                    // Any result other than 0 or 1 ends the object. Both fields are nullable, so
                    // no null check is made before building.
                    return new PreferencesQuery.Account2(marketingPreferences2, shoppingPreferences2);
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, PreferencesQuery.Account2 value) throws IOException {
        writer.name("marketingPreferences");
        new NullableAdapter<>(new ObjectAdapter<>(MarketingPreferencesAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getMarketingPreferences());
        writer.name("shoppingPreferences");
        // Because buffering is set, ObjectAdapter may first collect the nested fields in a map and
        // then emit them as one object.
        new NullableAdapter<>(new ObjectAdapter<>(ShoppingPreferencesAdapter.INSTANCE, true)).toJson(writer, customScalarAdapters, value.getShoppingPreferences());
    }
}
