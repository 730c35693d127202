/*
 * Converts the monetary variant of the reward-details query,
 * RewardDetailsQuery.OnMonetaryRewardDetails, between JSON and an object holding a nullable Double
 * amount and a nullable coupon number. The field handling matches CouponDiscountAdapter, but each
 * adapter is bound to its own result type, and the cast in the untyped toJson rejects the other
 * type.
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

public final class CouponAmountAdapter implements Adapter {
    public static final CouponAmountAdapter INSTANCE = new CouponAmountAdapter();
    /**
     * Index 0 is amount and index 1 is couponNumber. Changing this order would require the same
     * change in the if-chain of fromJson.
     */
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"amount", "couponNumber"});

    private CouponAmountAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        // Passing the forced-monetary type here fails with ClassCastException even though it has
        // the same fields.
        toJson(writer, customScalarAdapters, (RewardDetailsQuery.OnMonetaryRewardDetails) value);
    }

    @Override
    public RewardDetailsQuery.OnMonetaryRewardDetails fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Double d = null;
        String str = null;
        // The loop returns on any selectName result other than 0 or 1, using whatever was read so
        // far. Missing fields stay null.
        while (true) {
            int selectName = reader.selectName(RESPONSE_NAMES);
            if (selectName == 0) {
                // NullableAdapter turns JSON null into a null Double. A number is read by
                // DoubleAdapter, so {"amount":5,"couponNumber":"A"} yields amount 5.0 and coupon
                // "A".
                d = (Double) new NullableAdapter<>(Adapters.DoubleAdapter).fromJson(reader, customScalarAdapters);
            } else if (selectName != 1) {
                return new RewardDetailsQuery.OnMonetaryRewardDetails(d, str);
            } else {
                str = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
            }
        }
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, RewardDetailsQuery.OnMonetaryRewardDetails onMonetaryRewardDetails) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(onMonetaryRewardDetails, "value");
        writer.name("amount");
        // A null amount is written as JSON null rather than being left out, so both keys are
        // always present.
        new NullableAdapter<>(Adapters.DoubleAdapter).toJson(writer, customScalarAdapters, onMonetaryRewardDetails.getAmount());
        writer.name("couponNumber");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, onMonetaryRewardDetails.getCouponNumber());
    }
}
