package app.graphql.adapter;

import java.util.List;

import app.graphql.operations.RewardDetailsQuery;

/**
 * Maps RewardDetailsQuery.OnLotteryRewardDetails by trackingNumber and carrierType. The layout
 * matches TrackingInfoAdapter2, but the result type differs.
 */
public final class ShipmentTrackingAdapter implements h1.b_2 {
    public static final ShipmentTrackingAdapter INSTANCE = new ShipmentTrackingAdapter();
    private static final List<String> RESPONSE_NAMES = gb.p_2.o(new String[]{"trackingNumber", "carrierType"});

    private ShipmentTrackingAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void a(l1.g_2 writer, h1.w_2 customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (RewardDetailsQuery.OnLotteryRewardDetails) value);
    }

    @Override
    public RewardDetailsQuery.OnLotteryRewardDetails b(l1.f_2 reader, h1.w_2 customScalarAdapters) {
        sb.t_2.f(reader, "reader");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        String str = null;
        String str2 = null;
        // Index 0 is trackingNumber and 1 is carrierType, and any other index closes the object.
        // Fields not sent stay null and a repeated field keeps its last value.
        while (true) {
            int selectName = reader.c1(RESPONSE_NAMES);
            if (selectName == 0) {
                str = (String) h1.d_2.i.b(reader, customScalarAdapters);
            } else if (selectName != 1) {
                return new RewardDetailsQuery.OnLotteryRewardDetails(str, str2);
            } else {
                str2 = (String) h1.d_2.i.b(reader, customScalarAdapters);
            }
        }
    }

    public void toJson(l1.g_2 writer, h1.w_2 customScalarAdapters, RewardDetailsQuery.OnLotteryRewardDetails onLotteryRewardDetails) {
        sb.t_2.f(writer, "writer");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        sb.t_2.f(onLotteryRewardDetails, "value");
        // Keys are written in RESPONSE_NAMES order, each name just before its value.
        writer.r1("trackingNumber");
        h1.d_2.i.a(writer, customScalarAdapters, onLotteryRewardDetails.getTrackingNumber());
        writer.r1("carrierType");
        h1.d_2.i.a(writer, customScalarAdapters, onLotteryRewardDetails.getCarrierType());
    }
}
