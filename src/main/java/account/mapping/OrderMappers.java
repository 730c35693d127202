/*
 * Turns customer-order query results into a list of Order summaries and into one OrderDetail. Each
 * public lambda forwards to a private converter that unwraps the payload, fills defaults for
 * missing scalars and matches the status text to OrderStatus ignoring case, with CANCELLED as
 * fallback. Pickup store, addresses and order lines are delegated to AddressMapperKt. The two
 * Function1 fields are set once in the static initializer and exposed through typed getters.
 */
package account.mapping;

import app.graphql.operations.CustomerOrdersQuery;
import app.graphql.operations.GetCustomerOrderDetailsQuery;

import app.mapper.AddressMapperKt;

import com.vallario.core.model.address.Address;
import com.vallario.core.model.order.Order;
import com.vallario.core.model.order.OrderDetail;
import com.vallario.core.model.order.OrderStatus;
import com.vallario.core.model.store.StorePickupDetail;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlinx.datetime.Instant;
import kotlinx.datetime.Clock;

/**
 * Mappers from customer-order query results to Order lists and OrderDetail. Each Function1 field casts
 * its untyped argument to the operation data type it expects.
 */
public abstract class OrderMappers {
    private static final Function1 orderDetailMapper;
    private static final Function1 ordersMapper;

    static {
        // A null argument passes the cast and reaches the converter, which maps it to null.
        ordersMapper = given -> ordersLambda((CustomerOrdersQuery.CustomerOrdersData) given);
        orderDetailMapper = given -> orderDetailLambda((GetCustomerOrderDetailsQuery.Data) given);
    }

    public static OrderDetail orderDetailLambda(GetCustomerOrderDetailsQuery.Data data) {
        return toOrderDetail(data);
    }

    public static List ordersLambda(CustomerOrdersQuery.CustomerOrdersData data) {
        return toOrders(data);
    }

    /**
     * Returns null when the data or its customer order list is missing. Unlike the wallet mapper,
     * null entries are not filtered out, so every entry must be non-null; orders keep their source
     * order.
     */
    private static final List toOrders(CustomerOrdersQuery.CustomerOrdersData data) {
        ArrayList orders = null;
        if (data != null) {
            List customerOrders = data.getCustomerOrders();
            if (customerOrders != null) {
                Iterable iterable = (Iterable) customerOrders;
                orders = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (CustomerOrdersQuery.CustomerOrder customerOrder : (Iterable<CustomerOrdersQuery.CustomerOrder>) iterable) {
                    Instant orderDate = customerOrder.getOrderDate();
                    if (orderDate == null) {
                        // A missing order date becomes the current time, read here from Calendar
                        // in epoch milliseconds rather than from Clock.System as in toOrderDetail.
                        orderDate = Instant.Companion.fromEpochMilliseconds(Calendar.getInstance().getTimeInMillis());
                    }
                    String orderNumber = customerOrder.getOrderNumber();
                    if (orderNumber == null) {
                        // A missing number becomes "" rather than null, so every Order gets a
                        // string.
                        orderNumber = "";
                    }
                    String statusName = customerOrder.getOrderStatus();
                    // Unknown status names fall back to CANCELLED.
                    OrderStatus orderStatus = OrderStatus.CANCELLED;
                    if (statusName != null) {
                        OrderStatus matchedStatus = null;
                        for (OrderStatus candidate : OrderStatus.values()) {
                            if (StringsKt.equals(candidate.name(), statusName, true)) {
                                matchedStatus = candidate;
                                break;
                            }
                        }
                        if (matchedStatus != null) {
                            orderStatus = matchedStatus;
                        }
                    }
                    orders.add(new Order(orderDate, orderNumber, orderStatus));
                }
            }
        }
        return orders;
    }

    /**
     * Returns null when the data or the order details are missing. Each missing field gets a
     * default: the date becomes Clock.System.now(), the number "", the status CANCELLED, the type "default"
     * and each amount 0.0. The total is mapped as given and is never recomputed from the subtotal,
     * charges, discounts and taxes.
     */
    private static final OrderDetail toOrderDetail(GetCustomerOrderDetailsQuery.Data data) {
        // Stays null when the details carry no billing address; the shipping address and pickup
        // store are held in locals below.
        Address billingAddress = null;
        OrderDetail orderDetail = null;
        if (data != null) {
            GetCustomerOrderDetailsQuery.GetCustomerOrderDetails details = data.getGetCustomerOrderDetails();
            if (details != null) {
                Instant orderDate = details.getOrderDate();
                // Clock.System.now() is read on each call, so mapping the same payload twice with
                // a missing date gives different instants.
                Instant date = orderDate == null ? Clock.System.INSTANCE.now() : orderDate;
                String orderNumber = details.getOrderNumber();
                String number = orderNumber == null ? "" : orderNumber;
                String statusName = details.getOrderStatus();
                OrderStatus orderStatus = OrderStatus.CANCELLED;
                if (statusName != null) {
                    OrderStatus matchedStatus = null;
                    for (OrderStatus candidate : OrderStatus.values()) {
                        if (StringsKt.equals(candidate.name(), statusName, true)) {
                            matchedStatus = candidate;
                            break;
                        }
                    }
                    if (matchedStatus != null) {
                        orderStatus = matchedStatus;
                    }
                }
                String orderType = details.getOrderType();
                String type = orderType == null ? "default" : orderType;
                Double orderSubtotal = details.getOrderSubtotal();
                double subtotal = orderSubtotal != null ? orderSubtotal.doubleValue() : 0.0;
                Double orderTotal = details.getOrderTotal();
                double total = orderTotal != null ? orderTotal.doubleValue() : 0.0;
                Double totalCharges = details.getTotalCharges();
                double charges = totalCharges != null ? totalCharges.doubleValue() : 0.0;
                Double totalDiscounts = details.getTotalDiscounts();
                double discounts = totalDiscounts != null ? totalDiscounts.doubleValue() : 0.0;
                Double totalTaxes = details.getTotalTaxes();
                double taxes = totalTaxes != null ? totalTaxes.doubleValue() : 0.0;
                String pickupStoreId = details.getPickupStoreId();
                GetCustomerOrderDetailsQuery.PickupStoreDetails pickupStoreDetails = details.getPickupStoreDetails();
                // The pickup store detail and the shipping address are mapped only when present
                // and are null otherwise.
                StorePickupDetail storePickupDetail = pickupStoreDetails != null ? AddressMapperKt.toStorePickupDetail(pickupStoreDetails) : null;
                GetCustomerOrderDetailsQuery.ShippingAddress shippingAddress = details.getShippingAddress();
                Address shipping = shippingAddress != null ? AddressMapperKt.toAddressFromDetail(shippingAddress) : null;
                GetCustomerOrderDetailsQuery.BillingAddress billing = details.getBillingAddress();
                if (billing != null) {
                    billingAddress = AddressMapperKt.toAddressFromAccount(billing);
                }
                List orderLines = details.getOrderLines();
                List lines;
                List orderLineList;
                // A missing line list gives emptyList() rather than null, unlike the wallet and order
                // list mappers. Every line receives the same order-level tracking details.
                if (orderLines != null && (lines = CollectionsKt.filterNotNull((Iterable) orderLines)) != null) {
                    Iterable iterable = (Iterable) lines;
                    ArrayList mappedLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (GetCustomerOrderDetailsQuery.OrderLine orderLine : (Iterable<GetCustomerOrderDetailsQuery.OrderLine>) iterable) {
                        // getTrackingDetails is read again for each line; when it is null, null is
                        // passed to toOrderLine for every line.
                        mappedLines.add(AddressMapperKt.toOrderLine(orderLine, details.getTrackingDetails()));
                    }
                    orderLineList = mappedLines;
                } else {
                    orderLineList = CollectionsKt.emptyList();
                }
                // Five consecutive double arguments follow the order subtotal, total, charges,
                // discounts, taxes; swapping two of them would still compile, so keep this order
                // in step with the OrderDetail constructor.
                orderDetail = new OrderDetail(date, number, orderStatus, type, subtotal, total, charges, discounts, taxes, pickupStoreId, storePickupDetail, shipping, billingAddress, orderLineList);
            }
        }
        return orderDetail;
    }

    /**
     * Static final fields back these getters, so every call returns the same Function1 instance.
     */
    public static final Function1<GetCustomerOrderDetailsQuery.Data, OrderDetail> getOrderDetailMapper() {
        return orderDetailMapper;
    }

    public static final Function1<CustomerOrdersQuery.CustomerOrdersData, List<Order>> getOrdersMapper() {
        return ordersMapper;
    }
}
