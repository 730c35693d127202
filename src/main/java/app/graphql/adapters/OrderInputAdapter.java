package app.graphql.adapters;

import app.graphql.input.OrderInput;

import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;

import l1.JsonReader;
import l1.JsonWriter;

import sb.Intrinsics;

/**
 * Writes an order as a single required orderDetails list.
 */
public final class OrderInputAdapter implements Adapter<OrderInput> {
    public static final OrderInputAdapter INSTANCE = new OrderInputAdapter();

    private OrderInputAdapter() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters adapters, OrderInput value) {
        Intrinsics.f(jsonWriter, "writer");
        Intrinsics.f(adapters, "customScalarAdapters");
        Intrinsics.f(value, "value");
        jsonWriter.r1("orderDetails");
        // Each line is written by OrderLineInputAdapter. The key is written even when the list is
        // empty.
        Adapters.a(Adapters.d(OrderLineInputAdapter.INSTANCE, false, 1, null)).d(jsonWriter, adapters, value.getOrderDetails());
    }

    @Override
    public OrderInput fromJson(JsonReader jsonReader, CustomScalarAdapters adapters) {
        Intrinsics.f(jsonReader, "reader");
        Intrinsics.f(adapters, "customScalarAdapters");
        // Write-only type: fromJson always throws.
        throw new IllegalStateException("Input type used in output position");
    }
}
