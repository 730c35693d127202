/*
 * Reads and writes the top-level result of RewardWalletQuery, whose one field "rewardWallet" is a
 * possibly null list of possibly null items. Both directions build the same adapter chain:
 * NullableAdapter around ListAdapter around NullableAdapter around ObjectAdapter. Each element
 * object is handed to RewardWalletItemAdapter, which reads or writes the item's fields inside the
 * braces that ObjectAdapter opens.
 */
package app.graphql.adapter;

import java.io.IOException;
import java.util.List;

import com.apollographql.apollo3.api.ListAdapter;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.operations.RewardWalletQuery;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Top-level data of RewardWalletQuery: a nullable list of nullable wallet items under
 * "rewardWallet".
 */
public final class RewardWalletDataAdapter implements Adapter<RewardWalletQuery.RewardWalletData> {
    public static final RewardWalletDataAdapter INSTANCE = new RewardWalletDataAdapter();

    /**
     * There is only one name here, so fromJson sees 0 for "rewardWallet" and treats any other
     * result as the end of the object.
     */
    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.listOf("rewardWallet");

    private RewardWalletDataAdapter() {
    }

    @Override public RewardWalletQuery.RewardWalletData fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        List wallet = null;
        // Loops while the next wanted name is "rewardWallet". If the key is absent, wallet stays
        // null, and if it repeats, the last list read wins. A JSON null at either the list or the
        // element level becomes a Java null instead of an error.
        while (reader.selectName(RESPONSE_FIELDS) == 0) {wallet = (List) new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(RewardWalletItemAdapter.INSTANCE, false)))).fromJson(reader, customScalarAdapters);}
        return new RewardWalletQuery.RewardWalletData(wallet);
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, RewardWalletQuery.RewardWalletData value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("rewardWallet");
        // A null list or a null element is written as JSON null, not dropped.
        new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(RewardWalletItemAdapter.INSTANCE, false)))).toJson(writer, customScalarAdapters, value.getRewardWallet());
    }
}
