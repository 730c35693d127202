/*
 * Converts loyalty GraphQL results for account status, enrollment, reward wallet, offer redemption
 * and reward details into core loyalty models, and turns a core redeem input into an OrderInput.
 * Each public lambda forwards to a private converter that unwraps the payload; wallets, offers and
 * details then go through public builders, which call smaller builders for line items, snapshots
 * and reward variants. Type and status text is matched to enum constants ignoring case, with a
 * fixed fallback constant. Date strings are parsed into Instants with a current-time fallback,
 * while Instants shown to users are formatted as text.
 */
package account.mapping;

import app.data.fragment.FullOrderLineItem;
import app.data.fragment.RewardSnapshot;

import app.graphql.input.OrderInput;
import app.graphql.input.RedeemOfferDetailInput;

import app.graphql.operations.EnrollLoyaltyAccountMutation;
import app.graphql.operations.LoyaltyAccountQuery;
import app.graphql.operations.RedeemOfferMutation;
import app.graphql.operations.RewardDetailsQuery;
import app.graphql.operations.RewardWalletQuery;

import app.mapper.LoyaltyMapperKt;

import com.vallario.core.model.loyalty.LoyaltyOfferDetails;
import com.vallario.core.model.loyalty.LoyaltyOnEventMonetaryRewardDetails;
import com.vallario.core.model.loyalty.LoyaltyOnEventRewardDetails;
import com.vallario.core.model.loyalty.LoyaltyOnProductRewardDetails;
import com.vallario.core.model.loyalty.LoyaltyOnReservationOrShippingRewardDetails;
import com.vallario.core.model.loyalty.LoyaltyOrderLineItem;
import com.vallario.core.model.loyalty.LoyaltyProductDetails;
import com.vallario.core.model.loyalty.LoyaltyRedeemOffer;
import com.vallario.core.model.loyalty.LoyaltyRedeemOfferDetailInput;
import com.vallario.core.model.loyalty.LoyaltyRedeemOfferInput;
import com.vallario.core.model.loyalty.LoyaltyRewardSnapshot;
import com.vallario.core.model.loyalty.LoyaltyRewardStatusType;
import com.vallario.core.model.loyalty.LoyaltyRewardType;
import com.vallario.core.model.loyalty.LoyaltyRewardsDetails;
import com.vallario.core.model.loyalty.LoyaltyRewardsWallet;
import com.vallario.core.model.loyalty.LoyaltyStatusData;
import com.vallario.core.model.order.OrderStatus;
import com.vallario.core.model.util.UiDataMappingKt;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import kotlinx.datetime.Instant;
import kotlinx.datetime.Clock;
import kotlinx.datetime.InstantKt;

/**
 * Mapper functions that turn loyalty GraphQL results into core loyalty models. Each Function1 field
 * wraps one of the public lambda methods, and a missing payload at any level maps to null rather
 * than to a default object.
 */
public abstract class LoyaltyMappers2 {
    private static final Function1 booleanMapper;
    private static final Function1 redeemOfferMapper;
    private static final Function1 rewardsDetailsMapper;
    private static final Function1 statusDataMapper;
    private static final Function1 walletListMapper;

    static {
        // Each lambda casts its untyped argument to the operation data type of its target method,
        // so invoking a mapper with any other non-null type throws ClassCastException; a null
        // argument passes the cast and reaches the converter's null handling.
        statusDataMapper = given -> statusDataLambda((LoyaltyAccountQuery.Data) given);
        booleanMapper = given -> booleanLambda((EnrollLoyaltyAccountMutation.EnrollLoyaltyAccountData) given);
        walletListMapper = given -> walletListLambda((RewardWalletQuery.RewardWalletData) given);
        redeemOfferMapper = given -> redeemOfferLambda((RedeemOfferMutation.Data) given);
        rewardsDetailsMapper = given -> rewardsDetailsLambda((RewardDetailsQuery.Data) given);
    }

    /**
     * Builds one wallet entry in which no string is null: a missing id, description, image URL or
     * status text becomes "" and a missing amount becomes 0.0. The item itself must be non-null,
     * as its getters are called directly.
     */
    public static final LoyaltyRewardsWallet toRewardsWallet(RewardWalletQuery.RewardWalletItem rewardWalletItem) {
        String rewardTypeName = rewardWalletItem.getRewardType();
        // Stays UNKNOWN when the type text is null or when StringsKt.equals (ignoring case) accepts no constant name.
        // Otherwise the first constant in declaration order that StringsKt.equals (ignoring case) accepts wins, so reordering
        // the enum can change the result.
        LoyaltyRewardType rewardType = LoyaltyRewardType.UNKNOWN;
        if (rewardTypeName != null) {
            LoyaltyRewardType matchedType = null;
            for (LoyaltyRewardType candidate : LoyaltyRewardType.values()) {
                if (StringsKt.equals(candidate.name(), rewardTypeName, true)) {
                    matchedType = candidate;
                    break;
                }
            }
            if (matchedType != null) {
                rewardType = matchedType;
            }
        }
        String rewardId = rewardWalletItem.getRewardId();
        if (rewardId == null) {
            rewardId = "";
        }
        String description = rewardWalletItem.getDescription();
        if (description == null) {
            description = "";
        }
        // Reads getDescription a second time, so this argument always equals description.
        String secondDescription = rewardWalletItem.getDescription();
        if (secondDescription == null) {
            secondDescription = "";
        }
        String imageUrl = rewardWalletItem.getImageUrl();
        if (imageUrl == null) {
            imageUrl = "";
        }
        String statusName = rewardWalletItem.getRewardStatus();
        // Same case-insensitive lookup as the reward type, with UNKNOWN when nothing matches; the
        // raw status text is kept separately below, so the sent wording survives even when the
        // enum falls back.
        LoyaltyRewardStatusType rewardStatus = LoyaltyRewardStatusType.UNKNOWN;
        if (statusName != null) {
            LoyaltyRewardStatusType matchedStatus = null;
            for (LoyaltyRewardStatusType candidate : LoyaltyRewardStatusType.values()) {
                if (StringsKt.equals(candidate.name(), statusName, true)) {
                    matchedStatus = candidate;
                    break;
                }
            }
            if (matchedStatus != null) {
                rewardStatus = matchedStatus;
            }
        }
        String rewardStatusText = rewardWalletItem.getRewardStatus();
        if (rewardStatusText == null) {
            rewardStatusText = "";
        }
        Double amount = rewardWalletItem.getAmount();
        // A null amount maps to 0.0 and any other value is unboxed as is, so a missing amount and
        // an amount of 0 look the same to callers.
        double amountValue = amount != null ? amount.doubleValue() : 0.0;
        return new LoyaltyRewardsWallet(rewardType, rewardId, description, secondDescription, imageUrl, rewardStatus, rewardStatusText, amountValue);
    }

    /**
     * Copies every offer detail, in order, into a RedeemOfferDetailInput with the same offer id
     * and quantity, and wraps the list in an OrderInput; an empty detail list gives an OrderInput
     * holding an empty list.
     */
    public static final OrderInput toRedeemOfferInputs(LoyaltyRedeemOfferInput loyaltyRedeemOfferInput) {
        Iterable iterable = (Iterable) loyaltyRedeemOfferInput.getOfferDetails();
        // collectionSizeOrDefault gives the source size when it is a Collection and 10 otherwise;
        // it only sets the initial capacity and does not limit the list.
        ArrayList inputs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (LoyaltyRedeemOfferDetailInput detailInput : (Iterable<LoyaltyRedeemOfferDetailInput>) iterable) {
            inputs.add(new RedeemOfferDetailInput(detailInput.getOfferId(), detailInput.getQuantity()));
        }
        return new OrderInput(inputs);
    }

    public static List walletListLambda(RewardWalletQuery.RewardWalletData data) {
        return toWalletList(data);
    }

    /**
     * Produces "city, state postal" text; for example Springfield, IL and 62701 give "Springfield,
     * IL 62701". A null part is written as the word null by string concatenation.
     */
    private static final String formatAddress(RewardDetailsQuery.LocationAddress locationAddress) {
        return locationAddress.getCity() + ", " + locationAddress.getStateProvince() + " " + locationAddress.getPostalCode();
    }

    /**
     * Returns the enrollment flag as sent, and false when the data or the flag is missing, so a
     * missing answer and an explicit false give the same result.
     */
    private static final boolean toFlag(EnrollLoyaltyAccountMutation.EnrollLoyaltyAccountData data) {
        if (data != null) {
            Boolean enrolled = data.getEnrollLoyaltyAccount();
            if (enrolled != null) {
                return enrolled;
            }
        }
        return false;
    }

    public static boolean booleanLambda(EnrollLoyaltyAccountMutation.EnrollLoyaltyAccountData data) {
        return toFlag(data);
    }

    public static LoyaltyRewardsDetails rewardsDetailsLambda(RewardDetailsQuery.Data data) {
        return toRewardsDetails(data);
    }

    public static LoyaltyStatusData statusDataLambda(LoyaltyAccountQuery.Data data) {
        return toStatusData(data);
    }

    /**
     * Delegates to LoyaltyMapperKt.toLoyaltyStatusData only when both the data and its loyalty
     * account are present.
     */
    private static final LoyaltyStatusData toStatusData(LoyaltyAccountQuery.Data data) {
        LoyaltyAccountQuery.LoyaltyAccount account = data != null ? data.getLoyaltyAccount() : null;
        return account != null ? LoyaltyMapperKt.toLoyaltyStatusData(account) : null;
    }

    /**
     * Returns null, not an empty list, when the data or its rewardWallet is null. Otherwise every
     * item left after filterNotNull is passed to toRewardsWallet in order, and each item must be
     * non-null.
     */
    private static final List toWalletList(RewardWalletQuery.RewardWalletData data) {
        ArrayList wallets = null;
        List rewardWallet;
        List items;
        // The assignment inside the condition reads getRewardWallet once. Null entries are dropped
        // before mapping, so a wallet of [a, null, b] yields two entries in the same order.
        if (data != null && (rewardWallet = data.getRewardWallet()) != null) {
            items = CollectionsKt.filterNotNull((Iterable) rewardWallet);
        } else {
            items = null;
        }
        if (items != null) {
            Iterable iterable = (Iterable) items;
            wallets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (RewardWalletQuery.RewardWalletItem item : (Iterable<RewardWalletQuery.RewardWalletItem>) iterable) {
                wallets.add(toRewardsWallet(item));
            }
        }
        return wallets;
    }

    public static LoyaltyRedeemOffer redeemOfferLambda(RedeemOfferMutation.Data data) {
        return toRedeemOffer(data);
    }

    private static final LoyaltyRedeemOffer toRedeemOffer(RedeemOfferMutation.Data data) {
        RedeemOfferMutation.RedeemOffer offer = data != null ? data.getRedeemOffer() : null;
        // Hands the redeemOffer payload to redeemOffer only when it is present.
        return offer != null ? redeemOffer(offer) : null;
    }

    private static final LoyaltyRewardsDetails toRewardsDetails(RewardDetailsQuery.Data data) {
        RewardDetailsQuery.RewardDetails details = data != null ? data.getRewardDetails() : null;
        // Hands the rewardDetails payload to rewardsDetails only when it is present.
        return details != null ? rewardsDetails(details) : null;
    }

    public static final Function1<EnrollLoyaltyAccountMutation.EnrollLoyaltyAccountData, Boolean> getBooleanMapper() {
        return booleanMapper;
    }

    public static final Function1<LoyaltyAccountQuery.Data, LoyaltyStatusData> getStatusDataMapper() {
        return statusDataMapper;
    }

    /**
     * These three getters return a raw Function1: the caller must pass RewardWalletQuery,
     * RedeemOfferMutation or RewardDetailsQuery data respectively, or the cast inside the lambda
     * throws.
     */
    public static final Function1 getWalletListMapper() {
        return walletListMapper;
    }

    public static final Function1 getRedeemOfferMapper() {
        return redeemOfferMapper;
    }

    public static final Function1 getRewardsDetailsMapper() {
        return rewardsDetailsMapper;
    }

    /**
     * rewardsDetails calls these small constructors with nulls when the matching GraphQL part is
     * absent, so the resulting objects can hold only null fields.
     */
    public static final LoyaltyOnEventMonetaryRewardDetails monetaryRewardDetails(Double amount, String couponNumber) {
        return new LoyaltyOnEventMonetaryRewardDetails(amount, couponNumber);
    }

    public static final LoyaltyOnEventRewardDetails eventRewardDetails(String trackingNumber, String carrierType) {
        return new LoyaltyOnEventRewardDetails(trackingNumber, carrierType);
    }

    /**
     * Copies the product reward fields as given, nulls included. The address, the two pick-up
     * dates and the nested product details are only derived when their source is present and are
     * null otherwise.
     */
    public static final LoyaltyOnProductRewardDetails productRewardDetails(RewardDetailsQuery.OnProductRewardDetails details) {
        String locationNumber = details.getLocationNumber();
        String locationName = details.getLocationName();
        String banner = details.getBanner();
        RewardDetailsQuery.LocationAddress locationAddress = details.getLocationAddress();
        String address = locationAddress == null ? null : formatAddress(locationAddress);
        String productId = details.getProductId();
        String size = details.getSize();
        String productOrderNumber = details.getProductOrderNumber();
        String sku = details.getSku();
        Instant pickUpStart = details.getPickUpLocalStartDateTime();
        // Pick-up dates become display text with pattern "MM/dd/yyyy", a four-digit year, through
        // UiDataMappingKt.formatInstant.
        String pickUpStartText = pickUpStart == null ? null : UiDataMappingKt.formatInstant(pickUpStart, "MM/dd/yyyy");
        Instant pickUpEnd = details.getPickUpLocalEndDateTime();
        String pickUpEndText = pickUpEnd == null ? null : UiDataMappingKt.formatInstant(pickUpEnd, "MM/dd/yyyy");
        RewardDetailsQuery.ProductDetails productDetails = details.getProductDetails();
        return new LoyaltyOnProductRewardDetails(locationNumber, locationName, banner, address, productId, size, productOrderNumber, sku, pickUpStartText, pickUpEndText, productDetails == null ? null : productDetails(productDetails));
    }

    public static final LoyaltyOnReservationOrShippingRewardDetails reservationOrShippingRewardDetails(String couponNumber) {
        return new LoyaltyOnReservationOrShippingRewardDetails(couponNumber);
    }

    public static final LoyaltyOfferDetails offerDetails(RewardDetailsQuery.OfferDetails offerDetails) {
        return new LoyaltyOfferDetails(offerDetails.getTermsAndConditions(), offerDetails.getImageUrl(), offerDetails.getTitle(), offerDetails.getDescription());
    }

    /**
     * Returns null when the list is missing, otherwise one LoyaltyOrderLineItem per non-null entry
     * in source order, so [x, null] yields one item. Every entry must carry a non-null full order
     * line item, as getFullOrderLineItem is dereferenced directly for each field.
     */
    public static final List orderLineItems(List lineItems) {
        if (lineItems != null) {
            List items = CollectionsKt.filterNotNull((Iterable) lineItems);
            if (items != null) {
                Iterable iterable = (Iterable) items;
                ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (RedeemOfferMutation.OrderLineItem item : (Iterable<RedeemOfferMutation.OrderLineItem>) iterable) {
                    String orderId = item.getFullOrderLineItem().getOrderId();
                    String offerId = item.getFullOrderLineItem().getOfferId();
                    String lineItemId = item.getFullOrderLineItem().getLineItemId();
                    String lineItemStatus = item.getFullOrderLineItem().getLineItemStatus();
                    String createdDate = item.getFullOrderLineItem().getCreatedDate();
                    Instant createdInstant;
                    // Missing dates fall back to the current time; unparsable text makes toInstant throw.
                    if (createdDate == null || (createdInstant = InstantKt.toInstant(createdDate)) == null) {
                        createdInstant = Clock.System.INSTANCE.now();
                    }
                    String completedDate = item.getFullOrderLineItem().getCompletedDate();
                    Instant completedInstant;
                    // The completed date falls back the same way, but with its own now() call, so
                    // when both dates are missing the two instants come from separate clock reads.
                    if (completedDate == null || (completedInstant = InstantKt.toInstant(completedDate)) == null) {
                        completedInstant = Clock.System.INSTANCE.now();
                    }
                    // rewardSnapshot never returns null, so each line item gets a snapshot even
                    // when no reward data was sent.
                    LoyaltyRewardSnapshot snapshot = rewardSnapshot(item.getFullOrderLineItem().getRewardSnapshot());
                    result.add(new LoyaltyOrderLineItem(orderId, offerId, lineItemId, lineItemStatus, createdInstant, completedInstant, snapshot));
                }
                return result;
            }
        }
        return null;
    }

    public static final LoyaltyProductDetails productDetails(RewardDetailsQuery.ProductDetails productDetails) {
        return new LoyaltyProductDetails(productDetails.getDisplayName());
    }

    /**
     * Copies the order fields and the line item references as given and maps the line items
     * through orderLineItems, which yields null when the source list is missing.
     */
    public static final LoyaltyRedeemOffer redeemOffer(RedeemOfferMutation.RedeemOffer offer) {
        String orderId = offer.getOrderId();
        String loyaltyNumber = offer.getLoyaltyNumber();
        Long orderNumber = offer.getOrderNumber();
        String statusName = offer.getOrderStatus();
        // Unknown status names fall back to CANCELLED.
        OrderStatus orderStatus = OrderStatus.CANCELLED;
        if (statusName != null) {
            OrderStatus matchedStatus = null;
            // The first OrderStatus constant in declaration order that StringsKt.equals (ignoring case) accepts wins.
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
        String fascia = offer.getFascia();
        List orderLineItemRefs = offer.getOrderLineItemRefs();
        List lineItems = orderLineItems(offer.getOrderLineItems());
        return new LoyaltyRedeemOffer(orderId, loyaltyNumber, orderNumber, orderStatus, fascia, orderLineItemRefs, lineItems);
    }

    /**
     * Never returns null. When the holder or its inner snapshot is missing, every string and the
     * amount are null and both dates come from Clock.System.now(). getFullRewardSnapshot is called again
     * for each field instead of being read once.
     */
    public static final LoyaltyRewardSnapshot rewardSnapshot(FullOrderLineItem.RewardSnapshot snapshotHolder) {
        RewardSnapshot snapshot;
        // Each field repeats the holder and snapshot checks on its own, reassigning snapshot each
        // time, so a null holder, a null snapshot and a null field all give null for the string
        // and amount fields.
        String offerType = snapshotHolder != null && (snapshot = snapshotHolder.getFullRewardSnapshot()) != null ? snapshot.getOfferType() : null;
        String rewardId = snapshotHolder != null && (snapshot = snapshotHolder.getFullRewardSnapshot()) != null ? snapshot.getRewardId() : null;
        String purchaseDate;
        Instant purchaseInstant;
        // Falls back to Clock.System.now() when the holder, the snapshot or the purchase date text is
        // missing; unparsable text makes toInstant throw.
        if (snapshotHolder == null || (snapshot = snapshotHolder.getFullRewardSnapshot()) == null || (purchaseDate = snapshot.getPurchaseDate()) == null || (purchaseInstant = InstantKt.toInstant(purchaseDate)) == null) {
            purchaseInstant = Clock.System.INSTANCE.now();
        }
        String expirationDate;
        Instant expirationInstant;
        // The expiration date has its own now() fallback, separate from the purchase date's clock
        // read.
        if (snapshotHolder == null || (snapshot = snapshotHolder.getFullRewardSnapshot()) == null || (expirationDate = snapshot.getExpirationDate()) == null || (expirationInstant = InstantKt.toInstant(expirationDate)) == null) {
            expirationInstant = Clock.System.INSTANCE.now();
        }
        String description = snapshotHolder != null && (snapshot = snapshotHolder.getFullRewardSnapshot()) != null ? snapshot.getDescription() : null;
        String couponNumber = snapshotHolder != null && (snapshot = snapshotHolder.getFullRewardSnapshot()) != null ? snapshot.getCouponNumber() : null;
        Long amount = snapshotHolder != null && (snapshot = snapshotHolder.getFullRewardSnapshot()) != null ? snapshot.getAmount() : null;
        String trackingNumber = snapshotHolder != null && (snapshot = snapshotHolder.getFullRewardSnapshot()) != null ? snapshot.getTrackingNumber() : null;
        return new LoyaltyRewardSnapshot(offerType, rewardId, purchaseInstant, expirationInstant, description, couponNumber, amount, trackingNumber);
    }

    /**
     * Keeps both the raw text and the matched enum for the reward type and status, each enum
     * falling back to UNKNOWN. Offer and product details are null when their part is missing, but
     * the experience, forced monetary, lottery, monetary, reservation and shipping variants are
     * built every time, with null fields when their part is absent.
     */
    public static final LoyaltyRewardsDetails rewardsDetails(RewardDetailsQuery.RewardDetails rewardDetails) {
        String rewardId = rewardDetails.getRewardId();
        String offerId = rewardDetails.getOfferId();
        // The first read keeps the raw type text for the model; the second feeds the enum lookup
        // below.
        String rewardTypeText = rewardDetails.getRewardType();
        String rewardTypeName = rewardDetails.getRewardType();
        LoyaltyRewardType rewardType = LoyaltyRewardType.UNKNOWN;
        if (rewardTypeName != null) {
            LoyaltyRewardType matchedType = null;
            for (LoyaltyRewardType candidate : LoyaltyRewardType.values()) {
                if (StringsKt.equals(candidate.name(), rewardTypeName, true)) {
                    matchedType = candidate;
                    break;
                }
            }
            if (matchedType != null) {
                rewardType = matchedType;
            }
        }
        // The raw status text is kept alongside the matched enum and, unlike in toRewardsWallet,
        // stays null rather than becoming "".
        String rewardStatusText = rewardDetails.getRewardStatus();
        String statusName = rewardDetails.getRewardStatus();
        LoyaltyRewardStatusType rewardStatus = LoyaltyRewardStatusType.UNKNOWN;
        if (statusName != null) {
            LoyaltyRewardStatusType matchedStatus = null;
            for (LoyaltyRewardStatusType candidate : LoyaltyRewardStatusType.values()) {
                if (StringsKt.equals(candidate.name(), statusName, true)) {
                    matchedStatus = candidate;
                    break;
                }
            }
            if (matchedStatus != null) {
                rewardStatus = matchedStatus;
            }
        }
        Instant expiration = rewardDetails.getExpirationDate();
        // Expiration uses the pattern "MM/dd/YY", not the "MM/dd/yyyy" of the pick-up dates, so
        // the two kinds of date are formatted with different patterns.
        String expirationText = expiration == null ? null : UiDataMappingKt.formatInstant(expiration, "MM/dd/YY");
        String description = rewardDetails.getDescription();
        String imageUrl = rewardDetails.getImageUrl();
        RewardDetailsQuery.OfferDetails offerDetails = rewardDetails.getOfferDetails();
        LoyaltyOfferDetails loyaltyOfferDetails = offerDetails == null ? null : offerDetails(offerDetails);
        RewardDetailsQuery.OnExperienceRewardDetails experienceDetails = rewardDetails.getOnExperienceRewardDetails();
        String experienceTrackingNumber = experienceDetails == null ? null : experienceDetails.getTrackingNumber();
        RewardDetailsQuery.OnExperienceRewardDetails experienceDetailsAgain = rewardDetails.getOnExperienceRewardDetails();
        // Built even when the experience part is null, giving an object with a null tracking
        // number and carrier type rather than null.
        LoyaltyOnEventRewardDetails experienceRewardDetails = eventRewardDetails(experienceTrackingNumber, experienceDetailsAgain == null ? null : experienceDetailsAgain.getCarrierType());
        RewardDetailsQuery.OnForcedMonetaryRewardDetails forcedMonetaryDetails = rewardDetails.getOnForcedMonetaryRewardDetails();
        Double forcedAmount = forcedMonetaryDetails == null ? null : forcedMonetaryDetails.getAmount();
        RewardDetailsQuery.OnForcedMonetaryRewardDetails forcedMonetaryDetailsAgain = rewardDetails.getOnForcedMonetaryRewardDetails();
        // Forced monetary and plain monetary parts both become LoyaltyOnEventMonetaryRewardDetails
        // and are told apart only by their constructor slot.
        LoyaltyOnEventMonetaryRewardDetails forcedMonetaryRewardDetails = monetaryRewardDetails(forcedAmount, forcedMonetaryDetailsAgain == null ? null : forcedMonetaryDetailsAgain.getCouponNumber());
        RewardDetailsQuery.OnLotteryRewardDetails lotteryDetails = rewardDetails.getOnLotteryRewardDetails();
        String lotteryTrackingNumber = lotteryDetails == null ? null : lotteryDetails.getTrackingNumber();
        RewardDetailsQuery.OnLotteryRewardDetails lotteryDetailsAgain = rewardDetails.getOnLotteryRewardDetails();
        // Lottery details use the same event model as experience details and are likewise built
        // even when absent.
        LoyaltyOnEventRewardDetails lotteryRewardDetails = eventRewardDetails(lotteryTrackingNumber, lotteryDetailsAgain == null ? null : lotteryDetailsAgain.getCarrierType());
        RewardDetailsQuery.OnMonetaryRewardDetails monetaryDetails = rewardDetails.getOnMonetaryRewardDetails();
        Double monetaryAmount = monetaryDetails == null ? null : monetaryDetails.getAmount();
        RewardDetailsQuery.OnMonetaryRewardDetails monetaryDetailsAgain = rewardDetails.getOnMonetaryRewardDetails();
        LoyaltyOnEventMonetaryRewardDetails monetaryRewardDetails = monetaryRewardDetails(monetaryAmount, monetaryDetailsAgain == null ? null : monetaryDetailsAgain.getCouponNumber());
        RewardDetailsQuery.OnProductRewardDetails productDetails = rewardDetails.getOnProductRewardDetails();
        // Unlike the event and monetary variants, product details stay null when the part is
        // missing.
        LoyaltyOnProductRewardDetails productRewardDetails = productDetails == null ? null : productRewardDetails(productDetails);
        RewardDetailsQuery.OnReservationRewardDetails reservationDetails = rewardDetails.getOnReservationRewardDetails();
        // Reservation and shipping share LoyaltyOnReservationOrShippingRewardDetails and are told
        // apart only by constructor position; each holds just the coupon number, null when its
        // part is missing.
        LoyaltyOnReservationOrShippingRewardDetails reservationRewardDetails = reservationOrShippingRewardDetails(reservationDetails == null ? null : reservationDetails.getCouponNumber());
        RewardDetailsQuery.OnShippingRewardDetails shippingDetails = rewardDetails.getOnShippingRewardDetails();
        LoyaltyOnReservationOrShippingRewardDetails shippingRewardDetails = reservationOrShippingRewardDetails(shippingDetails == null ? null : shippingDetails.getCouponNumber());
        return new LoyaltyRewardsDetails(rewardId, offerId, rewardType, rewardTypeText, rewardStatus, rewardStatusText, expirationText, description, imageUrl, loyaltyOfferDetails, experienceRewardDetails, forcedMonetaryRewardDetails, lotteryRewardDetails, monetaryRewardDetails, productRewardDetails, reservationRewardDetails, shippingRewardDetails);
    }
}
