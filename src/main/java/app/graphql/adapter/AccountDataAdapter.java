/*
 * Converts the top-level response data of PreferencesQuery between JSON and PreferencesQuery.Data,
 * which holds one nullable "account" object. AccountPreferencesAdapter handles that object's
 * fields, inside an ObjectAdapter that opens and closes its braces.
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

public final class AccountDataAdapter implements Adapter<PreferencesQuery.Data> {

    public static final AccountDataAdapter INSTANCE = new AccountDataAdapter();

    private static final List<String> FIELD_NAMES = CollectionsKt.listOf("account");

    private AccountDataAdapter() {
    }

    @Override
    public PreferencesQuery.Data fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        PreferencesQuery.Account2 account2 = null;
        // Loops while the next listed name is "account" (index 0), and any other result ends the
        // loop. A repeated key overwrites the earlier value.
        while (reader.selectName(FIELD_NAMES) == 0) {
            account2 = (PreferencesQuery.Account2) new NullableAdapter<>(new ObjectAdapter<>(AccountPreferencesAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);
        }
        // If "account" never appeared or was JSON null, the data is built with a null account.
        return new PreferencesQuery.Data(account2);
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, PreferencesQuery.Data value) throws IOException {
        writer.name("account");
        new NullableAdapter<>(new ObjectAdapter<>(AccountPreferencesAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getAccount());
    }
}
