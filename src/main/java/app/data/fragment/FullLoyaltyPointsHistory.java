/*
 * Holds one loyalty points record as immutable Apollo fragment data: two nullable Double values, a
 * nullable Instant and two nullable strings. The constructor stores all five without checks.
 * equals, hashCode and toString use the same five fields in order. FullLoyaltyPointsHistoryAdapter
 * converts instances to and from JSON.
 */
package app.data.fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.apollographql.apollo3.api.Fragment;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.datetime.Instant;

/**
 * A loyalty points entry with its amount, resulting balance and time.
 */
public final class FullLoyaltyPointsHistory implements Fragment.Data {
    /**
     * Boxed Double, so null means the value is absent, which is distinct from 0.0.
     */
    @Nullable
    private final Double amount;
    @Nullable
    private final Double balance;
    @Nullable
    private final Instant pointsDateTime;
    @Nullable
    private final String description;
    @Nullable
    private final String fascia;

    /**
     * Accepts null for every argument, so a record with no values at all is valid.
     */
    public FullLoyaltyPointsHistory(@Nullable Double amount, @Nullable Double balance, @Nullable Instant pointsDateTime, @Nullable String description, @Nullable String fascia) {
        this.amount = amount;
        this.balance = balance;
        this.pointsDateTime = pointsDateTime;
        this.description = description;
        this.fascia = fascia;
    }

    @Nullable
    public final Double getAmount() {
        return this.amount;
    }

    @Nullable
    public final Double getBalance() {
        return this.balance;
    }

    @Nullable
    public final Instant getPointsDateTime() {
        return this.pointsDateTime;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    @Nullable
    public final String getFascia() {
        return this.fascia;
    }


    /**
     * Intrinsics.areEqual falls through to Double.equals for the two amounts. As a result, 0.0 and
     * -0.0 count as different, while two NaN values count as equal.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FullLoyaltyPointsHistory)) {
            return false;
        } else {
            FullLoyaltyPointsHistory it = (FullLoyaltyPointsHistory)other;
            if (!Intrinsics.areEqual(this.amount, it.amount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.balance, it.balance)) {
                return false;
            } else if (!Intrinsics.areEqual(this.pointsDateTime, it.pointsDateTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, it.description)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fascia, it.fascia)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Uses Double.hashCode for the numbers, which agrees with Double.equals, and 0 for any null
     * field. The hashes are combined in field order with multiplier 31.
     */
    public int hashCode() {
        int result = this.amount == null ? 0 : this.amount.hashCode();
        result = result * 31 + (this.balance == null ? 0 : this.balance.hashCode());
        result = result * 31 + (this.pointsDateTime == null ? 0 : this.pointsDateTime.hashCode());
        result = result * 31 + (this.description == null ? 0 : this.description.hashCode());
        result = result * 31 + (this.fascia == null ? 0 : this.fascia.hashCode());
        return result;
    }

    @NotNull
    public String toString() {
        return "FullLoyaltyPointsHistory(amount=" + this.amount + ", balance=" + this.balance + ", pointsDateTime=" + this.pointsDateTime + ", description=" + this.description + ", fascia=" + this.fascia + ')';
    }
}
