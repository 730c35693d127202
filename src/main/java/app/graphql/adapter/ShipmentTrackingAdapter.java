/*
 * Converts the lottery variant of the reward-details query,
 * RewardDetailsQuery.OnLotteryRewardDetails, between JSON and an object holding a nullable
 * tracking number and a nullable carrier type. Reading keeps the last value seen for each field
 * and leaves missing ones null. Writing always emits both keys in list order. TrackingInfoAdapter2
 * handles the same two fields for the experience variant, and the cast in the untyped toJson keeps
 * the two apart.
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

import app.graphql.operations.RewardDetailsQuery;

public final class ShipmentTrackingAdapter implements Adapter {
    public static final ShipmentTrackingAdapter INSTANCE = new ShipmentTrackingAdapter();
    /**
     * Index 0 is trackingNumber and index 1 is carrierType. The if-chain in fromJson depends on
     * this order.
     */
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"trackingNumber", "carrierType"});

    private ShipmentTrackingAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        // Passing the experience-variant object here fails with ClassCastException despite the
        // identical fields.
        toJson(writer, customScalarAdapters, (RewardDetailsQuery.OnLotteryRewardDetails) value);
    }

    @Override
    public RewardDetailsQuery.OnLotteryRewardDetails fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String str = null;
        String str2 = null;
        // The loop returns on any result other than 0 or 1. For example, {"carrierType":"X"} gives
        // 1, then the end, which yields a null tracking number and carrier "X".
        while (true) {
            int selectName = reader.selectName(RESPONSE_NAMES);
            if (selectName == 0) {
                // A JSON null here gives null rather than an error, because the nullable string
                // adapter is used.
                str = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
            } else if (selectName != 1) {
                return new RewardDetailsQuery.OnLotteryRewardDetails(str, str2);
            } else {
                str2 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
            }
        }
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, RewardDetailsQuery.OnLotteryRewardDetails onLotteryRewardDetails) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(onLotteryRewardDetails, "value");
        writer.name("trackingNumber");
        // A null tracking number is written as JSON null, so the key is always present.
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, onLotteryRewardDetails.getTrackingNumber());
        writer.name("carrierType");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, onLotteryRewardDetails.getCarrierType());
    }
}
