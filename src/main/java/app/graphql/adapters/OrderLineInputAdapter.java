package app.graphql.adapters;

import app.graphql.input.RedeemOfferDetailInput;

import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;

import l1.JsonReader;
import l1.JsonWriter;

import sb.Intrinsics;

/**
 * Writes one entry of OrderInput's orderDetails list.
 */
public final class OrderLineInputAdapter implements Adapter<RedeemOfferDetailInput> {
    public static final OrderLineInputAdapter INSTANCE = new OrderLineInputAdapter();

    private OrderLineInputAdapter() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters adapters, RedeemOfferDetailInput value) {
        Intrinsics.f(jsonWriter, "writer");
        Intrinsics.f(adapters, "customScalarAdapters");
        Intrinsics.f(value, "value");
        jsonWriter.r1("offerId");
        Adapters.a.toJson(jsonWriter, adapters, value.getOfferId());
        // No range check is made here, so a zero or negative quantity is passed through unchanged.
        jsonWriter.r1("quantity");
        Adapters.e.toJson(jsonWriter, adapters, value.getQuantity());
    }

    @Override
    public RedeemOfferDetailInput fromJson(JsonReader jsonReader, CustomScalarAdapters adapters) {
        Intrinsics.f(jsonReader, "reader");
        Intrinsics.f(adapters, "customScalarAdapters");
        // fromJson always throws; order lines are only sent.
        throw new IllegalStateException("Input type used in output position");
    }
}
