package app.graphql.adapter;

import java.util.List;

import app.graphql.operations.RewardDetailsQuery;

/**
 * Maps RewardDetailsQuery.OnExperienceRewardDetails by trackingNumber and carrierType.
 * ShipmentTrackingAdapter uses the same two names for the lottery variant.
 */
public final class TrackingInfoAdapter2 implements h1.b_2 {
    public static final TrackingInfoAdapter2 INSTANCE = new TrackingInfoAdapter2();
    private static final List<String> RESPONSE_NAMES = gb.p_2.o(new String[]{"trackingNumber", "carrierType"});

    private TrackingInfoAdapter2() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void a(l1.g_2 writer, h1.w_2 customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (RewardDetailsQuery.OnExperienceRewardDetails) value);
    }

    @Override
    public RewardDetailsQuery.OnExperienceRewardDetails b(l1.f_2 reader, h1.w_2 customScalarAdapters) {
        sb.t_2.f(reader, "reader");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        String str = null;
        String str2 = null;
        // Index 0 is trackingNumber and 1 is carrierType, matching RESPONSE_NAMES, and anything
        // else closes the object. Missing fields stay null and repeats keep the last value.
        while (true) {
            int selectName = reader.c1(RESPONSE_NAMES);
            if (selectName == 0) {
                str = (String) h1.d_2.i.b(reader, customScalarAdapters);
            } else if (selectName != 1) {
                return new RewardDetailsQuery.OnExperienceRewardDetails(str, str2);
            } else {
                str2 = (String) h1.d_2.i.b(reader, customScalarAdapters);
            }
        }
    }

    public void toJson(l1.g_2 writer, h1.w_2 customScalarAdapters, RewardDetailsQuery.OnExperienceRewardDetails onExperienceRewardDetails) {
        sb.t_2.f(writer, "writer");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        sb.t_2.f(onExperienceRewardDetails, "value");
        writer.r1("trackingNumber");
        h1.d_2.i.a(writer, customScalarAdapters, onExperienceRewardDetails.getTrackingNumber());
        writer.r1("carrierType");
        h1.d_2.i.a(writer, customScalarAdapters, onExperienceRewardDetails.getCarrierType());
    }
}
