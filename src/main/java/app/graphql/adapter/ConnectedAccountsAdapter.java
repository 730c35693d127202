/*
 * Converts the top-level data of the connected-accounts query, one nullable "connectedAccounts"
 * list, between JSON and ConnectedAccountsQuery.ConnectedAccountsData. Each element is handled by
 * PartnerAccountAdapter through ObjectAdapter, and NullableAdapter allows the whole list to be
 * JSON null. Reading and writing use the same adapter chain.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.ListAdapter;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.graphql.operations.ConnectedAccountsQuery;

public final class ConnectedAccountsAdapter implements Adapter {
    public static final ConnectedAccountsAdapter INSTANCE = new ConnectedAccountsAdapter();
    /**
     * This is the only name read, so a selectName result of 0 means "connectedAccounts".
     */
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("connectedAccounts");

    private ConnectedAccountsAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        toJson(writer, customScalarAdapters, (ConnectedAccountsQuery.ConnectedAccountsData) value);
    }

    @Override
    public ConnectedAccountsQuery.ConnectedAccountsData fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        List list = null;
        // If the field is absent, the result holds a null list rather than an empty one. If it
        // repeats, the last list read wins.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // Each element must contain a partner string. PartnerAccountAdapter fails otherwise,
            // which stops the whole read.
            list = (List) new NullableAdapter<>(new ListAdapter<>(new ObjectAdapter<>(PartnerAccountAdapter.INSTANCE, false))).fromJson(reader, customScalarAdapters);
        }
        return new ConnectedAccountsQuery.ConnectedAccountsData(list);
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ConnectedAccountsQuery.ConnectedAccountsData connectedAccountsData) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(connectedAccountsData, "value");
        writer.name("connectedAccounts");
        // A null list is written as JSON null. Otherwise each account is written as an object with
        // its single "partner" field.
        new NullableAdapter<>(new ListAdapter<>(new ObjectAdapter<>(PartnerAccountAdapter.INSTANCE, false))).toJson(writer, customScalarAdapters, connectedAccountsData.getConnectedAccounts());
    }
}
