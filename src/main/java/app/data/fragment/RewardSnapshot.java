/*
 * Holds a reward fragment as an immutable value of eight nullable fields, seven strings and a Long
 * amount, with value-based equals, hashCode and toString. RewardSnapshotAdapter2 builds it from
 * JSON and writes it back. Dates and identifiers are kept as the raw strings the adapter read.
 * Nothing here parses or checks them, so all comparisons are plain string comparisons.
 */
package app.data.fragment;

import com.apollographql.apollo3.api.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class RewardSnapshot implements Fragment.Data {
    private final String offerType;

    private final String rewardId;

    /**
     * Kept as received text, so two equal dates written in different formats compare as unequal.
     */
    private final String purchaseDate;

    private final String expirationDate;

    private final String description;

    private final String couponNumber;

    /**
     * Boxed, so a missing or JSON-null amount stays null instead of becoming 0.
     */
    private final Long amount;

    private final String trackingNumber;

    // ---------------------------------------------------------------------------------------------
    public RewardSnapshot(String offerType, String rewardId, String purchaseDate, String expirationDate,
                          String description, String couponNumber, Long amount, String trackingNumber) {
        this.offerType = offerType;
        this.rewardId = rewardId;
        this.purchaseDate = purchaseDate;
        this.expirationDate = expirationDate;
        this.description = description;
        this.couponNumber = couponNumber;
        this.amount = amount;
        this.trackingNumber = trackingNumber;
    }

    // ---------------------------------------------------------------------------------------------
    public final Long getAmount() { return this.amount; }

    public final String getCouponNumber() { return this.couponNumber; }

    public final String getDescription() { return this.description; }

    public final String getExpirationDate() { return this.expirationDate; }

    public final String getOfferType() { return this.offerType; }

    public final String getPurchaseDate() { return this.purchaseDate; }

    public final String getRewardId() { return this.rewardId; }

    public final String getTrackingNumber() { return this.trackingNumber; }

    // ---------------------------------------------------------------------------------------------
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The class is final and instanceof is false for null, so only another RewardSnapshot gets
        // past this check.
        if (!(o instanceof RewardSnapshot)) {
            return false;
        }

        RewardSnapshot other = (RewardSnapshot) o;
        // Compares each pair with null counted equal to null, in declaration order, and returns
        // false at the first mismatch; amount compares through Long.equals, so 5L matches only
        // another Long of 5.
        if (!Intrinsics.areEqual(this.offerType,      other.offerType)) { return false; }
        if (!Intrinsics.areEqual(this.rewardId,       other.rewardId)) { return false; }
        if (!Intrinsics.areEqual(this.purchaseDate,   other.purchaseDate)) { return false; }
        if (!Intrinsics.areEqual(this.expirationDate, other.expirationDate)) { return false; }
        if (!Intrinsics.areEqual(this.description,    other.description)) { return false; }
        if (!Intrinsics.areEqual(this.couponNumber,   other.couponNumber)) { return false; }
        if (!Intrinsics.areEqual(this.amount,         other.amount)) { return false; }
        if (!Intrinsics.areEqual(this.trackingNumber, other.trackingNumber)) { return false; }

        return true;
    }

    // ---------------------------------------------------------------------------------------------
    @Override
    public int hashCode() {
        // Folds with multiplier 31 and counts null as 0. Worked example: with only amount = 5 set,
        // every step before it leaves 0, the amount step gives 5 (Long.hashCode(5) is 5), and the
        // trackingNumber step gives 31·5 = 155.
        int result = this.offerType     == null ? 0 : this.offerType.hashCode();
        result = 31 * result + (this.rewardId       == null ? 0 : this.rewardId.hashCode());
        result = 31 * result + (this.purchaseDate   == null ? 0 : this.purchaseDate.hashCode());
        result = 31 * result + (this.expirationDate == null ? 0 : this.expirationDate.hashCode());
        result = 31 * result + (this.description    == null ? 0 : this.description.hashCode());
        result = 31 * result + (this.couponNumber   == null ? 0 : this.couponNumber.hashCode());
        result = 31 * result + (this.amount         == null ? 0 : this.amount.hashCode());
        result = 31 * result + (this.trackingNumber == null ? 0 : this.trackingNumber.hashCode());

        return result;
    }

    // ---------------------------------------------------------------------------------------------
    @Override
    public String toString() {
        // The label printed is "FullRewardSnapshot(", not the class name, e.g.
        // FullRewardSnapshot(offerType=null, …, amount=5, trackingNumber=null); search logs for
        // that label.
        String res  = "FullRewardSnapshot(";
        res += "offerType="      + this.offerType;
        res += ", rewardId="     + this.rewardId;
        res += ", purchaseDate=" + this.purchaseDate;
        res += ", expirationDate=" + this.expirationDate;
        res += ", description="    + this.description;
        res += ", couponNumber="   + this.couponNumber;
        res += ", amount="         + this.amount;
        res += ", trackingNumber=" + this.trackingNumber + ')';

        return res;
    }
}
