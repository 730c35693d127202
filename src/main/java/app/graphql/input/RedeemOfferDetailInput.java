/*
 * Immutable pair of an offer id and a long quantity, compared and hashed by both.
 */
package app.graphql.input;

import kotlin.jvm.internal.Intrinsics;

/**
 * One order line of an OrderInput: the offer to redeem and how many times.
 */
public final class RedeemOfferDetailInput {
    private final String offerId;

    /**
     * Any long is accepted, including zero or negative; nothing here checks it.
     */
    private final long quantity;

    public RedeemOfferDetailInput(String offerId, long quantity) {
        Intrinsics.checkNotNullParameter(offerId, "offerId");
        this.offerId = offerId;
        this.quantity = quantity;
    }

    public final String getOfferId() {
        return this.offerId;
    }

    public final long getQuantity() {
        return this.quantity;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RedeemOfferDetailInput)) {
            return false;
        }
        RedeemOfferDetailInput that = (RedeemOfferDetailInput)other;
        if (!Intrinsics.areEqual(this.offerId, that.offerId)) {
            return false;
        }
        // Compared as a primitive, so equal lines need exactly the same count.
        return this.quantity == that.quantity;
    }

    public int hashCode() {
        // Example: offerId "A" (hash 65) with quantity 2 gives 65*31+2 = 2017.
        return this.offerId.hashCode() * 31 + Long.hashCode(this.quantity);
    }

    public String toString() {
        return "RedeemOfferDetailInput(offerId=" + this.offerId + ", quantity=" + this.quantity + ")";
    }
}
