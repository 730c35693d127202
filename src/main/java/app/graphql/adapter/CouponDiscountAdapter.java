/*
 * Converts the forced-monetary variant of the reward-details query,
 * RewardDetailsQuery.OnForcedMonetaryRewardDetails, between JSON and an object with a nullable
 * Double amount and a nullable coupon number. The field names and their handling are the same as
 * in CouponAmountAdapter. Only the bound result type differs, so the two adapters are not
 * interchangeable.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.graphql.operations.RewardDetailsQuery;

public final class CouponDiscountAdapter implements Adapter {
    public static final CouponDiscountAdapter INSTANCE = new CouponDiscountAdapter();
    /**
     * This is a separate list from the identical one in CouponAmountAdapter. Index 0 is amount and
     * index 1 is couponNumber.
     */
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"amount", "couponNumber"});

    private CouponDiscountAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        // A monetary-variant value passed here fails with ClassCastException.
        toJson(writer, customScalarAdapters, (RewardDetailsQuery.OnForcedMonetaryRewardDetails) value);
    }

    @Override
    public RewardDetailsQuery.OnForcedMonetaryRewardDetails fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Double d = null;
        String str = null;
        // The loop exits on any result other than 0 or 1. For example, {"couponNumber":"C"} yields
        // 1, then the end, which gives a null amount and coupon "C".
        while (true) {
            int selectName = reader.selectName(RESPONSE_NAMES);
            if (selectName == 0) {
                // A JSON null amount becomes a null Double through NullableAdapter instead of
                // failing in DoubleAdapter.
                d = (Double) new NullableAdapter<>(Adapters.DoubleAdapter).fromJson(reader, customScalarAdapters);
            } else if (selectName != 1) {
                return new RewardDetailsQuery.OnForcedMonetaryRewardDetails(d, str);
            } else {
                str = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
            }
        }
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, RewardDetailsQuery.OnForcedMonetaryRewardDetails onForcedMonetaryRewardDetails) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(onForcedMonetaryRewardDetails, "value");
        writer.name("amount");
        // The amount is written through the same nullable chain, so a null amount goes out as JSON
        // null.
        new NullableAdapter<>(Adapters.DoubleAdapter).toJson(writer, customScalarAdapters, onForcedMonetaryRewardDetails.getAmount());
        writer.name("couponNumber");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, onForcedMonetaryRewardDetails.getCouponNumber());
    }
}
