package app.graphql.adapter;

import java.util.List;

import app.graphql.operations.RewardDetailsQuery;

/**
 * Maps RewardDetailsQuery.OnMonetaryRewardDetails by amount and couponNumber, with the same layout
 * as CouponDiscountAdapter uses for the forced variant.
 */
public final class CouponAmountAdapter implements h1.b_2 {
    public static final CouponAmountAdapter INSTANCE = new CouponAmountAdapter();
    private static final List<String> RESPONSE_NAMES = gb.p_2.o(new String[]{"amount", "couponNumber"});

    private CouponAmountAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void a(l1.g_2 writer, h1.w_2 customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (RewardDetailsQuery.OnMonetaryRewardDetails) value);
    }

    @Override
    public RewardDetailsQuery.OnMonetaryRewardDetails b(l1.f_2 reader, h1.w_2 customScalarAdapters) {
        sb.t_2.f(reader, "reader");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        Double d = null;
        String str = null;
        while (true) {
            int selectName = reader.c1(RESPONSE_NAMES);
            if (selectName == 0) {
                // amount is read through a wrapped Double adapter and couponNumber through the
                // string one.
                d = (Double) h1.d_2.b(h1.d_2.c).b(reader, customScalarAdapters);
            } else if (selectName != 1) {
                return new RewardDetailsQuery.OnMonetaryRewardDetails(d, str);
            } else {
                str = (String) h1.d_2.i.b(reader, customScalarAdapters);
            }
        }
    }

    public void toJson(l1.g_2 writer, h1.w_2 customScalarAdapters, RewardDetailsQuery.OnMonetaryRewardDetails onMonetaryRewardDetails) {
        sb.t_2.f(writer, "writer");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        sb.t_2.f(onMonetaryRewardDetails, "value");
        // Written in the read order, so a round trip yields the same fields.
        writer.r1("amount");
        h1.d_2.b(h1.d_2.c).a(writer, customScalarAdapters, onMonetaryRewardDetails.getAmount());
        writer.r1("couponNumber");
        h1.d_2.i.a(writer, customScalarAdapters, onMonetaryRewardDetails.getCouponNumber());
    }
}
