/*
 * Serializes an order input as a single required key, orderDetails, holding a JSON array with one
 * object per order line. Each element is written by OrderLineInputAdapter inside an ObjectAdapter,
 * which supplies the braces that adapter does not write itself. fromJson always throws, as input
 * types are written, never read.
 */
package app.graphql.adapters;

import java.io.IOException;

import com.apollographql.apollo3.api.ListAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.input.OrderInput;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

public final class OrderInputAdapter implements Adapter<OrderInput> {
    public static final OrderInputAdapter INSTANCE = new OrderInputAdapter();

    private OrderInputAdapter() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters adapters, OrderInput value) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(adapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        jsonWriter.name("orderDetails");
        // For two lines the output is
        // "orderDetails":[{"offerId":"A","quantity":1},{"offerId":"B","quantity":3}]; an empty
        // list still writes the key with [] since the field is not optional.
        new ListAdapter<>(new ObjectAdapter<>(OrderLineInputAdapter.INSTANCE, false)).toJson(jsonWriter, adapters, value.getOrderDetails());
    }

    @Override
    public OrderInput fromJson(JsonReader jsonReader, CustomScalarAdapters adapters) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        Intrinsics.checkNotNullParameter(adapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }
}
