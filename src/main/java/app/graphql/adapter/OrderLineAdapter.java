/*
 * Parses and writes one order line: three strings, a price, a quantity, two delivery date-times
 * and a nested product object. Every field is nullable, so a line can be built from any subset of
 * them. fromJson keeps each field in a local keyed by its RESPONSE_NAMES index and builds the
 * OrderLine when no listed name is left. OrderDetailsAdapter calls this adapter once per non-null
 * element of "orderLines".
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.operations.GetCustomerOrderDetailsQuery;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo3.adapter.KotlinxInstantAdapter;
import kotlinx.datetime.Instant;
import org.jetbrains.annotations.NotNull;

public final class OrderLineAdapter implements Adapter<GetCustomerOrderDetailsQuery.OrderLine> {
    public static final OrderLineAdapter INSTANCE = new OrderLineAdapter();
    /**
     * The case numbers in fromJson follow this order. deliveryDateRangeEnd comes before
     * deliveryDateRangeStart here, and the constructor relies on that same order.
     */
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("sku", "orderLineStatus", "trackingNumber", "price", "quantity", "deliveryDateRangeEnd", "deliveryDateRangeStart", "productInfo");

    private OrderLineAdapter() {
    }

    @Override // com.apollographql.apollo3.api.Adapter
    @NotNull
    public GetCustomerOrderDetailsQuery.OrderLine fromJson(@NotNull JsonReader reader, @NotNull CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String str = null;
        String str2 = null;
        String str3 = null;
        Double d = null;
        // A nullable Integer read with NullableIntAdapter, so a JSON null quantity stays null
        // instead of becoming zero.
        Integer num = null;
        Instant instant = null;
        Instant instant2 = null;
        GetCustomerOrderDetailsQuery.ProductInfo productInfo2 = null;
        while (true) {
            // For example, {"quantity":2,"price":19.99,"sku":"X"} gives index 4 then 3 then 0, so
            // num is 2, d is 19.99 and str is "X". The default branch then builds the line with
            // the five other fields null.
            switch (reader.selectName(RESPONSE_NAMES)) {
                case 0:
                    str = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 1:
                    str2 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 2:
                    str3 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 3:
                    d = (Double) new NullableAdapter<>(Adapters.DoubleAdapter).fromJson(reader, customScalarAdapters);
                    continue;
                case 4:
                    num = (Integer) Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 5:
                    // Index 5 is deliveryDateRangeEnd, so instant holds the end of the range and
                    // instant2 holds its start.
                    instant = (Instant) new NullableAdapter<>(KotlinxInstantAdapter.INSTANCE).fromJson(reader, customScalarAdapters);
                    continue;
                case 6:
                    instant2 = (Instant) new NullableAdapter<>(KotlinxInstantAdapter.INSTANCE).fromJson(reader, customScalarAdapters);
                    continue;
                case 7:
                    // The productInfo object is parsed unbuffered by ColorOptionAdapter. A JSON
                    // null here leaves productInfo2 null.
                    productInfo2 = (GetCustomerOrderDetailsQuery.ProductInfo) new NullableAdapter<>(new ObjectAdapter<>(ColorOptionAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);
                    continue;
                default:
                    // Arguments follow RESPONSE_NAMES order, so the end Instant is passed before
                    // the start Instant.
                    return new GetCustomerOrderDetailsQuery.OrderLine(str, str2, str3, d, num, instant, instant2, productInfo2);
            }
        }
    }

    @Override // com.apollographql.apollo3.api.Adapter
    public void toJson(@NotNull JsonWriter writer, @NotNull CustomScalarAdapters customScalarAdapters, @NotNull GetCustomerOrderDetailsQuery.OrderLine value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // Fields are written in RESPONSE_NAMES order, nulls included, so the output always has all
        // eight names.
        writer.name("sku");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getSku());
        writer.name("orderLineStatus");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getOrderLineStatus());
        writer.name("trackingNumber");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getTrackingNumber());
        writer.name("price");
        new NullableAdapter<>(Adapters.DoubleAdapter).toJson(writer, customScalarAdapters, value.getPrice());
        writer.name("quantity");
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.getQuantity());
        writer.name("deliveryDateRangeEnd");
        new NullableAdapter<>(KotlinxInstantAdapter.INSTANCE).toJson(writer, customScalarAdapters, value.getDeliveryDateRangeEnd());
        writer.name("deliveryDateRangeStart");
        new NullableAdapter<>(KotlinxInstantAdapter.INSTANCE).toJson(writer, customScalarAdapters, value.getDeliveryDateRangeStart());
        writer.name("productInfo");
        // The same unbuffered ColorOptionAdapter chain as in fromJson, so a written line reads
        // back unchanged.
        new NullableAdapter<>(new ObjectAdapter<>(ColorOptionAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getProductInfo());
    }
}
