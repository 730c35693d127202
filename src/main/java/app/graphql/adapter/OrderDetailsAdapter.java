/*
 * Parses and writes the order details object, with fifteen nullable fields: date, identifiers and
 * status strings, five money amounts, pickup store, two addresses, order lines and tracking
 * entries. fromJson sets one local per field as selectName reports each name, in whatever order
 * the JSON gives them, then builds GetCustomerOrderDetails from all the locals at the end. Nested
 * objects are delegated to PickupStoreAdapter, ProductFragmentAdapter, BillingAddressAdapter,
 * OrderLineAdapter and TrackingInfoAdapter. Both address objects are buffered because their
 * adapters rewind. toJson writes every field in RESPONSE_NAMES order, nulls included.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.ListAdapter;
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

public final class OrderDetailsAdapter implements Adapter<GetCustomerOrderDetailsQuery.GetCustomerOrderDetails> {
    public static final OrderDetailsAdapter INSTANCE = new OrderDetailsAdapter();
    /**
     * Each name's position is the case number used in fromJson. Reordering, adding or removing a
     * name means renumbering the switch, and the constructor call must keep the same order.
     */
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("orderDate", "orderNumber", "orderStatus", "orderType", "orderSubtotal", "orderTotal", "totalCharges", "totalDiscounts", "totalTaxes", "pickupStoreId", "pickupStoreDetails", "shippingAddress", "billingAddress", "orderLines", "trackingDetails");

    private OrderDetailsAdapter() {
    }

    @Override // com.apollographql.apollo3.api.Adapter
    @NotNull
    public GetCustomerOrderDetailsQuery.GetCustomerOrderDetails fromJson(@NotNull JsonReader reader, @NotNull CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Every local starts as null, so any field missing from the response ends up null in the
        // result instead of failing.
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
        GetCustomerOrderDetailsQuery.ShippingAddress shippingAddress2 = null;
        GetCustomerOrderDetailsQuery.BillingAddress billingAddress = null;
        List list = null;
        List list2 = null;
        while (true) {
            // For example, {"orderTotal":12.5,"orderNumber":"A1"} first gives index 5, so d2 is
            // 12.5. It then gives index 1, so str is "A1". Then no listed name is left, and the
            // default branch builds the object with the other thirteen fields null.
            switch (reader.selectName(RESPONSE_NAMES)) {
                case 0:
                    // The date-time scalar is converted to a kotlinx Instant by
                    // KotlinxInstantAdapter. The NullableAdapter lets a JSON null through as null.
                    instant = (Instant) new NullableAdapter<>(KotlinxInstantAdapter.INSTANCE).fromJson(reader, customScalarAdapters);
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
                    // Cases 4 to 8 fill d to d5 with subtotal, total, charges, discounts and
                    // taxes, in that order. Each one is a nullable Double.
                    d = (Double) new NullableAdapter<>(Adapters.DoubleAdapter).fromJson(reader, customScalarAdapters);
                    continue;
                case 5:
                    d2 = (Double) new NullableAdapter<>(Adapters.DoubleAdapter).fromJson(reader, customScalarAdapters);
                    continue;
                case 6:
                    d3 = (Double) new NullableAdapter<>(Adapters.DoubleAdapter).fromJson(reader, customScalarAdapters);
                    continue;
                case 7:
                    d4 = (Double) new NullableAdapter<>(Adapters.DoubleAdapter).fromJson(reader, customScalarAdapters);
                    continue;
                case 8:
                    d5 = (Double) new NullableAdapter<>(Adapters.DoubleAdapter).fromJson(reader, customScalarAdapters);
                    continue;
                case 9:
                    str4 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 10:
                    // Unbuffered, because the pickup store object is read once, field by field.
                    pickupStoreDetails = (GetCustomerOrderDetailsQuery.PickupStoreDetails) new NullableAdapter<>(new ObjectAdapter<>(PickupStoreAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);
                    continue;
                case 11:
                    // Buffered, so the shipping address adapter receives a reader over the whole
                    // object held in memory and can read it more than once.
                    shippingAddress2 = (GetCustomerOrderDetailsQuery.ShippingAddress) new NullableAdapter<>(new ObjectAdapter<>(ProductFragmentAdapter.INSTANCE, true)).fromJson(reader, customScalarAdapters);
                    continue;
                case 12:
                    // Buffering is required here because BillingAddressAdapter calls rewind to
                    // read the same object a second time as a fragment.
                    billingAddress = (GetCustomerOrderDetailsQuery.BillingAddress) new NullableAdapter<>(new ObjectAdapter<>(BillingAddressAdapter.INSTANCE, true)).fromJson(reader, customScalarAdapters);
                    continue;
                case 13:
                    // Both the list and each of its entries may be null. Each non-null entry is
                    // its own object parsed by OrderLineAdapter.
                    list = (List) new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(OrderLineAdapter.INSTANCE, false)))).fromJson(reader, customScalarAdapters);
                    continue;
                case 14:
                    list2 = (List) new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(TrackingInfoAdapter.INSTANCE, false)))).fromJson(reader, customScalarAdapters);
                    continue;
                default:
                    // Arguments follow RESPONSE_NAMES order: the Instant, the three strings, d to
                    // d5, the pickup store id, then the nested objects and the two lists.
                    return new GetCustomerOrderDetailsQuery.GetCustomerOrderDetails(instant, str, str2, str3, d, d2, d3, d4, d5, str4, pickupStoreDetails, shippingAddress2, billingAddress, list, list2);
            }
        }
    }

    @Override // com.apollographql.apollo3.api.Adapter
    public void toJson(@NotNull JsonWriter writer, @NotNull CustomScalarAdapters customScalarAdapters, @NotNull GetCustomerOrderDetailsQuery.GetCustomerOrderDetails value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // Every field is written even when it is null, so the output always has all fifteen names,
        // in the same order as RESPONSE_NAMES.
        writer.name("orderDate");
        new NullableAdapter<>(KotlinxInstantAdapter.INSTANCE).toJson(writer, customScalarAdapters, value.getOrderDate());
        writer.name("orderNumber");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getOrderNumber());
        writer.name("orderStatus");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getOrderStatus());
        writer.name("orderType");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getOrderType());
        writer.name("orderSubtotal");
        new NullableAdapter<>(Adapters.DoubleAdapter).toJson(writer, customScalarAdapters, value.getOrderSubtotal());
        writer.name("orderTotal");
        new NullableAdapter<>(Adapters.DoubleAdapter).toJson(writer, customScalarAdapters, value.getOrderTotal());
        writer.name("totalCharges");
        new NullableAdapter<>(Adapters.DoubleAdapter).toJson(writer, customScalarAdapters, value.getTotalCharges());
        writer.name("totalDiscounts");
        new NullableAdapter<>(Adapters.DoubleAdapter).toJson(writer, customScalarAdapters, value.getTotalDiscounts());
        writer.name("totalTaxes");
        new NullableAdapter<>(Adapters.DoubleAdapter).toJson(writer, customScalarAdapters, value.getTotalTaxes());
        writer.name("pickupStoreId");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getPickupStoreId());
        writer.name("pickupStoreDetails");
        new NullableAdapter<>(new ObjectAdapter<>(PickupStoreAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getPickupStoreDetails());
        writer.name("shippingAddress");
        // The buffering flags must match fromJson. With buffering on, ObjectAdapter collects the
        // nested object in memory before writing it, so a fragment's fields land in that same
        // object.
        new NullableAdapter<>(new ObjectAdapter<>(ProductFragmentAdapter.INSTANCE, true)).toJson(writer, customScalarAdapters, value.getShippingAddress());
        writer.name("billingAddress");
        new NullableAdapter<>(new ObjectAdapter<>(BillingAddressAdapter.INSTANCE, true)).toJson(writer, customScalarAdapters, value.getBillingAddress());
        writer.name("orderLines");
        new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(OrderLineAdapter.INSTANCE, false)))).toJson(writer, customScalarAdapters, value.getOrderLines());
        writer.name("trackingDetails");
        // Written last to match the position of trackingDetails, index 14, in RESPONSE_NAMES.
        new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(TrackingInfoAdapter.INSTANCE, false)))).toJson(writer, customScalarAdapters, value.getTrackingDetails());
    }
}
