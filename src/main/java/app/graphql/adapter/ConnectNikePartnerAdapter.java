/*
 * Converts one entry of the account-connect result, an object whose only field is a required
 * "partner" string. Unlike the nullable-string adapters in this package, it reads with the
 * non-null StringAdapter and checks the result after the loop. A response without a partner
 * therefore fails instead of producing an entry with a null partner.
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

import app.graphql.operations.ConnectNikeAccountMutation;

public final class ConnectNikePartnerAdapter implements Adapter {
    public static final ConnectNikePartnerAdapter INSTANCE = new ConnectNikePartnerAdapter();
    /**
     * Index 0 is "partner"; any other selectName result ends the read loop.
     */
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("partner");

    private ConnectNikePartnerAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        toJson(writer, customScalarAdapters, (ConnectNikeAccountMutation.ConnectNikeAccount) value);
    }

    @Override
    public ConnectNikeAccountMutation.ConnectNikeAccount fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String str = null;
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // A repeated "partner" field overwrites the earlier value.
            str = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        // If "partner" never appeared, str is still null and this throws NullPointerException
        // before any object is built.
        Intrinsics.checkNotNull(str);
        return new ConnectNikeAccountMutation.ConnectNikeAccount(str);
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ConnectNikeAccountMutation.ConnectNikeAccount connectNikeAccount) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(connectNikeAccount, "value");
        writer.name("partner");
        // getPartner goes to the non-null StringAdapter, so the entry must hold a partner string
        // when it is written.
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, connectNikeAccount.getPartner());
    }
}
