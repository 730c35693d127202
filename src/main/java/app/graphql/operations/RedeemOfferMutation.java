/*
 * Describes the redeemOffer GraphQL mutation and the classes its result is held in. Each instance
 * carries one required OrderInput, which serializeVariables() hands to OfferInputAdapter as the
 * $offer variable, and equality and hashing follow that input. The response is parsed by
 * RedeemOfferAdapter, and Data wraps a nullable RedeemOffer with order fields and a raw list of
 * line items; OrderLineItem pairs a __typename with a FullOrderLineItem fragment. The text from
 * document() carries two fragment definitions after the operation.
 */
package app.graphql.operations;

import java.io.IOException;

import com.apollographql.apollo3.api.ObjectAdapter;

import app.data.fragment.FullOrderLineItem;
import app.graphql.adapter.RedeemOfferAdapter;
import app.graphql.adapter.OfferInputAdapter;
import app.graphql.input.MutationType;
import app.graphql.input.OrderInput;
import api.graphql.selections.RedeemOfferSelections;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Mutation;
import com.apollographql.apollo3.api.json.JsonWriter;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RedeemOfferMutation implements Mutation {
    /**
     * Fixed id, not derived from document() in this class, so it does not follow edits to the
     * mutation text on its own.
     */
    private static final String OPERATION_ID = "5203c9c134c123728e2e72be54effbe0de23739df9c6acec325c9b0df62ada9f";
    private static final String OPERATION_NAME = "redeemOffer";

    public static final Companion Companion = new Companion(null);
    /**
     * The only per-instance state; it is the value sent as $offer and the sole input to equals and
     * hashCode.
     */
    private final OrderInput offer;

    public RedeemOfferMutation(OrderInput offer) {
        // Rejects null at construction, so later methods use offer without a null test.
        Intrinsics.checkNotNullParameter(offer, "offer");
        this.offer = offer;
    }

    /**
     * Variables are written by OfferInputAdapter, which receives this whole mutation.
     * The document declares $offer as RedeemOfferInput!, a non-null variable, so a value must be
     * supplied.
     */
    @Override
    public void serializeVariables(JsonWriter writer, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Runs after both null checks; any IOException from the writer propagates to the caller
        // unchanged.
        OfferInputAdapter.INSTANCE.toJson(writer, customScalarAdapters, this);
    }

    @Override
    public Adapter adapter() {
        // RedeemOfferAdapter reads the response; each call builds a new wrapper around its shared
        // instance.
        return new ObjectAdapter<>(RedeemOfferAdapter.INSTANCE, false);
    }

    @Override
    public CompiledField rootField() {
        // The root is typed as the schema's mutation type through MutationType.Companion, with
        // selections from the root list of RedeemOfferSelections.
        return new CompiledField.Builder("data", MutationType.Companion.getMutationType()).selections(RedeemOfferSelections.INSTANCE.getRootSelections()).build();
    }

    @Override
    public String id() {
        return OPERATION_ID;
    }

    @Override
    public String document() {
        return Companion.document();
    }

    @Override
    public boolean equals(Object other) {
        // Two mutations are equal when their offers are equal, so instances built from equal
        // inputs are interchangeable as keys.
        if (this == other) {
            return true;
        }
        if (!(other instanceof RedeemOfferMutation)) {
            return false;
        }
        RedeemOfferMutation that = (RedeemOfferMutation) other;
        if (!Intrinsics.areEqual(offer, that.offer)) {
            return false;
        }
        return true;
    }

    public final OrderInput getOffer() {
        return offer;
    }

    public int hashCode() {
        // No null guard is needed because the constructor rejects a null offer; equal offers give
        // equal hashes, matching equals.
        return offer.hashCode();
    }

    @Override
    public String name() {
        return OPERATION_NAME;
    }

    public String toString() {
        return "RedeemOfferMutation(offer=" + offer + ")";
    }

    /**
     * Top-level result; redeemOffer may be null and then hashes to 0.
     */
    public static final class Data implements Mutation.Data {
        private final RedeemOffer redeemOffer;

        public Data(RedeemOffer redeemOffer) {
            this.redeemOffer = redeemOffer;
        }

        public final RedeemOffer getRedeemOffer() {
            return redeemOffer;
        }

        public int hashCode() {
            RedeemOffer redeemOffer = this.redeemOffer;
            return redeemOffer == null ? 0 : redeemOffer.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Data)) {
                return false;
            }
            Data that = (Data) other;
            if (!Intrinsics.areEqual(redeemOffer, that.redeemOffer)) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "Data(redeemOffer=" + redeemOffer + ")";
        }
    }

    public static final class Companion {
        // Synthetic Kotlin constructor used to create the companion instance
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final String document() {
            // Line items are selected through the FullOrderLineItem fragment, which in turn
            // spreads FullRewardSnapshot for each reward; __typename is requested beside each
            // spread, and GraphQL accepts the fragment definitions in any order after the
            // operation. Every part is a compile-time constant, so the same interned string comes
            // back on each call.
            return "mutation " + OPERATION_NAME + "($offer: RedeemOfferInput!) { redeemOffer(redeemOfferInput: $offer) { orderId loyaltyNumber orderNumber orderStatus fascia orderLineItemRefs orderLineItems { __typename ...FullOrderLineItem } } }  fragment FullRewardSnapshot on RedeemOfferRewardSnapshot { offerType rewardId purchaseDate expirationDate description couponNumber amount trackingNumber }  fragment FullOrderLineItem on RedeemOfferOrderLineItem { orderId offerId lineItemId lineItemStatus createdDate completedDate rewardSnapshot { __typename ...FullRewardSnapshot } }";
        }
    }

    /**
     * Order returned by the redemption; only loyaltyNumber is required, orderNumber is a boxed
     * Long that may be null, and both lists are raw and may be null.
     */
    public static final class RedeemOffer {
        private final String orderId;
        private final String loyaltyNumber;
        private final Long orderNumber;
        private final String orderStatus;
        private final String fascia;
        private final List orderLineItemRefs;
        private final List orderLineItems;

        public RedeemOffer(String orderId, String loyaltyNumber, Long orderNumber, String orderStatus, String fascia, List orderLineItemRefs, List orderLineItems) {
            // Throws at construction when loyaltyNumber is null; nothing else is checked, and the
            // lists are stored as the caller passed them.
            Intrinsics.checkNotNullParameter(loyaltyNumber, "loyaltyNumber");
            this.orderId = orderId;
            this.loyaltyNumber = loyaltyNumber;
            this.orderNumber = orderNumber;
            this.orderStatus = orderStatus;
            this.fascia = fascia;
            this.orderLineItemRefs = orderLineItemRefs;
            this.orderLineItems = orderLineItems;
        }

        public final String getFascia() {
            return fascia;
        }

        public final String getLoyaltyNumber() {
            return loyaltyNumber;
        }

        public final String getOrderId() {
            return orderId;
        }

        public final List getOrderLineItemRefs() {
            return orderLineItemRefs;
        }

        public final List getOrderLineItems() {
            return orderLineItems;
        }

        public final Long getOrderNumber() {
            return orderNumber;
        }

        public final String getOrderStatus() {
            return orderStatus;
        }

        public int hashCode() {
            String orderId = this.orderId;
            // A null orderId contributes 0 at the head of the fold; with every nullable field
            // null, loyaltyNumber is the only nonzero term and the result is its hash times 31 to
            // the fifth power, wrapping on int overflow.
            int result = ((orderId != null ? orderId.hashCode() : 0) * 31 + this.loyaltyNumber.hashCode()) * 31;
            Long orderNumber = this.orderNumber;
            result = (result + (orderNumber != null ? orderNumber.hashCode() : 0)) * 31;
            String orderStatus = this.orderStatus;
            result = (result + (orderStatus != null ? orderStatus.hashCode() : 0)) * 31;
            String fascia = this.fascia;
            result = (result + (fascia != null ? fascia.hashCode() : 0)) * 31;
            List orderLineItemRefs = this.orderLineItemRefs;
            result = (result + (orderLineItemRefs != null ? orderLineItemRefs.hashCode() : 0)) * 31;
            List orderLineItems = this.orderLineItems;
            return result + (orderLineItems != null ? orderLineItems.hashCode() : 0);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RedeemOffer)) {
                return false;
            }
            RedeemOffer that = (RedeemOffer) other;
            // areEqual makes each comparison null-safe, and the list fields compare element by
            // element through List.equals.
            if (!Intrinsics.areEqual(orderId, that.orderId)) {
                return false;
            }
            if (!Intrinsics.areEqual(loyaltyNumber, that.loyaltyNumber)) {
                return false;
            }
            if (!Intrinsics.areEqual(orderNumber, that.orderNumber)) {
                return false;
            }
            if (!Intrinsics.areEqual(orderStatus, that.orderStatus)) {
                return false;
            }
            if (!Intrinsics.areEqual(fascia, that.fascia)) {
                return false;
            }
            if (!Intrinsics.areEqual(orderLineItemRefs, that.orderLineItemRefs)) {
                return false;
            }
            if (!Intrinsics.areEqual(orderLineItems, that.orderLineItems)) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "RedeemOffer(orderId=" + orderId + ", loyaltyNumber=" + loyaltyNumber + ", orderNumber=" + orderNumber + ", orderStatus=" + orderStatus + ", fascia=" + fascia + ", orderLineItemRefs=" + orderLineItemRefs + ", orderLineItems=" + orderLineItems + ")";
        }
    }

    /**
     * One entry of orderLineItems: the GraphQL __typename alongside the fields read through the
     * FullOrderLineItem fragment, both required.
     */
    public static final class OrderLineItem {
        private final String typename;
        private final FullOrderLineItem fullOrderLineItem;

        public OrderLineItem(String typename, FullOrderLineItem fullOrderLineItem) {
            // The check reports the GraphQL name __typename rather than the Java field name, so a
            // failure message points at the schema field.
            Intrinsics.checkNotNullParameter(typename, "__typename");
            Intrinsics.checkNotNullParameter(fullOrderLineItem, "fullOrderLineItem");
            this.typename = typename;
            this.fullOrderLineItem = fullOrderLineItem;
        }

        public final FullOrderLineItem getFullOrderLineItem() {
            return fullOrderLineItem;
        }

        public final String getTypename() {
            return typename;
        }

        public int hashCode() {
            // Both fields are non-null, so the hash is the typename hash times 31 plus the
            // fragment's hash.
            return typename.hashCode() * 31 + fullOrderLineItem.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OrderLineItem)) {
                return false;
            }
            OrderLineItem that = (OrderLineItem) other;
            if (!Intrinsics.areEqual(typename, that.typename)) {
                return false;
            }
            if (!Intrinsics.areEqual(fullOrderLineItem, that.fullOrderLineItem)) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "OrderLineItem(__typename=" + typename + ", fullOrderLineItem=" + fullOrderLineItem + ")";
        }
    }
}
