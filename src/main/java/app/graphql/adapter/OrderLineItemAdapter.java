/*
 * Reads and writes one order line item of RedeemOfferMutation as a "__typename" string plus a
 * FullOrderLineItem fragment taken from the same JSON object. fromJson reads the type name,
 * rewinds, and lets app.data.fragment.OrderLineItemAdapter parse the whole object again. This
 * relies on the buffered ObjectAdapter that OrderAdapter wraps it in. The fragment adapter shares
 * this class's simple name, so it is referenced by its full package.
 */
package app.graphql.adapter;

import java.io.IOException;

import app.data.fragment.FullOrderLineItem;
import app.graphql.operations.RedeemOfferMutation;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

public final class OrderLineItemAdapter implements Adapter {
    public static final OrderLineItemAdapter INSTANCE = new OrderLineItemAdapter();

    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.listOf("__typename");

    private OrderLineItemAdapter() {
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        toJson(writer, customScalarAdapters, (RedeemOfferMutation.OrderLineItem) value);
    }

    @Override public RedeemOfferMutation.OrderLineItem fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String typename = null;
        // Only "__typename" is picked out here. Every other key is left for the fragment pass
        // after the rewind.
        while (reader.selectName(RESPONSE_FIELDS) == 0) {typename = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);}
        // let the fragment adapter read the same object from its start
        reader.rewind();
        FullOrderLineItem fullOrderLineItem = app.data.fragment.OrderLineItemAdapter.INSTANCE.fromJson(reader, customScalarAdapters);
        // Checked after the fragment read, so a missing type name throws only once the fragment
        // has been parsed.
        Intrinsics.checkNotNull(typename);
        return new RedeemOfferMutation.OrderLineItem(typename, fullOrderLineItem);
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, RedeemOfferMutation.OrderLineItem value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("__typename");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getTypename());
        // The fragment's fields are written into the same object right after "__typename", not
        // under a key of their own.
        app.data.fragment.OrderLineItemAdapter.INSTANCE.toJson(writer, customScalarAdapters, value.getFullOrderLineItem());
    }
}
