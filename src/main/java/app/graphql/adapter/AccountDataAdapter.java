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
 * Top-level Data for PreferencesQuery, wrapping the account object read by
 * AccountPreferencesAdapter.
 */
public final class AccountDataAdapter implements Adapter<PreferencesQuery.Data> {

    public static final AccountDataAdapter INSTANCE = new AccountDataAdapter();

    private static final List<String> FIELD_NAMES = CollectionsKt.e("account");

    private AccountDataAdapter() {
    }

    @Override
    public PreferencesQuery.Data b(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        PreferencesQuery.Account2 account2 = null;
        // Only "account" is listed, so any other result stops the loop. If the field never
        // arrives, Data holds a null account.
        while (reader.c1(FIELD_NAMES) == 0) {
            account2 = (PreferencesQuery.Account2) Adapters.b(Adapters.d(AccountPreferencesAdapter.INSTANCE, false, 1, null)).b(reader, customScalarAdapters);
        }
        return new PreferencesQuery.Data(account2);
    }

    @Override
    public void a(JsonWriter writer, CustomScalarAdapters customScalarAdapters, PreferencesQuery.Data value) {
        writer.r1("account");
        Adapters.b(Adapters.d(AccountPreferencesAdapter.INSTANCE, false, 1, null)).a(writer, customScalarAdapters, value.getAccount());
    }
}
