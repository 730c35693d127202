/*
 * Describes one GraphQL query that fetches a single reward by its identifier, and models the
 * response as immutable value objects. The query object holds only the rewardId variable.
 * serializeVariables hands the query to RewardInputAdapter, adapter() supplies the response
 * adapter built on RewardDetailsAdapter, and rootField() and document() describe the selection set
 * and the query text. Data wraps one nullable RewardDetails. That object carries the common reward
 * fields, a nested OfferDetails, and seven optional holders, one per inline fragment in the query
 * text, such as OnProductRewardDetails with its LocationAddress and ProductDetails. Every class
 * here compares every field in equals, hashes the same fields in hashCode and names each field in
 * toString, so instances behave as values.
 */
package app.graphql.operations;

import java.io.IOException;

import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.adapter.RewardDetailsAdapter;
import app.graphql.adapter.RewardInputAdapter;
import app.graphql.input.QueryType;

import com.apollographql.apollo3.api.Query;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CustomScalarAdapters;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.datetime.Instant;

import com.apollographql.apollo3.api.json.JsonWriter;

/**
 * Immutable request object whose only state is rewardId, so equality, hashing and the printed form
 * all reduce to that one string.
 */
public final class RewardDetailsQuery implements Query {
  /**
   * Shared instance through which the query text is reached without a query object. It is built
   * with the marker constructor and a null marker, which just calls the private one.
   */
  public static final Companion Companion = new Companion(null);

  /**
   * Value for the $rewardId variable, which the query text declares as String!. It is never null
   * because the constructor checks it.
   */
  private final String rewardId;

  public RewardDetailsQuery(String rewardId) {
    // This check mirrors the non-null String! type of $rewardId. A null argument throws before the
    // field is set, which is why hashCode can call rewardId.hashCode() with no guard.
    Intrinsics.checkNotNullParameter(rewardId, "rewardId");
    this.rewardId = rewardId;
  }

  /**
   * Writes the operation's variables into the request JSON through the shared adapter singleton
   * rather than with code in this class.
   */
  @Override
  public void serializeVariables(JsonWriter writer, CustomScalarAdapters customScalarAdapters) throws IOException {
    // Both arguments are checked first, so a null writer or adapter set fails here with its
    // parameter name instead of somewhere inside the adapter.
    Intrinsics.checkNotNullParameter(writer, "writer");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    // The adapter receives the whole query instance, whose only field is rewardId, so that is the
    // only variable value it can take from it.
    RewardInputAdapter.INSTANCE.toJson(writer, customScalarAdapters, this);
  }

  /**
   * Returns the adapter that reads this operation's response. A new wrapper around the
   * RewardDetailsAdapter singleton is created on every call, so callers should not rely on getting
   * the same instance back.
   */
  @Override
  public Adapter adapter() {
    return new ObjectAdapter<>(RewardDetailsAdapter.INSTANCE, false);
  }

  /**
   * Describes the top of the response tree: a field named data typed as the query root type, with
   * the selections below it.
   */
  @Override
  public CompiledField rootField() {
    // The selections come from api.graphql.selections.RewardDetailsQuery, which is written fully
    // qualified because that class shares this class's simple name.
    return new CompiledField.Builder("data", QueryType.Companion.getType())
        .selections(api.graphql.selections.RewardDetailsQuery.INSTANCE.getRootSelections())
        .build();
  }

  /**
   * Returns a fixed identifier string for the operation. It does not depend on rewardId, so every
   * instance reports the same id.
   */
  @Override
  public String id() {
    return "256145fce4ef61e0ad0ba147e56e4f725f3555c11ee99e5d32ce0299eb484267";
  }

  @Override
  public String document() {
    // Delegates to the companion so the query text is one constant shared by all instances and
    // also reachable without building a query.
    return Companion.document();
  }

  /**
   * The returned name matches the operation name after the query keyword in the document text, so
   * the two must be renamed together.
   */
  @Override
  public String name() {
    return "RewardDetails";
  }

  /**
   * Read-only access to the variable. There is no setter, so a query's variables cannot change
   * after construction.
   */
  public final String getRewardId() {
    return rewardId;
  }

  /**
   * Two queries are equal exactly when their rewardId strings are equal. The identity test
   * short-circuits first, and any object that is not a RewardDetailsQuery, null included, yields
   * false.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof RewardDetailsQuery)) {
      return false;
    }

    RewardDetailsQuery other = (RewardDetailsQuery)o;
    if (!Intrinsics.areEqual(this.rewardId, other.rewardId)) {
      return false;
    }

    return true;
  }

  /**
   * Because the constructor rejects null, no guard is needed. Equal rewardIds give equal hashes,
   * which keeps the contract with equals: queries for r1 and r1 hash alike.
   */
  @Override
  public int hashCode() {
    return this.rewardId.hashCode();
  }

  @Override
  public String toString() {
    // For example, a query for r1 prints RewardDetailsQuery(rewardId=r1).
    return "RewardDetailsQuery(rewardId=" + this.rewardId + ")";
  }

  /**
   * Top-level response holder. Its single rewardDetails field may be null, since nothing here
   * rejects null.
   */
  public static final class Data implements Query.Data {
    private final RewardDetails rewardDetails;

    public Data(RewardDetails rewardDetails) {
      this.rewardDetails = rewardDetails;
    }

    public final RewardDetails getRewardDetails() {
      return this.rewardDetails;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first value.
     * So two Data objects with null rewardDetails compare equal, and two non-null ones compare
     * deeply by value.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }

      if (!(o instanceof Data)) {
        return false;
      }

      Data other = (Data)o;
      if (!Intrinsics.areEqual(this.rewardDetails, other.rewardDetails)) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      // Reading the field into a local once keeps the null test and the hash call on the same
      // value. A null rewardDetails hashes to 0, in line with equals treating two nulls as equal.
      RewardDetails value = rewardDetails;
      return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
      // String concatenation prints a null reference as the word null, for example
      // Data(rewardDetails=null).
      return "Data(rewardDetails=" + this.rewardDetails + ")";
    }
  }

  /**
   * Holds the fields shared by every reward plus one slot per inline fragment in the query text.
   * The fields appear in the order they are selected in the document string.
   */
  public static final class RewardDetails {
    /**
     * __typename is the only field checked non-null. All others, fragment holders included, may be
     * null.
     */
    private final String __typename;

    private final String rewardId;

    private final String offerId;

    private final String rewardType;

    private final String rewardStatus;

    /**
     * Held as a kotlinx.datetime Instant rather than text, so equals and hashCode use Instant's
     * own value comparison.
     */
    private final Instant expirationDate;

    private final String description;

    private final String imageUrl;

    /**
     * Pairs with the offerDetails sub-selection in the query text and may be null.
     */
    private final OfferDetails offerDetails;

    /**
     * Each On... field pairs with one fragment in the document string, this one with the
     * ExperienceRewardDetails fragment. The constructor places no rule on how many of the seven
     * are non-null at once.
     */
    private final OnExperienceRewardDetails onExperienceRewardDetails;

    private final OnForcedMonetaryRewardDetails onForcedMonetaryRewardDetails;

    private final OnLotteryRewardDetails onLotteryRewardDetails;

    private final OnMonetaryRewardDetails onMonetaryRewardDetails;

    private final OnProductRewardDetails onProductRewardDetails;

    private final OnReservationRewardDetails onReservationRewardDetails;

    private final OnShippingRewardDetails onShippingRewardDetails;

    public RewardDetails(String __typename, String rewardId, String offerId, String rewardType,
        String rewardStatus, Instant expirationDate, String description, String imageUrl,
        OfferDetails offerDetails, OnExperienceRewardDetails onExperienceRewardDetails,
        OnForcedMonetaryRewardDetails onForcedMonetaryRewardDetails,
        OnLotteryRewardDetails onLotteryRewardDetails,
        OnMonetaryRewardDetails onMonetaryRewardDetails,
        OnProductRewardDetails onProductRewardDetails,
        OnReservationRewardDetails onReservationRewardDetails,
        OnShippingRewardDetails onShippingRewardDetails) {
      // Only __typename is rejected when null. hashCode relies on this by calling
      // __typename.hashCode() with no guard.
      Intrinsics.checkNotNullParameter(__typename, "__typename");
      this.__typename = __typename;
      this.rewardId = rewardId;
      this.offerId = offerId;
      this.rewardType = rewardType;
      this.rewardStatus = rewardStatus;
      this.expirationDate = expirationDate;
      this.description = description;
      this.imageUrl = imageUrl;
      this.offerDetails = offerDetails;
      this.onExperienceRewardDetails = onExperienceRewardDetails;
      this.onForcedMonetaryRewardDetails = onForcedMonetaryRewardDetails;
      this.onLotteryRewardDetails = onLotteryRewardDetails;
      this.onMonetaryRewardDetails = onMonetaryRewardDetails;
      this.onProductRewardDetails = onProductRewardDetails;
      this.onReservationRewardDetails = onReservationRewardDetails;
      this.onShippingRewardDetails = onShippingRewardDetails;
    }

    public final String get__typename() {
      return this.__typename;
    }

    public final String getRewardId() {
      return this.rewardId;
    }

    public final String getOfferId() {
      return this.offerId;
    }

    public final String getRewardType() {
      return this.rewardType;
    }

    public final String getRewardStatus() {
      return this.rewardStatus;
    }

    public final Instant getExpirationDate() {
      return this.expirationDate;
    }

    public final String getDescription() {
      return this.description;
    }

    public final String getImageUrl() {
      return this.imageUrl;
    }

    public final OfferDetails getOfferDetails() {
      return this.offerDetails;
    }

    public final OnExperienceRewardDetails getOnExperienceRewardDetails() {
      return this.onExperienceRewardDetails;
    }

    public final OnForcedMonetaryRewardDetails getOnForcedMonetaryRewardDetails() {
      return this.onForcedMonetaryRewardDetails;
    }

    public final OnLotteryRewardDetails getOnLotteryRewardDetails() {
      return this.onLotteryRewardDetails;
    }

    public final OnMonetaryRewardDetails getOnMonetaryRewardDetails() {
      return this.onMonetaryRewardDetails;
    }

    public final OnProductRewardDetails getOnProductRewardDetails() {
      return this.onProductRewardDetails;
    }

    public final OnReservationRewardDetails getOnReservationRewardDetails() {
      return this.onReservationRewardDetails;
    }

    public final OnShippingRewardDetails getOnShippingRewardDetails() {
      return this.onShippingRewardDetails;
    }

    /**
     * Compares all sixteen fields in declaration order, and the first mismatch returns false. Two
     * rewards that differ only in rewardId therefore stop after the second check.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }

      if (!(o instanceof RewardDetails)) {
        return false;
      }

      RewardDetails other = (RewardDetails)o;
      if (!Intrinsics.areEqual(this.__typename, other.__typename)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.rewardId, other.rewardId)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.offerId, other.offerId)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.rewardType, other.rewardType)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.rewardStatus, other.rewardStatus)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.expirationDate, other.expirationDate)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.description, other.description)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.imageUrl, other.imageUrl)) {
        return false;
      }

      // Nested holders compare through their own value-based equals, so equality reaches all the
      // way down to LocationAddress and ProductDetails.
      if (!Intrinsics.areEqual(this.offerDetails, other.offerDetails)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.onExperienceRewardDetails, other.onExperienceRewardDetails)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.onForcedMonetaryRewardDetails, other.onForcedMonetaryRewardDetails)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.onLotteryRewardDetails, other.onLotteryRewardDetails)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.onMonetaryRewardDetails, other.onMonetaryRewardDetails)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.onProductRewardDetails, other.onProductRewardDetails)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.onReservationRewardDetails, other.onReservationRewardDetails)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.onShippingRewardDetails, other.onShippingRewardDetails)) {
        return false;
      }

      return true;
    }

    /**
     * Combines the same sixteen fields equals uses, so two equal rewards always hash alike.
     */
    @Override
    public int hashCode() {
      // Seeds from __typename, which is never null. Each later field then multiplies the running
      // hash by 31 and adds that field's hash, or 0 for null. Example: __typename X hashes to 88;
      // with every other field null, the first step gives 88*31=2728, and the final value is 88
      // times 31 to the fifteenth power, wrapped to 32 bits by int overflow.
      int hash = this.__typename.hashCode();
      hash = hash * 31;
      String value = rewardId;
      hash += value == null ? 0 : value.hashCode();

      hash = hash * 31;
      String value_1 = offerId;
      hash += value_1 == null ? 0 : value_1.hashCode();

      hash = hash * 31;
      String value_2 = rewardType;
      hash += value_2 == null ? 0 : value_2.hashCode();

      hash = hash * 31;
      String value_3 = rewardStatus;
      hash += value_3 == null ? 0 : value_3.hashCode();

      hash = hash * 31;
      Instant value_4 = expirationDate;
      hash += value_4 == null ? 0 : value_4.hashCode();

      hash = hash * 31;
      String value_5 = description;
      hash += value_5 == null ? 0 : value_5.hashCode();

      hash = hash * 31;
      String value_6 = imageUrl;
      hash += value_6 == null ? 0 : value_6.hashCode();

      hash = hash * 31;
      OfferDetails value_7 = offerDetails;
      // Nested holders contribute their own value-based hashCode, which keeps hashing consistent
      // with the deep equals above.
      hash += value_7 == null ? 0 : value_7.hashCode();

      hash = hash * 31;
      OnExperienceRewardDetails value_8 = onExperienceRewardDetails;
      hash += value_8 == null ? 0 : value_8.hashCode();

      hash = hash * 31;
      OnForcedMonetaryRewardDetails value_9 = onForcedMonetaryRewardDetails;
      hash += value_9 == null ? 0 : value_9.hashCode();

      hash = hash * 31;
      OnLotteryRewardDetails value_10 = onLotteryRewardDetails;
      hash += value_10 == null ? 0 : value_10.hashCode();

      hash = hash * 31;
      OnMonetaryRewardDetails value_11 = onMonetaryRewardDetails;
      hash += value_11 == null ? 0 : value_11.hashCode();

      hash = hash * 31;
      OnProductRewardDetails value_12 = onProductRewardDetails;
      hash += value_12 == null ? 0 : value_12.hashCode();

      hash = hash * 31;
      OnReservationRewardDetails value_13 = onReservationRewardDetails;
      hash += value_13 == null ? 0 : value_13.hashCode();

      hash = hash * 31;
      OnShippingRewardDetails value_14 = onShippingRewardDetails;
      hash += value_14 == null ? 0 : value_14.hashCode();

      return hash;
    }

    /**
     * Copies each field to a local, then joins them as name=value pairs in declaration order. Null
     * fields print as null, and nested holders print through their own toString.
     */
    @Override
    public String toString() {
      String arg0 = __typename;
      String arg1 = rewardId;
      String arg2 = offerId;
      String arg3 = rewardType;
      String arg4 = rewardStatus;
      Instant arg5 = expirationDate;
      String arg6 = description;
      String arg7 = imageUrl;
      OfferDetails arg8 = offerDetails;
      OnExperienceRewardDetails arg9 = onExperienceRewardDetails;
      OnForcedMonetaryRewardDetails arg10 = onForcedMonetaryRewardDetails;
      OnLotteryRewardDetails arg11 = onLotteryRewardDetails;
      OnMonetaryRewardDetails arg12 = onMonetaryRewardDetails;
      OnProductRewardDetails arg13 = onProductRewardDetails;
      OnReservationRewardDetails arg14 = onReservationRewardDetails;
      OnShippingRewardDetails arg15 = onShippingRewardDetails;
      return "RewardDetails(__typename=" + arg0 + ", rewardId=" + arg1 + ", offerId=" + arg2 + ", rewardType=" + arg3 + ", rewardStatus=" + arg4 + ", expirationDate=" + arg5 + ", description=" + arg6 + ", imageUrl=" + arg7 + ", offerDetails=" + arg8 + ", onExperienceRewardDetails=" + arg9 + ", onForcedMonetaryRewardDetails=" + arg10 + ", onLotteryRewardDetails=" + arg11 + ", onMonetaryRewardDetails=" + arg12 + ", onProductRewardDetails=" + arg13 + ", onReservationRewardDetails=" + arg14 + ", onShippingRewardDetails=" + arg15 + ")";
    }
  }

  /**
   * Plain holder for the offerDetails sub-selection. All four fields are nullable, since the
   * constructor runs no checks.
   */
  public static final class OfferDetails {
    private final String termsAndConditions;

    private final String imageUrl;

    private final String title;

    private final String description;

    public OfferDetails(String termsAndConditions, String imageUrl, String title,
        String description) {
      this.termsAndConditions = termsAndConditions;
      this.imageUrl = imageUrl;
      this.title = title;
      this.description = description;
    }

    public final String getTermsAndConditions() {
      return this.termsAndConditions;
    }

    public final String getImageUrl() {
      return this.imageUrl;
    }

    public final String getTitle() {
      return this.title;
    }

    public final String getDescription() {
      return this.description;
    }

    /**
     * Field-by-field comparison in declaration order. Two offers with all fields null compare
     * equal, because areEqual treats two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }

      if (!(o instanceof OfferDetails)) {
        return false;
      }

      OfferDetails other = (OfferDetails)o;
      if (!Intrinsics.areEqual(this.termsAndConditions, other.termsAndConditions)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.imageUrl, other.imageUrl)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.title, other.title)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.description, other.description)) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      // With no guaranteed non-null field, the hash seeds from termsAndConditions or 0. For
      // example, all four fields null gives 0 at every step, so the result is 0.
      String value = termsAndConditions;
      int hash = value == null ? 0 : value.hashCode();
      hash = hash * 31;
      String value_1 = imageUrl;
      hash += value_1 == null ? 0 : value_1.hashCode();

      hash = hash * 31;
      String value_2 = title;
      hash += value_2 == null ? 0 : value_2.hashCode();

      hash = hash * 31;
      String value_3 = description;
      hash += value_3 == null ? 0 : value_3.hashCode();

      return hash;
    }

    /**
     * Prints the four fields in declaration order, with null shown as null.
     */
    @Override
    public String toString() {
      String arg0 = termsAndConditions;
      String arg1 = imageUrl;
      String arg2 = title;
      String arg3 = description;
      return "OfferDetails(termsAndConditions=" + arg0 + ", imageUrl=" + arg1 + ", title=" + arg2 + ", description=" + arg3 + ")";
    }
  }

  /**
   * Holder for the fields of the ExperienceRewardDetails fragment. Both strings may be null.
   */
  public static final class OnExperienceRewardDetails {
    private final String trackingNumber;

    private final String carrierType;

    public OnExperienceRewardDetails(String trackingNumber, String carrierType) {
      this.trackingNumber = trackingNumber;
      this.carrierType = carrierType;
    }

    public final String getTrackingNumber() {
      return this.trackingNumber;
    }

    public final String getCarrierType() {
      return this.carrierType;
    }

    /**
     * Accepts only instances of this exact holder type, then compares the two strings with
     * null-safe equality.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }

      if (!(o instanceof OnExperienceRewardDetails)) {
        return false;
      }

      OnExperienceRewardDetails other = (OnExperienceRewardDetails)o;
      if (!Intrinsics.areEqual(this.trackingNumber, other.trackingNumber)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.carrierType, other.carrierType)) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      // Example: trackingNumber null and carrierType A gives 0*31+65 = 65, since the one-letter
      // string A hashes to 65.
      String value = trackingNumber;
      int hash = value == null ? 0 : value.hashCode();
      hash = hash * 31;
      String value_1 = carrierType;
      hash += value_1 == null ? 0 : value_1.hashCode();

      return hash;
    }

    @Override
    public String toString() {
      String arg0 = trackingNumber;
      String arg1 = carrierType;
      return "OnExperienceRewardDetails(trackingNumber=" + arg0 + ", carrierType=" + arg1 + ")";
    }
  }

  /**
   * Holder for the ForcedMonetaryRewardDetails fragment. amount is a boxed Double, so an absent
   * amount is null rather than zero.
   */
  public static final class OnForcedMonetaryRewardDetails {
    private final Double amount;

    private final String couponNumber;

    public OnForcedMonetaryRewardDetails(Double amount, String couponNumber) {
      this.amount = amount;
      this.couponNumber = couponNumber;
    }

    public final Double getAmount() {
      return this.amount;
    }

    public final String getCouponNumber() {
      return this.couponNumber;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }

      if (!(o instanceof OnForcedMonetaryRewardDetails)) {
        return false;
      }

      OnForcedMonetaryRewardDetails other = (OnForcedMonetaryRewardDetails)o;
      // Double.equals compares bit patterns, so an amount of 0.0 does not equal -0.0, while two
      // NaN amounts are equal.
      if (!Intrinsics.areEqual(this.amount, other.amount)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.couponNumber, other.couponNumber)) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      // Double.hashCode folds the upper and lower 32 bits of the value's bit pattern into one int,
      // and a null amount contributes 0.
      Double value = amount;
      int hash = value == null ? 0 : value.hashCode();
      hash = hash * 31;
      String value_1 = couponNumber;
      hash += value_1 == null ? 0 : value_1.hashCode();

      return hash;
    }

    @Override
    public String toString() {
      Double arg0 = amount;
      String arg1 = couponNumber;
      return "OnForcedMonetaryRewardDetails(amount=" + arg0 + ", couponNumber=" + arg1 + ")";
    }
  }

  /**
   * Same shape as OnExperienceRewardDetails but a separate type. Because equals tests for its own
   * class, a lottery holder never equals an experience holder with the same strings.
   */
  public static final class OnLotteryRewardDetails {
    private final String trackingNumber;

    private final String carrierType;

    public OnLotteryRewardDetails(String trackingNumber, String carrierType) {
      this.trackingNumber = trackingNumber;
      this.carrierType = carrierType;
    }

    public final String getTrackingNumber() {
      return this.trackingNumber;
    }

    public final String getCarrierType() {
      return this.carrierType;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }

      if (!(o instanceof OnLotteryRewardDetails)) {
        return false;
      }

      OnLotteryRewardDetails other = (OnLotteryRewardDetails)o;
      if (!Intrinsics.areEqual(this.trackingNumber, other.trackingNumber)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.carrierType, other.carrierType)) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      // Seeds from trackingNumber or 0, then multiplies by 31 and adds carrierType's hash or 0,
      // the same scheme as the experience holder.
      String value = trackingNumber;
      int hash = value == null ? 0 : value.hashCode();
      hash = hash * 31;
      String value_1 = carrierType;
      hash += value_1 == null ? 0 : value_1.hashCode();

      return hash;
    }

    @Override
    public String toString() {
      String arg0 = trackingNumber;
      String arg1 = carrierType;
      return "OnLotteryRewardDetails(trackingNumber=" + arg0 + ", carrierType=" + arg1 + ")";
    }
  }

  /**
   * Same fields as OnForcedMonetaryRewardDetails, paired with the MonetaryRewardDetails fragment.
   * The two types never compare equal to each other, even with identical values.
   */
  public static final class OnMonetaryRewardDetails {
    private final Double amount;

    private final String couponNumber;

    public OnMonetaryRewardDetails(Double amount, String couponNumber) {
      this.amount = amount;
      this.couponNumber = couponNumber;
    }

    public final Double getAmount() {
      return this.amount;
    }

    public final String getCouponNumber() {
      return this.couponNumber;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }

      if (!(o instanceof OnMonetaryRewardDetails)) {
        return false;
      }

      OnMonetaryRewardDetails other = (OnMonetaryRewardDetails)o;
      // Boxed Double comparison through areEqual: two null amounts match, and otherwise
      // Double.equals decides, bit pattern included.
      if (!Intrinsics.areEqual(this.amount, other.amount)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.couponNumber, other.couponNumber)) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      Double value = amount;
      int hash = value == null ? 0 : value.hashCode();
      hash = hash * 31;
      String value_1 = couponNumber;
      hash += value_1 == null ? 0 : value_1.hashCode();

      return hash;
    }

    @Override
    public String toString() {
      Double arg0 = amount;
      String arg1 = couponNumber;
      return "OnMonetaryRewardDetails(amount=" + arg0 + ", couponNumber=" + arg1 + ")";
    }
  }

  /**
   * Largest fragment holder: location data, product identifiers, a pick-up time window and two
   * nested holders. All eleven fields are nullable.
   */
  public static final class OnProductRewardDetails {
    private final String locationNumber;

    private final String locationName;

    private final String banner;

    /**
     * May be null here even though every field inside a LocationAddress must be non-null.
     */
    private final LocationAddress locationAddress;

    private final String productId;

    private final String size;

    private final String productOrderNumber;

    private final String sku;

    /**
     * Start and end are independent values, and the constructor imposes no order between them.
     */
    private final Instant pickUpLocalStartDateTime;

    private final Instant pickUpLocalEndDateTime;

    private final ProductDetails productDetails;

    public OnProductRewardDetails(String locationNumber, String locationName, String banner,
        LocationAddress locationAddress, String productId, String size,
        String productOrderNumber, String sku, Instant pickUpLocalStartDateTime,
        Instant pickUpLocalEndDateTime, ProductDetails productDetails) {
      // Assigns all eleven fields without checks, so any mix of nulls is accepted.
      this.locationNumber = locationNumber;
      this.locationName = locationName;
      this.banner = banner;
      this.locationAddress = locationAddress;
      this.productId = productId;
      this.size = size;
      this.productOrderNumber = productOrderNumber;
      this.sku = sku;
      this.pickUpLocalStartDateTime = pickUpLocalStartDateTime;
      this.pickUpLocalEndDateTime = pickUpLocalEndDateTime;
      this.productDetails = productDetails;
    }

    public final String getLocationNumber() {
      return this.locationNumber;
    }

    public final String getLocationName() {
      return this.locationName;
    }

    public final String getBanner() {
      return this.banner;
    }

    public final LocationAddress getLocationAddress() {
      return this.locationAddress;
    }

    public final String getProductId() {
      return this.productId;
    }

    public final String getSize() {
      return this.size;
    }

    public final String getProductOrderNumber() {
      return this.productOrderNumber;
    }

    public final String getSku() {
      return this.sku;
    }

    public final Instant getPickUpLocalStartDateTime() {
      return this.pickUpLocalStartDateTime;
    }

    public final Instant getPickUpLocalEndDateTime() {
      return this.pickUpLocalEndDateTime;
    }

    public final ProductDetails getProductDetails() {
      return this.productDetails;
    }

    /**
     * Eleven comparisons in declaration order. The nested locationAddress and productDetails
     * compare through their own value-based equals.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }

      if (!(o instanceof OnProductRewardDetails)) {
        return false;
      }

      OnProductRewardDetails other = (OnProductRewardDetails)o;
      if (!Intrinsics.areEqual(this.locationNumber, other.locationNumber)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.locationName, other.locationName)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.banner, other.banner)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.locationAddress, other.locationAddress)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.productId, other.productId)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.size, other.size)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.productOrderNumber, other.productOrderNumber)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.sku, other.sku)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.pickUpLocalStartDateTime, other.pickUpLocalStartDateTime)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.pickUpLocalEndDateTime, other.pickUpLocalEndDateTime)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.productDetails, other.productDetails)) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      // Seeds from locationNumber or 0, then folds in the ten remaining fields by multiplying by
      // 31 and adding each hash, or 0 for null.
      String value = locationNumber;
      int hash = value == null ? 0 : value.hashCode();
      hash = hash * 31;
      String value_1 = locationName;
      hash += value_1 == null ? 0 : value_1.hashCode();

      hash = hash * 31;
      String value_2 = banner;
      hash += value_2 == null ? 0 : value_2.hashCode();

      hash = hash * 31;
      LocationAddress value_3 = locationAddress;
      hash += value_3 == null ? 0 : value_3.hashCode();

      hash = hash * 31;
      String value_4 = productId;
      hash += value_4 == null ? 0 : value_4.hashCode();

      hash = hash * 31;
      String value_5 = size;
      hash += value_5 == null ? 0 : value_5.hashCode();

      hash = hash * 31;
      String value_6 = productOrderNumber;
      hash += value_6 == null ? 0 : value_6.hashCode();

      hash = hash * 31;
      String value_7 = sku;
      hash += value_7 == null ? 0 : value_7.hashCode();

      hash = hash * 31;
      Instant value_8 = pickUpLocalStartDateTime;
      hash += value_8 == null ? 0 : value_8.hashCode();

      hash = hash * 31;
      Instant value_9 = pickUpLocalEndDateTime;
      hash += value_9 == null ? 0 : value_9.hashCode();

      hash = hash * 31;
      ProductDetails value_10 = productDetails;
      hash += value_10 == null ? 0 : value_10.hashCode();

      return hash;
    }

    /**
     * Prints the eleven fields in declaration order. The nested address and product details appear
     * in their own printed form.
     */
    @Override
    public String toString() {
      String arg0 = locationNumber;
      String arg1 = locationName;
      String arg2 = banner;
      LocationAddress arg3 = locationAddress;
      String arg4 = productId;
      String arg5 = size;
      String arg6 = productOrderNumber;
      String arg7 = sku;
      Instant arg8 = pickUpLocalStartDateTime;
      Instant arg9 = pickUpLocalEndDateTime;
      ProductDetails arg10 = productDetails;
      return "OnProductRewardDetails(locationNumber=" + arg0 + ", locationName=" + arg1 + ", banner=" + arg2 + ", locationAddress=" + arg3 + ", productId=" + arg4 + ", size=" + arg5 + ", productOrderNumber=" + arg6 + ", sku=" + arg7 + ", pickUpLocalStartDateTime=" + arg8 + ", pickUpLocalEndDateTime=" + arg9 + ", productDetails=" + arg10 + ")";
    }
  }

  /**
   * Single-field holder for the ReservationRewardDetails fragment. couponNumber may be null.
   */
  public static final class OnReservationRewardDetails {
    private final String couponNumber;

    public OnReservationRewardDetails(String couponNumber) {
      this.couponNumber = couponNumber;
    }

    public final String getCouponNumber() {
      return this.couponNumber;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }

      if (!(o instanceof OnReservationRewardDetails)) {
        return false;
      }

      OnReservationRewardDetails other = (OnReservationRewardDetails)o;
      if (!Intrinsics.areEqual(this.couponNumber, other.couponNumber)) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      // With one field, the hash is just couponNumber's hash, or 0 when it is null, so no
      // multiplication is needed.
      String value = couponNumber;
      return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
      String arg0 = couponNumber;
      return "OnReservationRewardDetails(couponNumber=" + arg0 + ")";
    }
  }

  /**
   * Same single couponNumber shape as OnReservationRewardDetails. Its equals accepts only its own
   * class, so a shipping holder and a reservation holder with the same coupon never compare equal.
   */
  public static final class OnShippingRewardDetails {
    private final String couponNumber;

    public OnShippingRewardDetails(String couponNumber) {
      this.couponNumber = couponNumber;
    }

    public final String getCouponNumber() {
      return this.couponNumber;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }

      if (!(o instanceof OnShippingRewardDetails)) {
        return false;
      }

      OnShippingRewardDetails other = (OnShippingRewardDetails)o;
      if (!Intrinsics.areEqual(this.couponNumber, other.couponNumber)) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      // Same rule as the reservation holder: couponNumber's hash, or 0 for null.
      String value = couponNumber;
      return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
      String arg0 = couponNumber;
      return "OnShippingRewardDetails(couponNumber=" + arg0 + ")";
    }
  }

  /**
   * Address holder in which all six fields are required, unlike every other holder in this file
   * except for RewardDetails' __typename.
   */
  public static final class LocationAddress {
    private final String streetAddress1;

    private final String streetAddress2;

    private final String city;

    private final String stateProvince;

    private final String postalCode;

    private final String postalCodeExt;

    public LocationAddress(String streetAddress1, String streetAddress2, String city,
        String stateProvince, String postalCode, String postalCodeExt) {
      // Each check throws on null before any field is assigned, so the constructor never returns
      // an address with a missing part.
      Intrinsics.checkNotNullParameter(streetAddress1, "streetAddress1");
      Intrinsics.checkNotNullParameter(streetAddress2, "streetAddress2");
      Intrinsics.checkNotNullParameter(city, "city");
      Intrinsics.checkNotNullParameter(stateProvince, "stateProvince");
      Intrinsics.checkNotNullParameter(postalCode, "postalCode");
      Intrinsics.checkNotNullParameter(postalCodeExt, "postalCodeExt");
      this.streetAddress1 = streetAddress1;
      this.streetAddress2 = streetAddress2;
      this.city = city;
      this.stateProvince = stateProvince;
      this.postalCode = postalCode;
      this.postalCodeExt = postalCodeExt;
    }

    public final String getStreetAddress1() {
      return this.streetAddress1;
    }

    public final String getStreetAddress2() {
      return this.streetAddress2;
    }

    public final String getCity() {
      return this.city;
    }

    public final String getStateProvince() {
      return this.stateProvince;
    }

    public final String getPostalCode() {
      return this.postalCode;
    }

    public final String getPostalCodeExt() {
      return this.postalCodeExt;
    }

    /**
     * Compares all six strings in order. None can be null, so areEqual here reduces to
     * String.equals.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }

      if (!(o instanceof LocationAddress)) {
        return false;
      }

      LocationAddress other = (LocationAddress)o;
      if (!Intrinsics.areEqual(this.streetAddress1, other.streetAddress1)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.streetAddress2, other.streetAddress2)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.city, other.city)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.stateProvince, other.stateProvince)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.postalCode, other.postalCode)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.postalCodeExt, other.postalCodeExt)) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      // No null guards are needed, because the constructor guarantees each field is non-null.
      // Example: with all six fields equal to a, which hashes to 97, the fold runs 97, then
      // 97*31+97=3104, then 3104*31+97=96321, and so on for three more fields.
      int hash = streetAddress1.hashCode();
      hash = hash * 31;
      hash += streetAddress2.hashCode();
      hash = hash * 31;
      hash += city.hashCode();
      hash = hash * 31;
      hash += stateProvince.hashCode();
      hash = hash * 31;
      hash += postalCode.hashCode();
      hash = hash * 31;
      hash += postalCodeExt.hashCode();
      return hash;
    }

    @Override
    public String toString() {
      String arg0 = streetAddress1;
      String arg1 = streetAddress2;
      String arg2 = city;
      String arg3 = stateProvince;
      String arg4 = postalCode;
      String arg5 = postalCodeExt;
      return "LocationAddress(streetAddress1=" + arg0 + ", streetAddress2=" + arg1 + ", city=" + arg2 + ", stateProvince=" + arg3 + ", postalCode=" + arg4 + ", postalCodeExt=" + arg5 + ")";
    }
  }

  /**
   * Holds only displayName from the productDetails sub-selection, and it may be null.
   */
  public static final class ProductDetails {
    private final String displayName;

    public ProductDetails(String displayName) {
      this.displayName = displayName;
    }

    public final String getDisplayName() {
      return this.displayName;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }

      if (!(o instanceof ProductDetails)) {
        return false;
      }

      ProductDetails other = (ProductDetails)o;
      if (!Intrinsics.areEqual(this.displayName, other.displayName)) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      String value = displayName;
      return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
      String arg0 = displayName;
      return "ProductDetails(displayName=" + arg0 + ")";
    }
  }

  /**
   * Holds the query text in a method so it can be read without a query instance. Instances carry
   * no state.
   */
  public static final class Companion {
    private Companion() {
    }

    // Synthetic constructor used by the outer class's static field
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * The text declares $rewardId as a non-null String, matching the constructor check. It selects
     * exactly the fields the holder classes above mirror, with one fragment per On... class.
     * Changing a selection here means updating those classes and name() to match.
     */
    public final String document() {
      return "query RewardDetails($rewardId: String!) { rewardDetails(rewardId: $rewardId) { __typename rewardId offerId rewardType rewardStatus expirationDate description imageUrl offerDetails { termsAndConditions imageUrl title description } ... on ExperienceRewardDetails { trackingNumber carrierType } ... on ForcedMonetaryRewardDetails { amount couponNumber } ... on LotteryRewardDetails { trackingNumber carrierType } ... on MonetaryRewardDetails { amount couponNumber } ... on ProductRewardDetails { locationNumber locationName banner locationAddress { streetAddress1 streetAddress2 city stateProvince postalCode postalCodeExt } productId size productOrderNumber sku pickUpLocalStartDateTime pickUpLocalEndDateTime productDetails { displayName } } ... on ReservationRewardDetails { couponNumber } ... on ShippingRewardDetails { couponNumber } } }";
    }
  }
}
