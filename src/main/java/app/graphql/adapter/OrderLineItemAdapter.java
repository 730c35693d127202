package app.graphql.adapter;

import app.data.fragment.OrderLineItem;
import app.graphql.operations.RedeemOfferMutation;
import gb.CollectionsKt;
import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import l1.JsonReader;
import l1.JsonWriter;
import sb.Intrinsics;

/**
 * Reads an order line item in two passes: first its __typename, then the whole object again
 * through the fragment adapter.
 */
public final class OrderLineItemAdapter implements Adapter {
    public static final OrderLineItemAdapter INSTANCE = new OrderLineItemAdapter();

    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.e("__typename");

    private OrderLineItemAdapter() {
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (RedeemOfferMutation.OrderLineItem) value);
    }

    @Override public RedeemOfferMutation.OrderLineItem fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        Intrinsics.f(reader, "reader");
        Intrinsics.f(customScalarAdapters, "customScalarAdapters");
        String typename = null;
        // Only __typename is taken here, and the loop stops at the first other result.
        while (reader.selectName(RESPONSE_FIELDS) == 0) {typename = (String) Adapters.a.fromJson(reader, customScalarAdapters);}
        // let the fragment adapter read the same object from its start
        reader.d1();
        OrderLineItem fullOrderLineItem = app.data.fragment.OrderLineItemAdapter.instance.fromJson(reader, customScalarAdapters);
        // The typename is checked only after the fragment adapter has run, so its own failures
        // surface first.
        Intrinsics.checkNotNull(typename);
        return new RedeemOfferMutation.OrderLineItem(typename, fullOrderLineItem);
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, RedeemOfferMutation.OrderLineItem value) {
        Intrinsics.f(writer, "writer");
        Intrinsics.f(customScalarAdapters, "customScalarAdapters");
        Intrinsics.f(value, "value");
        writer.r1("__typename");
        Adapters.a.toJson(writer, customScalarAdapters, value.getTypename());
        // No name is written before this call, so whatever the fragment adapter writes lands
        // beside __typename.
        app.data.fragment.OrderLineItemAdapter.instance.toJson(writer, customScalarAdapters, value.getFullOrderLineItem());
    }
}
