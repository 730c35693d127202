/*
 * Immutable wrapper of one order-detail list, equal and hashed exactly as that list is.
 */
package app.graphql.input;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Input of the redeem-offer mutation: the order lines to redeem, each a RedeemOfferDetailInput.
 */
public final class OrderInput {
    private final List orderDetails;

    public OrderInput(List orderDetails) {
        Intrinsics.checkNotNullParameter(orderDetails, "orderDetails");
        // The raw List is kept by reference, so any later change by the caller alters equals and
        // hashCode here.
        this.orderDetails = orderDetails;
    }

    public final List getOrderDetails() {
        return this.orderDetails;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderInput)) {
            return false;
        }
        OrderInput that = (OrderInput)other;
        return Intrinsics.areEqual(this.orderDetails, that.orderDetails);
    }

    public int hashCode() {
        // Delegates to the List contract, so an empty list hashes to 1.
        return this.orderDetails.hashCode();
    }

    public String toString() {
        return "OrderInput(orderDetails=" + this.orderDetails + ")";
    }
}
