package app.graphql.adapter;

import java.util.List;

import app.graphql.operations.RewardDetailsQuery;

/**
 * Maps RewardDetailsQuery.OnReservationRewardDetails, whose only field is couponNumber.
 */
public final class CouponNumberAdapter implements h1.b_2 {
    public static final CouponNumberAdapter INSTANCE = new CouponNumberAdapter();
    private static final List<String> RESPONSE_NAMES = gb.p_2.e("couponNumber");

    private CouponNumberAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void a(l1.g_2 writer, h1.w_2 customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (RewardDetailsQuery.OnReservationRewardDetails) value);
    }

    @Override
    public RewardDetailsQuery.OnReservationRewardDetails b(l1.f_2 reader, h1.w_2 customScalarAdapters) {
        sb.t_2.f(reader, "reader");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        String str = null;
        // Reads while the next name is couponNumber. If it is absent the result holds null, and
        // unlike the partner adapters nothing is applied to it before construction.
        while (reader.c1(RESPONSE_NAMES) == 0) {
            str = (String) h1.d_2.i.b(reader, customScalarAdapters);
        }
        return new RewardDetailsQuery.OnReservationRewardDetails(str);
    }

    public void toJson(l1.g_2 writer, h1.w_2 customScalarAdapters, RewardDetailsQuery.OnReservationRewardDetails onReservationRewardDetails) {
        sb.t_2.f(writer, "writer");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        sb.t_2.f(onReservationRewardDetails, "value");
        writer.r1("couponNumber");
        h1.d_2.i.a(writer, customScalarAdapters, onReservationRewardDetails.getCouponNumber());
    }
}
