/*
 * Holds one parsed loyalty-stats result as an immutable value: tier identity, optional expiry and
 * next-tier details, and point counts. LoyaltyStatsAdapter builds it from JSON field by field and
 * writes it back through the getters. equals, hashCode and toString all cover the nine fields, so
 * two instances parsed from identical JSON compare equal and hash alike. tierId, tierName and
 * dateLoyaltyPointsProgressTowardsTierExpires are the fields the adapter requires; the other six
 * may be null.
 */
package app.data.fragment;

import com.apollographql.apollo3.api.Optional;

import com.apollographql.apollo3.api.Fragment;

import kotlinx.datetime.Instant;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implementing Apollo's Fragment.Data lets this value travel as fragment data; every field is
 * final and set once in the constructor, so an instance never changes after creation.
 */
public final class FullLoyaltyStats implements Fragment.Data {
  private final String tierId;

  private final String tierName;

  /**
   * Nullable: the adapter reads it through a NullableAdapter, so a JSON null or a missing key both
   * leave it null.
   */
  private final Instant tierExpirationDate;

  /**
   * Point values are boxed Double so null can mean no value was sent; see equals for how boxed
   * doubles compare.
   */
  private final Double nextTierThreshold;

  private final String nextTierName;

  private final Double loyaltyPointsEarnedTowardsNextTier;

  private final Double loyaltyPointsNeededForNextTier;

  private final Double loyaltyPointsNeededToMaintainTier;

  /**
   * Required: LoyaltyStatsAdapter.fromJson throws if it is absent, and hashCode dereferences it
   * without a null check.
   */
  private final Instant dateLoyaltyPointsProgressTowardsTierExpires;

  /**
   * Stores the arguments as given with no checks; code other than the adapter must pass non-null
   * tierId, tierName and progress-expiry instant, or hashCode will throw.
   */
  public FullLoyaltyStats(String tierId, String tierName, Instant tierExpirationDate,
      Double nextTierThreshold, String nextTierName, Double loyaltyPointsEarnedTowardsNextTier,
      Double loyaltyPointsNeededForNextTier, Double loyaltyPointsNeededToMaintainTier,
      Instant dateLoyaltyPointsProgressTowardsTierExpires) {
    this.tierId = tierId;
    this.tierName = tierName;
    this.tierExpirationDate = tierExpirationDate;
    this.nextTierThreshold = nextTierThreshold;
    this.nextTierName = nextTierName;
    this.loyaltyPointsEarnedTowardsNextTier = loyaltyPointsEarnedTowardsNextTier;
    this.loyaltyPointsNeededForNextTier = loyaltyPointsNeededForNextTier;
    this.loyaltyPointsNeededToMaintainTier = loyaltyPointsNeededToMaintainTier;
    this.dateLoyaltyPointsProgressTowardsTierExpires = dateLoyaltyPointsProgressTowardsTierExpires;
  }

  public final String getTierId() {
    return this.tierId;
  }

  public final String getTierName() {
    return this.tierName;
  }

  public final Instant getTierExpirationDate() {
    return this.tierExpirationDate;
  }

  public final Double getNextTierThreshold() {
    return this.nextTierThreshold;
  }

  public final String getNextTierName() {
    return this.nextTierName;
  }

  public final Double getLoyaltyPointsEarnedTowardsNextTier() {
    return this.loyaltyPointsEarnedTowardsNextTier;
  }

  public final Double getLoyaltyPointsNeededForNextTier() {
    return this.loyaltyPointsNeededForNextTier;
  }

  public final Double getLoyaltyPointsNeededToMaintainTier() {
    return this.loyaltyPointsNeededToMaintainTier;
  }

  public final Instant getDateLoyaltyPointsProgressTowardsTierExpires() {
    return this.dateLoyaltyPointsProgressTowardsTierExpires;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof FullLoyaltyStats))
      return false;
    FullLoyaltyStats fullLoyaltyStats = (FullLoyaltyStats)other;
    // Intrinsics.areEqual is null-aware: two nulls are equal, a null and a non-null are not, and
    // otherwise it calls equals on the first value.
    if (!Intrinsics.areEqual(this.tierId, fullLoyaltyStats.tierId))
      return false;
    if (!Intrinsics.areEqual(this.tierName, fullLoyaltyStats.tierName))
      return false;
    if (!Intrinsics.areEqual(this.tierExpirationDate, fullLoyaltyStats.tierExpirationDate))
      return false;
    // Double.equals compares bit patterns, so NaN equals NaN while 0.0 does not equal -0.0.
    if (!Intrinsics.areEqual(this.nextTierThreshold, fullLoyaltyStats.nextTierThreshold))
      return false;
    if (!Intrinsics.areEqual(this.nextTierName, fullLoyaltyStats.nextTierName))
      return false;
    if (!Intrinsics.areEqual(this.loyaltyPointsEarnedTowardsNextTier, fullLoyaltyStats.loyaltyPointsEarnedTowardsNextTier))
      return false;
    if (!Intrinsics.areEqual(this.loyaltyPointsNeededForNextTier, fullLoyaltyStats.loyaltyPointsNeededForNextTier))
      return false;
    if (!Intrinsics.areEqual(this.loyaltyPointsNeededToMaintainTier, fullLoyaltyStats.loyaltyPointsNeededToMaintainTier))
      return false;
    return !!Intrinsics.areEqual(this.dateLoyaltyPointsProgressTowardsTierExpires, fullLoyaltyStats.dateLoyaltyPointsProgressTowardsTierExpires);
  }

  @Override
  public int hashCode() {
    // Starts from tierId with no null guard; each later field multiplies the running value by 31
    // and adds its hash, with 0 for a null. Example: tierId hashing to 1 and tierName to 2 gives 1
    // * 31 + 2 = 33, and each following null field just multiplies by 31 again.
    int result = this.tierId.hashCode();
    result = result * 31 + this.tierName.hashCode();
    result = result * 31 + ((this.tierExpirationDate == null) ? 0 : this.tierExpirationDate.hashCode());
    result = result * 31 + ((this.nextTierThreshold == null) ? 0 : this.nextTierThreshold.hashCode());
    result = result * 31 + ((this.nextTierName == null) ? 0 : this.nextTierName.hashCode());
    result = result * 31 + ((this.loyaltyPointsEarnedTowardsNextTier == null) ? 0 : this.loyaltyPointsEarnedTowardsNextTier.hashCode());
    result = result * 31 + ((this.loyaltyPointsNeededForNextTier == null) ? 0 : this.loyaltyPointsNeededForNextTier.hashCode());
    result = result * 31 + ((this.loyaltyPointsNeededToMaintainTier == null) ? 0 : this.loyaltyPointsNeededToMaintainTier.hashCode());
    // No null guard on the last field either, matching the non-null check in
    // LoyaltyStatsAdapter.fromJson.
    return result * 31 + this.dateLoyaltyPointsProgressTowardsTierExpires.hashCode();
  }

  @Override
  public String toString() {
    // String concatenation prints any null field as the text null.
    return "FullLoyaltyStats(tierId=" + this.tierId + ", tierName=" + this.tierName + ", tierExpirationDate=" + this.tierExpirationDate + ", nextTierThreshold=" + this.nextTierThreshold + ", nextTierName=" + this.nextTierName + ", loyaltyPointsEarnedTowardsNextTier=" + this.loyaltyPointsEarnedTowardsNextTier + ", loyaltyPointsNeededForNextTier=" + this.loyaltyPointsNeededForNextTier + ", loyaltyPointsNeededToMaintainTier=" + this.loyaltyPointsNeededToMaintainTier + ", dateLoyaltyPointsProgressTowardsTierExpires=" + this.dateLoyaltyPointsProgressTowardsTierExpires + ')';
  }
}
