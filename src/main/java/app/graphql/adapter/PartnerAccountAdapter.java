/*
 * Converts one entry of the connected-accounts list, ConnectedAccountsQuery.ConnectedAccount,
 * whose only field is a required "partner" string. Reading uses the non-null StringAdapter and
 * checks the value after the loop, so an entry without a partner fails the read. The logic matches
 * ConnectNikePartnerAdapter, but the result type belongs to the query.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.graphql.operations.ConnectedAccountsQuery;

public final class PartnerAccountAdapter implements Adapter {
    public static final PartnerAccountAdapter INSTANCE = new PartnerAccountAdapter();
    /**
     * Index 0 is "partner"; any other selectName result ends the loop.
     */
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("partner");

    private PartnerAccountAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        toJson(writer, customScalarAdapters, (ConnectedAccountsQuery.ConnectedAccount) value);
    }

    @Override
    public ConnectedAccountsQuery.ConnectedAccount fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String str = null;
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // A repeated "partner" field overwrites the earlier value.
            str = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        // If "partner" never appeared, str is null here and NullPointerException is thrown before
        // a ConnectedAccount is built.
        Intrinsics.checkNotNull(str);
        return new ConnectedAccountsQuery.ConnectedAccount(str);
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ConnectedAccountsQuery.ConnectedAccount connectedAccount) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(connectedAccount, "value");
        writer.name("partner");
        // The partner goes through the non-null StringAdapter, so a ConnectedAccount must hold a
        // partner string to be written.
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, connectedAccount.getPartner());
    }
}
