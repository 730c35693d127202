/*
 * Reads and writes the redeemOffer result of RedeemOfferMutation, an order with seven keys. Only
 * loyaltyNumber is required; the rest, including the order number and both lists, may be absent or
 * JSON null. Line items are nested objects handed to OrderLineItemAdapter through a buffered
 * ObjectAdapter, so that adapter can rewind within each item. orderLineItemRefs is a plain list of
 * nullable strings. fromJson takes keys in any order, and toJson writes all seven in list order.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.ListAdapter;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.operations.RedeemOfferMutation;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

public final class OrderAdapter implements Adapter {
    public static final OrderAdapter INSTANCE = new OrderAdapter();

    /**
     * Each position in this list is the case label in fromJson's switch, and toJson writes keys in
     * this same order.
     */
    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.listOf(new String[]{"orderId", "loyaltyNumber", "orderNumber", "orderStatus", "fascia", "orderLineItemRefs", "orderLineItems"});

    private OrderAdapter() {
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        toJson(writer, customScalarAdapters, (RedeemOfferMutation.RedeemOffer) value);
    }

    @Override public RedeemOfferMutation.RedeemOffer fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String orderId = null;
        String loyaltyNumber = null;
        // Boxed Long rather than long, so an absent or null order number can stay null.
        Long orderNumber = null;
        String orderStatus = null;
        String fascia = null;
        java.util.List orderLineItemRefs = null;
        java.util.List orderLineItems = null;
        // Each pass reads the value of one matched key, and a repeated key overwrites the earlier
        // one. For {"loyaltyNumber":"L1","orderNumber":42}, the switch runs case 1, then case 2
        // storing 42L, then default. The result is a RedeemOffer whose other five fields are null.
        while(true){
            switch (reader.selectName(RESPONSE_FIELDS)){
                case 0: orderId = (String)Adapters.NullableStringAdapter.fromJson(reader,customScalarAdapters); break;
                case 1: loyaltyNumber = (String)Adapters.StringAdapter.fromJson(reader,customScalarAdapters); break;
                case 2: orderNumber = (Long)new NullableAdapter<>(Adapters.LongAdapter).fromJson(reader,customScalarAdapters); break;
                case 3: orderStatus = (String)Adapters.NullableStringAdapter.fromJson(reader,customScalarAdapters); break;
                case 4: fascia = (String)Adapters.NullableStringAdapter.fromJson(reader,customScalarAdapters); break;
                // The outer NullableAdapter allows the whole list to be null. Each element may
                // also be null, because the element adapter is NullableStringAdapter.
                case 5: orderLineItemRefs = (java.util.List) new NullableAdapter<>(new ListAdapter<>(Adapters.NullableStringAdapter)).fromJson(reader,customScalarAdapters); break;
                // Buffered (true) so OrderLineItemAdapter can rewind within each item. Both the
                // list and each of its entries may be null.
                case 6: orderLineItems = (java.util.List) new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(OrderLineItemAdapter.INSTANCE, true)))).fromJson(reader,customScalarAdapters); break;
                // Runs once selectName reports no further listed key. Only loyaltyNumber is
                // checked, so a missing one throws while every other gap is accepted.
                default: Intrinsics.checkNotNull(loyaltyNumber);
                    return new RedeemOfferMutation.RedeemOffer(orderId,loyaltyNumber,orderNumber,orderStatus,fascia,orderLineItemRefs,orderLineItems);
            }
        }
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, RedeemOfferMutation.RedeemOffer value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("orderId");
        Adapters.NullableStringAdapter.toJson(writer,customScalarAdapters,value.getOrderId());
        writer.name("loyaltyNumber");
        Adapters.StringAdapter.toJson(writer,customScalarAdapters,value.getLoyaltyNumber());
        writer.name("orderNumber");
        new NullableAdapter<>(Adapters.LongAdapter).toJson(writer,customScalarAdapters,value.getOrderNumber());
        writer.name("orderStatus");
        Adapters.NullableStringAdapter.toJson(writer,customScalarAdapters,value.getOrderStatus());
        writer.name("fascia");
        Adapters.NullableStringAdapter.toJson(writer,customScalarAdapters,value.getFascia());
        writer.name("orderLineItemRefs");
        new NullableAdapter<>(new ListAdapter<>(Adapters.NullableStringAdapter)).toJson(writer,customScalarAdapters,value.getOrderLineItemRefs());
        writer.name("orderLineItems");
        // Uses the same adapter nesting as the read side, so the written order has the shape
        // fromJson expects.
        new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(OrderLineItemAdapter.INSTANCE, true)))).toJson(writer,customScalarAdapters,value.getOrderLineItems());
    }
}
