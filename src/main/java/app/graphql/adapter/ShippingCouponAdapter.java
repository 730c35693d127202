/*
 * Converts the shipping variant of reward details, RewardDetailsQuery.OnShippingRewardDetails, to
 * and from JSON through its single nullable "couponNumber" field. The class implements the raw
 * Adapter type. The interface's untyped toJson therefore casts its argument and forwards to the
 * typed overload, which does the writing.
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

/**
 * Maps RewardDetailsQuery.OnShippingRewardDetails, whose only field is couponNumber.
 */
public final class ShippingCouponAdapter implements Adapter {
    public static final ShippingCouponAdapter INSTANCE = new ShippingCouponAdapter();
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("couponNumber");

    private ShippingCouponAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        // A value of any other type fails here with a ClassCastException before anything is
        // written.
        toJson(writer, customScalarAdapters, (RewardDetailsQuery.OnShippingRewardDetails) value);
    }

    @Override
    public RewardDetailsQuery.OnShippingRewardDetails fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String str = null;
        // A missing "couponNumber" or a JSON null gives a null coupon number; if the key repeats,
        // the last value is kept.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            str = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
        }
        return new RewardDetailsQuery.OnShippingRewardDetails(str);
    }

    /**
     * This is the typed writer; callers holding the concrete type reach it directly, without the
     * cast.
     */
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, RewardDetailsQuery.OnShippingRewardDetails onShippingRewardDetails) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(onShippingRewardDetails, "value");
        writer.name("couponNumber");
        // A null coupon number is written as JSON null, so the key is always present in the
        // output.
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, onShippingRewardDetails.getCouponNumber());
    }
}
