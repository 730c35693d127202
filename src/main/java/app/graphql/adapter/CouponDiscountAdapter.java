package app.graphql.adapter;

import java.util.List;

import app.graphql.operations.RewardDetailsQuery;

/**
 * Maps RewardDetailsQuery.OnForcedMonetaryRewardDetails by amount and couponNumber.
 * CouponAmountAdapter has the same layout for the plain monetary variant.
 */
public final class CouponDiscountAdapter implements h1.b_2 {
    public static final CouponDiscountAdapter INSTANCE = new CouponDiscountAdapter();
    private static final List<String> RESPONSE_NAMES = gb.p_2.o(new String[]{"amount", "couponNumber"});

    private CouponDiscountAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void a(l1.g_2 writer, h1.w_2 customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (RewardDetailsQuery.OnForcedMonetaryRewardDetails) value);
    }

    @Override
    public RewardDetailsQuery.OnForcedMonetaryRewardDetails b(l1.f_2 reader, h1.w_2 customScalarAdapters) {
        sb.t_2.f(reader, "reader");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        Double d = null;
        String str = null;
        while (true) {
            int selectName = reader.c1(RESPONSE_NAMES);
            if (selectName == 0) {
                // amount goes through its own wrapped Double adapter, not the string one used for
                // couponNumber, and toJson must use the same pair.
                d = (Double) h1.d_2.b(h1.d_2.c).b(reader, customScalarAdapters);
            } else if (selectName != 1) {
                return new RewardDetailsQuery.OnForcedMonetaryRewardDetails(d, str);
            } else {
                str = (String) h1.d_2.i.b(reader, customScalarAdapters);
            }
        }
    }

    public void toJson(l1.g_2 writer, h1.w_2 customScalarAdapters, RewardDetailsQuery.OnForcedMonetaryRewardDetails onForcedMonetaryRewardDetails) {
        sb.t_2.f(writer, "writer");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        sb.t_2.f(onForcedMonetaryRewardDetails, "value");
        writer.r1("amount");
        h1.d_2.b(h1.d_2.c).a(writer, customScalarAdapters, onForcedMonetaryRewardDetails.getAmount());
        writer.r1("couponNumber");
        h1.d_2.i.a(writer, customScalarAdapters, onForcedMonetaryRewardDetails.getCouponNumber());
    }
}
