package app.graphql.adapter;

import app.graphql.operations.RedeemOfferMutation;
import gb.CollectionsKt;
import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import l1.JsonReader;
import l1.JsonWriter;
import sb.Intrinsics;

/**
 * Top-level data of RedeemOfferMutation, holding the "redeemOffer" result object built by
 * OrderAdapter.
 */
public final class RedeemOfferAdapter implements Adapter {
    public static final RedeemOfferAdapter INSTANCE = new RedeemOfferAdapter();

    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.e("redeemOffer");

    private RedeemOfferAdapter() {
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (RedeemOfferMutation.Data) value);
    }

    @Override public RedeemOfferMutation.Data fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        Intrinsics.f(reader, "reader");
        Intrinsics.f(customScalarAdapters, "customScalarAdapters");
        RedeemOfferMutation.RedeemOffer redeemOffer = null;
        // Reads while the next name is index 0, and anything else ends the loop. An absent field
        // leaves redeemOffer null, and a repeated one keeps the last value.
        while (reader.selectName(RESPONSE_FIELDS) == 0) {redeemOffer = (RedeemOfferMutation.RedeemOffer) Adapters.b(Adapters.d(OrderAdapter.INSTANCE, false, 1, null)).fromJson(reader, customScalarAdapters);}
        return new RedeemOfferMutation.Data(redeemOffer);
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, RedeemOfferMutation.Data value) {
        Intrinsics.f(writer, "writer");
        Intrinsics.f(customScalarAdapters, "customScalarAdapters");
        Intrinsics.f(value, "value");
        writer.r1("redeemOffer");
        Adapters.b(Adapters.d(OrderAdapter.INSTANCE, false, 1, null)).toJson(writer, customScalarAdapters, value.getRedeemOffer());
    }
}
