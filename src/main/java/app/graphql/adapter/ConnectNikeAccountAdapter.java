/*
 * Converts the data returned by the account-connect mutation between JSON and the mutation's data
 * class. That data is one nullable list whose elements are read and written by
 * ConnectNikePartnerAdapter through ObjectAdapter. Apart from the field name and the element
 * adapter, the read loop and the write mirror BrandsAdapter.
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

import app.graphql.operations.ConnectNikeAccountMutation;

public final class ConnectNikeAccountAdapter implements Adapter {
    public static final ConnectNikeAccountAdapter INSTANCE = new ConnectNikeAccountAdapter();
    /**
     * This holds a single name, so index 0 is the only field this adapter reads.
     */
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("connectNikeAccount");

    private ConnectNikeAccountAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        toJson(writer, customScalarAdapters, (ConnectNikeAccountMutation.ConnectNikeAccountData) value);
    }

    @Override
    public ConnectNikeAccountMutation.ConnectNikeAccountData fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        List list = null;
        // If the field is missing, the loop exits at once and the data object is built with a null
        // list. If it repeats, the last list read wins.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // An element without its required partner string fails inside the element adapter, so
            // a single bad entry aborts the whole read.
            list = (List) new NullableAdapter<>(new ListAdapter<>(new ObjectAdapter<>(ConnectNikePartnerAdapter.INSTANCE, false))).fromJson(reader, customScalarAdapters);
        }
        return new ConnectNikeAccountMutation.ConnectNikeAccountData(list);
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ConnectNikeAccountMutation.ConnectNikeAccountData connectNikeAccountData) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(connectNikeAccountData, "value");
        writer.name("connectNikeAccount");
        // This is the same chain as in fromJson. A null list is written as JSON null, and each
        // element is written as an object holding only "partner".
        new NullableAdapter<>(new ListAdapter<>(new ObjectAdapter<>(ConnectNikePartnerAdapter.INSTANCE, false))).toJson(writer, customScalarAdapters, connectNikeAccountData.getConnectNikeAccount());
    }
}
