package app.graphql.adapter;

import app.graphql.adapters.OrderInputAdapter;
import app.graphql.operations.RedeemOfferMutation;
import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import l1.JsonReader;
import l1.JsonWriter;
import sb.Intrinsics;

/**
 * Writes the variables of RedeemOfferMutation. It has no response fields, so reading is not
 * supported.
 */
public final class OfferInputAdapter implements Adapter {
    public static final OfferInputAdapter INSTANCE = new OfferInputAdapter();


    private OfferInputAdapter() {
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (RedeemOfferMutation) value);
    }

    @Override public RedeemOfferMutation fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        Intrinsics.f(reader, "reader");
        Intrinsics.f(customScalarAdapters, "customScalarAdapters");
        // Always throws, because this adapter only serializes the "offer" variable and never
        // parses a response.
        throw new IllegalStateException("Input type used in output position");
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, RedeemOfferMutation value) {
        Intrinsics.f(writer, "writer");
        Intrinsics.f(customScalarAdapters, "customScalarAdapters");
        Intrinsics.f(value, "value");
        // Writes the name first, then its value through OrderInputAdapter.
        writer.r1("offer");
        Adapters.d(OrderInputAdapter.INSTANCE,false,1,null).toJson(writer,customScalarAdapters,value.getOffer());
    }
}
