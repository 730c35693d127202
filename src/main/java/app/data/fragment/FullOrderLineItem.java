/*
 * Holds one order line item parsed from JSON, with every field nullable, plus a nested wrapper
 * pairing the reward's __typename with the separately parsed reward-snapshot fragment.
 * OrderLineItemAdapter fills the seven fields and uses RewardSnapshotAdapter to build the nested
 * wrapper. equals and hashCode treat a null in any outer field as an ordinary value, so a line
 * item parsed from an empty object is a valid value that hashes to 0.
 */
package app.data.fragment;

import com.apollographql.apollo3.api.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FullOrderLineItem implements Fragment.Data {
  private final String orderId;

  private final String offerId;

  private final String lineItemId;

  private final String lineItemStatus;

  /**
   * Dates stay raw strings read with NullableStringAdapter; nothing here parses them into time
   * types.
   */
  private final String createdDate;

  private final String completedDate;

  /**
   * This is the nested FullOrderLineItem.RewardSnapshot wrapper, not the top-level fragment class
   * with the same simple name.
   */
  private final RewardSnapshot rewardSnapshot;

  public FullOrderLineItem(String orderId, String offerId, String lineItemId, String lineItemStatus,
      String createdDate, String completedDate, RewardSnapshot rewardSnapshot) {
    this.orderId = orderId;
    this.offerId = offerId;
    this.lineItemId = lineItemId;
    this.lineItemStatus = lineItemStatus;
    this.createdDate = createdDate;
    this.completedDate = completedDate;
    this.rewardSnapshot = rewardSnapshot;
  }

  public final String getOrderId() {
    return this.orderId;
  }

  public final String getOfferId() {
    return this.offerId;
  }

  public final String getLineItemId() {
    return this.lineItemId;
  }

  public final String getLineItemStatus() {
    return this.lineItemStatus;
  }

  public final String getCreatedDate() {
    return this.createdDate;
  }

  public final String getCompletedDate() {
    return this.completedDate;
  }

  public final RewardSnapshot getRewardSnapshot() {
    return this.rewardSnapshot;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof FullOrderLineItem))
      return false;
    FullOrderLineItem orderLineItem = (FullOrderLineItem)other;
    if (!Intrinsics.areEqual(this.orderId, orderLineItem.orderId))
      return false;
    if (!Intrinsics.areEqual(this.offerId, orderLineItem.offerId))
      return false;
    if (!Intrinsics.areEqual(this.lineItemId, orderLineItem.lineItemId))
      return false;
    if (!Intrinsics.areEqual(this.lineItemStatus, orderLineItem.lineItemStatus))
      return false;
    if (!Intrinsics.areEqual(this.createdDate, orderLineItem.createdDate))
      return false;
    if (!Intrinsics.areEqual(this.completedDate, orderLineItem.completedDate))
      return false;
    return !!Intrinsics.areEqual(this.rewardSnapshot, orderLineItem.rewardSnapshot);
  }

  @Override
  public int hashCode() {
    // Null-aware hash written out per field: each String hashes to 0 when null, and the running
    // result is multiplied by 31 before the next field is added. With every field null the result
    // is 0; with only orderId set and hashing to 5 it is 5 * 31^6.
    int i;
    String str = this.orderId;
    if (str == null) {
      i = 0;
    } else {
      i = str.hashCode();
    } 
    int result = i * 31;
    str = this.offerId;
    if (str == null) {
      i = 0;
    } else {
      i = str.hashCode();
    } 
    result = (result + i) * 31;
    str = this.lineItemId;
    if (str == null) {
      i = 0;
    } else {
      i = str.hashCode();
    } 
    result = (result + i) * 31;
    str = this.lineItemStatus;
    if (str == null) {
      i = 0;
    } else {
      i = str.hashCode();
    } 
    result = (result + i) * 31;
    str = this.createdDate;
    if (str == null) {
      i = 0;
    } else {
      i = str.hashCode();
    } 
    result = (result + i) * 31;
    str = this.completedDate;
    if (str == null) {
      i = 0;
    } else {
      i = str.hashCode();
    } 
    result = (result + i) * 31;
    RewardSnapshot rewardSnapshot = this.rewardSnapshot;
    // The last field is added without a further multiply, closing the chain.
    i = (rewardSnapshot == null) ? 0 : rewardSnapshot.hashCode();
    return result + i;
  }

  @Override
  public String toString() {
    // String concatenation prints null fields as the text null and the wrapper through its own
    // toString.
    return "FullOrderLineItem(orderId=" + this.orderId + ", offerId=" + this.offerId + ", lineItemId=" + this.lineItemId + ", lineItemStatus=" + this.lineItemStatus + ", createdDate=" + this.createdDate + ", completedDate=" + this.completedDate + ", rewardSnapshot=" + this.rewardSnapshot + ')';
  }

  /**
   * Pairs the GraphQL __typename with the reward-snapshot fragment data; RewardSnapshotAdapter
   * reads both from the same JSON object.
   */
  public static final class RewardSnapshot {
    private final String __typename;

    /**
     * Fully qualified because the nested class name RewardSnapshot shadows the top-level
     * app.data.fragment.RewardSnapshot inside FullOrderLineItem.
     */
    private final app.data.fragment.RewardSnapshot fullRewardSnapshot;

    public RewardSnapshot(String __typename, app.data.fragment.RewardSnapshot fullRewardSnapshot) {
      this.__typename = __typename;
      this.fullRewardSnapshot = fullRewardSnapshot;
    }

    public final String get__typename() {
      return this.__typename;
    }

    public final app.data.fragment.RewardSnapshot getFullRewardSnapshot() {
      return this.fullRewardSnapshot;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other)
        return true;
      if (!(other instanceof RewardSnapshot))
        return false;
      RewardSnapshot rewardSnapshot = (RewardSnapshot)other;
      // Null-aware comparison of the type name first, then of the fragment data.
      if (!Intrinsics.areEqual(this.__typename, rewardSnapshot.__typename))
        return false;
      return !!Intrinsics.areEqual(this.fullRewardSnapshot, rewardSnapshot.fullRewardSnapshot);
    }

    @Override
    public int hashCode() {
      // Requires both fields to be non-null, since each is dereferenced directly.
      int result = this.__typename.hashCode();
      return result * 31 + this.fullRewardSnapshot.hashCode();
    }

    @Override
    public String toString() {
      return "RewardSnapshot(__typename=" + this.__typename + ", fullRewardSnapshot=" + this.fullRewardSnapshot + ')';
    }
  }
}
