/*
 * The order-details query tree is built at class load from the innermost lists outwards: the store
 * address goes into the pickup store and the product info into an order line. Those, both
 * addresses and the tracking details go into the order details, which sit under the root field
 * that takes the orderNumber variable. Apollo reads the response along this tree, and
 * getSelections returns the shared root list.
 */
package api.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledVariable;

import app.graphql.fields.AddressFields;
import app.graphql.fields.StreetAddressFields;
import app.graphql.input.BigDecimalType;
import app.graphql.input.CustomerOrderAddressType;
import app.graphql.input.CustomerOrderDetailsType;
import app.graphql.input.CustomerOrderLineType;
import app.graphql.input.DateTimeType;
import app.graphql.input.IntType;
import app.graphql.input.OrderPickupStoreAddressType;
import app.graphql.input.PickupStoreDetailsType;
import app.graphql.input.ProductInfoType;
import app.graphql.input.StringType;
import app.graphql.input.TrackingDetailsType;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Compiled selections of GetCustomerOrderDetailsQuery: getCustomerOrderDetails(orderNumber:
 * $orderNumber) with its nested store, addresses, order lines and tracking details.
 * StreetAddressFields holds the fields of StoreAddressFragment and AddressFields those of
 * CustomerOrderAddressFragment.
 */
public final class CustomerOrderDetailsSelections {
    /**
     * INSTANCE is created before the static block runs; its constructor reads none of the lists,
     * so that order does no harm.
     */
    public static final CustomerOrderDetailsSelections INSTANCE = new CustomerOrderDetailsSelections();
    private static final List storeAddressSelections;
    private static final List pickupStoreDetailsSelections;
    private static final List shippingAddressSelections;
    private static final List billingAddressSelections;
    private static final List productInfoSelections;
    private static final List orderLineSelections;
    private static final List trackingDetailSelections;
    private static final List orderDetailsSelections;
    private static final List selections;

    static {
        // The companions are held in locals that the field builders below reuse: companion gives
        // the String type, companion2 the BigDecimal type used for prices and amounts, and
        // companion3 the DateTime type used for dates.
        StringType.Companion companion = StringType.Companion;
        BigDecimalType.Companion companion2 = BigDecimalType.Companion;
        DateTimeType.Companion companion3 = DateTimeType.Companion;
        // Each list must be assigned before the one that reads it.
        storeAddressSelections = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledFragment.Builder("OrderPickupStoreAddress", CollectionsKt.listOf("OrderPickupStoreAddress")).selections(StreetAddressFields.INSTANCE.getFields()).build()
        );
        // The store address is read through a fragment typed OrderPickupStoreAddress whose fields
        // come from StreetAddressFields, with __typename selected beside it to match the type
        // condition.
        pickupStoreDetailsSelections = CollectionsKt.listOf(
                new CompiledField.Builder("description", companion.getStringType()).build(),
                new CompiledField.Builder("storeAddress", OrderPickupStoreAddressType.Companion.getOrderPickupStoreAddressType()).selections(storeAddressSelections).build()
        );
        // Shipping and billing use separate lists with the same entries, both reading
        // AddressFields through the CustomerOrderAddress fragment, so either can change without
        // touching the other.
        shippingAddressSelections = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledFragment.Builder("CustomerOrderAddress", CollectionsKt.listOf("CustomerOrderAddress")).selections(AddressFields.INSTANCE.getFields()).build()
        );
        billingAddressSelections = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledFragment.Builder("CustomerOrderAddress", CollectionsKt.listOf("CustomerOrderAddress")).selections(AddressFields.INSTANCE.getFields()).build()
        );
        // All four product fields are nullable strings, so an order line may show no name, size,
        // colour or image.
        productInfoSelections = CollectionsKt.listOf(
                new CompiledField.Builder("displayName", companion.getStringType()).build(),
                new CompiledField.Builder("size", companion.getStringType()).build(),
                new CompiledField.Builder("colorDescription", companion.getStringType()).build(),
                new CompiledField.Builder("imageUrl", companion.getStringType()).build()
        );
        // sku is listed twice, as in the document.
        orderLineSelections = CollectionsKt.listOf(
                new CompiledField.Builder("sku", companion.getStringType()).build(),
                new CompiledField.Builder("orderLineStatus", companion.getStringType()).build(),
                new CompiledField.Builder("trackingNumber", companion.getStringType()).build(),
                new CompiledField.Builder("price", companion2.getBigDecimalType()).build(),
                new CompiledField.Builder("quantity", IntType.Companion.getIntType()).build(),
                new CompiledField.Builder("sku", companion.getStringType()).build(),
                new CompiledField.Builder("deliveryDateRangeEnd", companion3.getDateTimeType()).build(),
                new CompiledField.Builder("deliveryDateRangeStart", companion3.getDateTimeType()).build(),
                new CompiledField.Builder("productInfo", ProductInfoType.Companion.getProductInfoType()).selections(productInfoSelections).build()
        );
        // Tracking links are only selected here, at order level; each order line carries only its
        // own trackingNumber.
        trackingDetailSelections = CollectionsKt.listOf(
                new CompiledField.Builder("trackingLink", companion.getStringType()).build(),
                new CompiledField.Builder("trackingNumber", companion.getStringType()).build()
        );
        // Both address fields use this CustomerOrderAddress type and differ only in name and in
        // the list they select.
        CustomerOrderAddressType.Companion addressType = CustomerOrderAddressType.Companion;
        // No order field is wrapped non-null, so any of them may be null, including the pickup
        // store, both addresses and the order-line and tracking lists. The entries of those two
        // lists are not wrapped either.
        orderDetailsSelections = CollectionsKt.listOf(
                new CompiledField.Builder("orderDate", companion3.getDateTimeType()).build(),
                new CompiledField.Builder("orderNumber", companion.getStringType()).build(),
                new CompiledField.Builder("orderStatus", companion.getStringType()).build(),
                new CompiledField.Builder("orderType", companion.getStringType()).build(),
                new CompiledField.Builder("orderSubtotal", companion2.getBigDecimalType()).build(),
                new CompiledField.Builder("orderTotal", companion2.getBigDecimalType()).build(),
                new CompiledField.Builder("totalCharges", companion2.getBigDecimalType()).build(),
                new CompiledField.Builder("totalDiscounts", companion2.getBigDecimalType()).build(),
                new CompiledField.Builder("totalTaxes", companion2.getBigDecimalType()).build(),
                new CompiledField.Builder("pickupStoreId", companion.getStringType()).build(),
                new CompiledField.Builder("pickupStoreDetails", PickupStoreDetailsType.Companion.getPickupStoreDetailsType()).selections(pickupStoreDetailsSelections).build(),
                new CompiledField.Builder("shippingAddress", addressType.getCustomerOrderAddressType()).selections(shippingAddressSelections).build(),
                new CompiledField.Builder("billingAddress", addressType.getCustomerOrderAddressType()).selections(billingAddressSelections).build(),
                new CompiledField.Builder("orderLines", new CompiledListType(CustomerOrderLineType.Companion.getCustomerOrderLineType())).selections(orderLineSelections).build(),
                new CompiledField.Builder("trackingDetails", new CompiledListType(TrackingDetailsType.Companion.getTrackingDetailsType())).selections(trackingDetailSelections).build()
        );
        // orderNumber is bound at execution to the operation variable of that name, which must
        // match the variables the query sends; the root field itself may be null.
        selections = CollectionsKt.listOf(
                new CompiledField.Builder("getCustomerOrderDetails", CustomerOrderDetailsType.Companion.getCustomerOrderDetailsType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("orderNumber", new CompiledVariable("orderNumber")).build())).selections(orderDetailsSelections).build()
        );
    }

    /**
     * The constructor reads none of the lists, so creating INSTANCE first does no harm.
     */
    private CustomerOrderDetailsSelections() {
    }

    /**
     * Returns the root list built in the static block, the same instance on every call.
     */
    public final List getSelections() {
        return selections;
    }
}
