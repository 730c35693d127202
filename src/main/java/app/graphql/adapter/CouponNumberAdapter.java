/*
 * Converts the reservation variant of the reward-details query,
 * RewardDetailsQuery.OnReservationRewardDetails, whose only field is a nullable coupon number. It
 * reads and writes that one field, and nothing is checked after reading. A missing or null coupon
 * number therefore gives an object whose coupon number is null, rather than an error.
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

public final class CouponNumberAdapter implements Adapter {
    public static final CouponNumberAdapter INSTANCE = new CouponNumberAdapter();
    /**
     * A single name, so only a selectName result of 0 keeps the loop going.
     */
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("couponNumber");

    private CouponNumberAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        toJson(writer, customScalarAdapters, (RewardDetailsQuery.OnReservationRewardDetails) value);
    }

    @Override
    public RewardDetailsQuery.OnReservationRewardDetails fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String str = null;
        // If "couponNumber" appears twice, the later value replaces the earlier one. If it never
        // appears, str stays null.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            str = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
        }
        return new RewardDetailsQuery.OnReservationRewardDetails(str);
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, RewardDetailsQuery.OnReservationRewardDetails onReservationRewardDetails) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(onReservationRewardDetails, "value");
        writer.name("couponNumber");
        // A null coupon number is written as JSON null, so the key is always present.
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, onReservationRewardDetails.getCouponNumber());
    }
}
