package app.graphql.adapter;

import app.graphql.operations.GetCustomerOrderDetailsQuery;
import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.graphql.adapters.InstantAdapter;
import kotlinx.datetime.Instant;
import org.jetbrains.annotations.NotNull;

/**
 * Full order record. Every field is nullable, so a missing or null field just leaves its local at
 * null, and no field is required.
 */
public final class OrderDetailsAdapter implements Adapter<GetCustomerOrderDetailsQuery.GetCustomerOrderDetails> {
    public static final OrderDetailsAdapter INSTANCE = new OrderDetailsAdapter();
    /**
     * Each name's index here is its case number in fromJson. Inserting or moving a name without
     * renumbering the switch puts values into the wrong locals.
     */
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("orderDate", "orderNumber", "orderStatus", "orderType", "orderSubtotal", "orderTotal", "totalCharges", "totalDiscounts", "totalTaxes", "pickupStoreId", "pickupStoreDetails", "shippingAddress", "billingAddress", "orderLines", "trackingDetails");

    private OrderDetailsAdapter() {
    }

    @Override // com.apollographql.apollo.api.Adapter
    @NotNull
    public GetCustomerOrderDetailsQuery.GetCustomerOrderDetails fromJson(@NotNull JsonReader reader, @NotNull CustomScalarAdapters customScalarAdapters) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Instant instant = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        Double d = null;
        Double d2 = null;
        Double d3 = null;
        Double d4 = null;
        Double d5 = null;
        String str4 = null;
        GetCustomerOrderDetailsQuery.PickupStoreDetails pickupStoreDetails = null;
        GetCustomerOrderDetailsQuery.ShippingAddress2 shippingAddress2 = null;
        GetCustomerOrderDetailsQuery.BillingAddress billingAddress = null;
        List list = null;
        List list2 = null;
        while (true) {
            // Returns the index of the next listed field. Any other value falls to default, which
            // ends the loop and builds the order from what was read.
            switch (reader.selectName(RESPONSE_NAMES)) {
                case 0:
                    // orderDate goes through InstantAdapter, and the nullable() wrapper turns JSON
                    // null into null before that adapter sees it.
                    instant = (Instant) Adapters.nullable(InstantAdapter.INSTANCE).fromJson(reader, customScalarAdapters);
                    continue;
                case 1:
                    str = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 2:
                    str2 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 3:
                    str3 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 4:
                    // The money amounts in cases 4 to 8 are all parsed as Double.
                    d = (Double) Adapters.nullable(Adapters.DoubleAdapter).fromJson(reader, customScalarAdapters);
                    continue;
                case 5:
                    d2 = (Double) Adapters.nullable(Adapters.DoubleAdapter).fromJson(reader, customScalarAdapters);
                    continue;
                case 6:
                    d3 = (Double) Adapters.nullable(Adapters.DoubleAdapter).fromJson(reader, customScalarAdapters);
                    continue;
                case 7:
                    d4 = (Double) Adapters.nullable(Adapters.DoubleAdapter).fromJson(reader, customScalarAdapters);
                    continue;
                case 8:
                    d5 = (Double) Adapters.nullable(Adapters.DoubleAdapter).fromJson(reader, customScalarAdapters);
                    continue;
                case 9:
                    str4 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 10:
                    pickupStoreDetails = (GetCustomerOrderDetailsQuery.PickupStoreDetails) Adapters.nullable(Adapters.obj(PickupStoreAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);
                    continue;
                case 11:
                    // Buffered (true) so the nested adapter can rewind within this object.
                    // billingAddress below is buffered too, because BillingAddressAdapter does
                    // rewind.
                    shippingAddress2 = (GetCustomerOrderDetailsQuery.ShippingAddress2) Adapters.nullable(Adapters.obj(ProductFragmentAdapter.INSTANCE, true)).fromJson(reader, customScalarAdapters);
                    continue;
                case 12:
                    billingAddress = (GetCustomerOrderDetailsQuery.BillingAddress) Adapters.nullable(Adapters.obj(BillingAddressAdapter.INSTANCE, true)).fromJson(reader, customScalarAdapters);
                    continue;
                case 13:
                    // Both the list and each entry may be null. Order lines are streamed without
                    // buffering.
                    list = (List) Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(OrderLineAdapter.INSTANCE, false)))).fromJson(reader, customScalarAdapters);
                    continue;
                case 14:
                    list2 = (List) Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TrackingInfoAdapter.INSTANCE, false)))).fromJson(reader, customScalarAdapters);
                    continue;
                default:
                    // Argument order must follow the case order above. Swapping same-typed locals,
                    // such as d and d2, would compile but mix up subtotal and total.
                    return new GetCustomerOrderDetailsQuery.GetCustomerOrderDetails(instant, str, str2, str3, d, d2, d3, d4, d5, str4, pickupStoreDetails, shippingAddress2, billingAddress, list, list2);
            }
        }
    }

    @Override // com.apollographql.apollo.api.Adapter
    public void toJson(@NotNull JsonWriter writer, @NotNull CustomScalarAdapters customScalarAdapters, @NotNull GetCustomerOrderDetailsQuery.GetCustomerOrderDetails value) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // Fields are written in RESPONSE_NAMES order. Every key is always present, and null values
        // are written as JSON null.
        writer.name("orderDate");
        Adapters.nullable(InstantAdapter.INSTANCE).toJson(writer, customScalarAdapters, value.getOrderDate());
        writer.name("orderNumber");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getOrderNumber());
        writer.name("orderStatus");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getOrderStatus());
        writer.name("orderType");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getOrderType());
        writer.name("orderSubtotal");
        Adapters.nullable(Adapters.DoubleAdapter).toJson(writer, customScalarAdapters, value.getOrderSubtotal());
        writer.name("orderTotal");
        Adapters.nullable(Adapters.DoubleAdapter).toJson(writer, customScalarAdapters, value.getOrderTotal());
        writer.name("totalCharges");
        Adapters.nullable(Adapters.DoubleAdapter).toJson(writer, customScalarAdapters, value.getTotalCharges());
        writer.name("totalDiscounts");
        Adapters.nullable(Adapters.DoubleAdapter).toJson(writer, customScalarAdapters, value.getTotalDiscounts());
        writer.name("totalTaxes");
        Adapters.nullable(Adapters.DoubleAdapter).toJson(writer, customScalarAdapters, value.getTotalTaxes());
        writer.name("pickupStoreId");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getPickupStoreId());
        writer.name("pickupStoreDetails");
        Adapters.nullable(Adapters.obj(PickupStoreAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getPickupStoreDetails());
        writer.name("shippingAddress");
        Adapters.nullable(Adapters.obj(ProductFragmentAdapter.INSTANCE, true)).toJson(writer, customScalarAdapters, value.getShippingAddress());
        writer.name("billingAddress");
        Adapters.nullable(Adapters.obj(BillingAddressAdapter.INSTANCE, true)).toJson(writer, customScalarAdapters, value.getBillingAddress());
        writer.name("orderLines");
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(OrderLineAdapter.INSTANCE, false)))).toJson(writer, customScalarAdapters, value.getOrderLines());
        writer.name("trackingDetails");
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TrackingInfoAdapter.INSTANCE, false)))).toJson(writer, customScalarAdapters, value.getTrackingDetails());
    }
}
