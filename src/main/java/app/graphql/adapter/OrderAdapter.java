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
 * Maps the redeemOffer result: order identifiers and status, plus two optional lists of line item
 * references and full line items.
 */
public final class OrderAdapter implements Adapter {
    public static final OrderAdapter INSTANCE = new OrderAdapter();

    /**
     * Positions here are the case numbers in fromJson, from orderId at 0 to orderLineItems at 6.
     * Reordering this list without the switch mixes up fields.
     */
    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.o(new String[]{"orderId", "loyaltyNumber", "orderNumber", "orderStatus", "fascia", "orderLineItemRefs", "orderLineItems"});

    private OrderAdapter() {
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (RedeemOfferMutation.RedeemOffer) value);
    }

    @Override public RedeemOfferMutation.RedeemOffer fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        Intrinsics.f(reader, "reader");
        Intrinsics.f(customScalarAdapters, "customScalarAdapters");
        String orderId = null;
        String loyaltyNumber = null;
        Long orderNumber = null;
        String orderStatus = null;
        String fascia = null;
        java.util.List orderLineItemRefs = null;
        java.util.List orderLineItems = null;
        while(true){
            switch (reader.selectName(RESPONSE_FIELDS)){
                case 0: orderId = (String)Adapters.i.fromJson(reader,customScalarAdapters); break;
                case 1: loyaltyNumber = (String)Adapters.a.fromJson(reader,customScalarAdapters); break;
                case 2: orderNumber = (Long)Adapters.b(Adapters.e).fromJson(reader,customScalarAdapters); break;
                case 3: orderStatus = (String)Adapters.i.fromJson(reader,customScalarAdapters); break;
                case 4: fascia = (String)Adapters.i.fromJson(reader,customScalarAdapters); break;
                case 5: orderLineItemRefs = (java.util.List) Adapters.b(Adapters.a(Adapters.i)).fromJson(reader,customScalarAdapters); break;
                // Each element goes through OrderLineItemAdapter, which reads it twice: once for
                // the typename, then again for the fragment.
                case 6: orderLineItems = (java.util.List) Adapters.b(Adapters.a(Adapters.b(Adapters.c(OrderLineItemAdapter.INSTANCE,true)))).fromJson(reader,customScalarAdapters); break;
                // Only loyaltyNumber is required. Every other field, including both lists, may be
                // null when absent. A repeated name overwrites the earlier value.
                default: Intrinsics.checkNotNull(loyaltyNumber);
                    return new RedeemOfferMutation.RedeemOffer(orderId,loyaltyNumber,orderNumber,orderStatus,fascia,orderLineItemRefs,orderLineItems);
            }
        }
    }

    /**
     * Writes fields in RESPONSE_FIELDS order, passing null values on as they are.
     */
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, RedeemOfferMutation.RedeemOffer value) {
        Intrinsics.f(writer, "writer");
        Intrinsics.f(customScalarAdapters, "customScalarAdapters");
        Intrinsics.f(value, "value");
        writer.r1("orderId");
        Adapters.i.toJson(writer,customScalarAdapters,value.getOrderId());
        writer.r1("loyaltyNumber");
        Adapters.a.toJson(writer,customScalarAdapters,value.getLoyaltyNumber());
        writer.r1("orderNumber");
        Adapters.b(Adapters.e).toJson(writer,customScalarAdapters,value.getOrderNumber());
        writer.r1("orderStatus");
        Adapters.i.toJson(writer,customScalarAdapters,value.getOrderStatus());
        writer.r1("fascia");
        Adapters.i.toJson(writer,customScalarAdapters,value.getFascia());
        writer.r1("orderLineItemRefs");
        Adapters.b(Adapters.a(Adapters.i)).toJson(writer,customScalarAdapters,value.getOrderLineItemRefs());
        writer.r1("orderLineItems");
        Adapters.b(Adapters.a(Adapters.b(Adapters.c(OrderLineItemAdapter.INSTANCE,true)))).toJson(writer,customScalarAdapters,value.getOrderLineItems());
    }
}
