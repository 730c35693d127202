/*
 * Converts one reward wallet item between JSON and RewardWalletQuery.RewardWalletItem, which holds
 * five nullable strings and a nullable Double amount. fromJson collects the fields in any order by
 * their index in RESPONSE_FIELDS and builds the item once the reader reports no further wanted
 * name. toJson writes all six fields in a fixed order. Neither method opens or closes the object
 * braces; RewardWalletDataAdapter wraps this adapter in ObjectAdapter for that.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.NullableAdapter;

import app.graphql.operations.RewardWalletQuery;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps one RewardWalletQuery.RewardWalletItem to and from JSON. Every field is optional.
 */
public final class RewardWalletItemAdapter implements Adapter<RewardWalletQuery.RewardWalletItem> {
    public static final RewardWalletItemAdapter INSTANCE = new RewardWalletItemAdapter();

    /**
     * Each name's index is its case number in fromJson, so keep both in the same order.
     */
    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.listOf(new String[]{"rewardType", "rewardId", "description", "imageUrl", "rewardStatus", "amount"});

    private RewardWalletItemAdapter() {
    }

    @Override public RewardWalletQuery.RewardWalletItem fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Each local starts as null, so a key missing from the JSON leaves that field null in the
        // result.
        String rewardType = null;
        String rewardId = null;
        String description = null;
        String imageUrl = null;
        String rewardStatus = null;
        Double amount = null;
        while (true) {
            // selectName returns the index of the matched name, so "imageUrl" gives 3; a repeated
            // key overwrites the earlier value.
            switch (reader.selectName(RESPONSE_FIELDS)) {
                case 0: rewardType = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters); break;
                case 1: rewardId = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters); break;
                case 2: description = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters); break;
                case 3: imageUrl = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters); break;
                case 4: rewardStatus = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters); break;
                // The amount goes through DoubleAdapter wrapped in NullableAdapter, so a JSON null
                // yields a null Double instead of being read as a number.
                case 5: amount = (Double) new NullableAdapter<>(Adapters.DoubleAdapter).fromJson(reader, customScalarAdapters); break;
                // Any result other than 0 to 5 means the object has no more wanted names. No field
                // is required, so even an empty object produces an item with every field null.
                default: return new RewardWalletQuery.RewardWalletItem(rewardType, rewardId, description, imageUrl, rewardStatus, amount);
            }
        }
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, RewardWalletQuery.RewardWalletItem value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // Every field is written, and nulls come out as JSON null instead of being left out.
        writer.name("rewardType");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getRewardType());
        writer.name("rewardId");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getRewardId());
        writer.name("description");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getDescription());
        writer.name("imageUrl");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getImageUrl());
        writer.name("rewardStatus");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getRewardStatus());
        writer.name("amount");
        new NullableAdapter<>(Adapters.DoubleAdapter).toJson(writer, customScalarAdapters, value.getAmount());
    }
}
