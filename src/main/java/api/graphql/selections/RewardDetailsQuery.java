/*
 * Builds the reward-details query's field tree at class load. The root field takes a rewardId and
 * returns an object with common fields, offerDetails and seven inline fragments, one for each
 * concrete reward type. A fragment's fields apply only when the returned __typename is among its
 * possible types. The static block builds every leaf and nested list first, then the
 * reward-details list that gathers them, and finally the root, which getRootSelections returns.
 */
package api.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledVariable;

import app.graphql.input.BigDecimalType;
import app.graphql.input.DateTimeType;
import app.graphql.input.OfferDetailsType;
import app.graphql.input.ProductDetailsType;
import app.graphql.input.RewardDetailsType;
import app.graphql.input.StoreAddressType;
import app.graphql.input.StringType;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Compiled selections of the RewardDetails query: rewardDetails(rewardId: $rewardId) with its
 * common fields, offerDetails, and one inline fragment for each reward type, in document order.
 */
public final class RewardDetailsQuery {
    /**
     * Created before the static block assigns the twelve lists, so the constructor must not touch
     * them.
     */
    public static final RewardDetailsQuery INSTANCE = new RewardDetailsQuery();
    private static final List offerDetailsSelections;
    /**
     * Each list named on plus a type holds the fields of the inline fragment for that reward type.
     */
    private static final List onExperienceRewardDetailsSelections;
    private static final List onForcedMonetaryRewardDetailsSelections;
    private static final List onLotteryRewardDetailsSelections;
    private static final List onMonetaryRewardDetailsSelections;
    /**
     * Used only inside the product-reward fragment, for its locationAddress field.
     */
    private static final List locationAddressSelections;
    private static final List productDetailsSelections;
    private static final List onProductRewardDetailsSelections;
    private static final List onReservationRewardDetailsSelections;
    private static final List onShippingRewardDetailsSelections;
    private static final List rewardDetailsSelections;
    private static final List rootSelections;

    static {
        // These three locals alias the scalar types used throughout and are dropped once the block
        // ends.
        StringType.Companion companion = StringType.Companion;
        DateTimeType.Companion companion2 = DateTimeType.Companion;
        BigDecimalType.Companion companion3 = BigDecimalType.Companion;
        // Each list must be assigned before the one that reads it.
        offerDetailsSelections = CollectionsKt.listOf(
                new CompiledField.Builder("termsAndConditions", companion.getStringType()).build(),
                new CompiledField.Builder("imageUrl", companion.getStringType()).build(),
                new CompiledField.Builder("title", companion.getStringType()).build(),
                new CompiledField.Builder("description", companion.getStringType()).build()
        );
        // The experience and lottery fragments select the same two fields, trackingNumber and
        // carrierType, but each keeps its own list. Editing one therefore leaves the other
        // unchanged.
        onExperienceRewardDetailsSelections = CollectionsKt.listOf(
                new CompiledField.Builder("trackingNumber", companion.getStringType()).build(),
                new CompiledField.Builder("carrierType", companion.getStringType()).build()
        );
        // The forced-monetary and monetary fragments likewise share one shape: a BigDecimal amount
        // plus a couponNumber string.
        onForcedMonetaryRewardDetailsSelections = CollectionsKt.listOf(
                new CompiledField.Builder("amount", companion3.getBigDecimalType()).build(),
                new CompiledField.Builder("couponNumber", companion.getStringType()).build()
        );
        onLotteryRewardDetailsSelections = CollectionsKt.listOf(
                new CompiledField.Builder("trackingNumber", companion.getStringType()).build(),
                new CompiledField.Builder("carrierType", companion.getStringType()).build()
        );
        onMonetaryRewardDetailsSelections = CollectionsKt.listOf(
                new CompiledField.Builder("amount", companion3.getBigDecimalType()).build(),
                new CompiledField.Builder("couponNumber", companion.getStringType()).build()
        );
        // The same six required address fields the preferred-stores query selects, written out
        // again rather than shared; the enclosing locationAddress field itself stays nullable.
        locationAddressSelections = CollectionsKt.listOf(
                new CompiledField.Builder("streetAddress1", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("streetAddress2", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("city", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("stateProvince", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("postalCode", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("postalCodeExt", new CompiledNotNullType(companion.getStringType())).build()
        );
        // Product details carry only a display name.
        productDetailsSelections = CollectionsKt.listOf(
                new CompiledField.Builder("displayName", companion.getStringType()).build()
        );
        // The largest fragment. It covers the store location, the product identity and a pickup
        // window bounded by two nullable DateTime fields. It nests locationAddressSelections and
        // productDetailsSelections, which is why both are built before it.
        onProductRewardDetailsSelections = CollectionsKt.listOf(
                new CompiledField.Builder("locationNumber", companion.getStringType()).build(),
                new CompiledField.Builder("locationName", companion.getStringType()).build(),
                new CompiledField.Builder("banner", companion.getStringType()).build(),
                new CompiledField.Builder("locationAddress", StoreAddressType.Companion.getStoreAddressType()).selections(locationAddressSelections).build(),
                new CompiledField.Builder("productId", companion.getStringType()).build(),
                new CompiledField.Builder("size", companion.getStringType()).build(),
                new CompiledField.Builder("productOrderNumber", companion.getStringType()).build(),
                new CompiledField.Builder("sku", companion.getStringType()).build(),
                new CompiledField.Builder("pickUpLocalStartDateTime", companion2.getDateTimeType()).build(),
                new CompiledField.Builder("pickUpLocalEndDateTime", companion2.getDateTimeType()).build(),
                new CompiledField.Builder("productDetails", ProductDetailsType.Companion.getProductDetailsType()).selections(productDetailsSelections).build()
        );
        // Reservation and shipping rewards expose only a coupon number, each in its own list.
        onReservationRewardDetailsSelections = CollectionsKt.listOf(
                new CompiledField.Builder("couponNumber", companion.getStringType()).build()
        );
        onShippingRewardDetailsSelections = CollectionsKt.listOf(
                new CompiledField.Builder("couponNumber", companion.getStringType()).build()
        );
        // __typename comes first and is the only non-null field. Each fragment lists exactly one
        // possible type, its own name, so a response matches at most one of them. For a response
        // typed MonetaryRewardDetails, only the eight common fields, offerDetails, and then amount
        // and couponNumber are read, and the other six fragments are skipped.
        rewardDetailsSelections = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("rewardId", companion.getStringType()).build(),
                new CompiledField.Builder("offerId", companion.getStringType()).build(),
                new CompiledField.Builder("rewardType", companion.getStringType()).build(),
                new CompiledField.Builder("rewardStatus", companion.getStringType()).build(),
                new CompiledField.Builder("expirationDate", companion2.getDateTimeType()).build(),
                new CompiledField.Builder("description", companion.getStringType()).build(),
                new CompiledField.Builder("imageUrl", companion.getStringType()).build(),
                new CompiledField.Builder("offerDetails", OfferDetailsType.Companion.getOfferDetailsType()).selections(offerDetailsSelections).build(),
                new CompiledFragment.Builder("ExperienceRewardDetails", CollectionsKt.listOf("ExperienceRewardDetails")).selections(onExperienceRewardDetailsSelections).build(),
                new CompiledFragment.Builder("ForcedMonetaryRewardDetails", CollectionsKt.listOf("ForcedMonetaryRewardDetails")).selections(onForcedMonetaryRewardDetailsSelections).build(),
                new CompiledFragment.Builder("LotteryRewardDetails", CollectionsKt.listOf("LotteryRewardDetails")).selections(onLotteryRewardDetailsSelections).build(),
                new CompiledFragment.Builder("MonetaryRewardDetails", CollectionsKt.listOf("MonetaryRewardDetails")).selections(onMonetaryRewardDetailsSelections).build(),
                new CompiledFragment.Builder("ProductRewardDetails", CollectionsKt.listOf("ProductRewardDetails")).selections(onProductRewardDetailsSelections).build(),
                new CompiledFragment.Builder("ReservationRewardDetails", CollectionsKt.listOf("ReservationRewardDetails")).selections(onReservationRewardDetailsSelections).build(),
                new CompiledFragment.Builder("ShippingRewardDetails", CollectionsKt.listOf("ShippingRewardDetails")).selections(onShippingRewardDetailsSelections).build()
        );
        // Both strings read rewardId, but the first is the schema's argument name and the second
        // is the operation variable; they only happen to match.
        rootSelections = CollectionsKt.listOf(
                new CompiledField.Builder("rewardDetails", RewardDetailsType.Companion.getRewardDetailsType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("rewardId", new CompiledVariable("rewardId")).build())).selections(rewardDetailsSelections).build()
        );
    }

    private RewardDetailsQuery() {
    }

    /**
     * Returns the same root list each call.
     */
    public final List getRootSelections() {
        return rootSelections;
    }
}
