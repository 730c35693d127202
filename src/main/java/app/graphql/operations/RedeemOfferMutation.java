package app.graphql.operations;

import app.data.fragment.FullOrderLineItem;
import app.graphql.adapter.RedeemOfferAdapter;
import app.graphql.adapter.RedeemOfferVariablesAdapter;
import app.graphql.input.MutationType;
import app.graphql.input.OrderInput;
import api.graphql.selections.RedeemOfferSelections;
import h1.Adapter;
import h1.Adapters;
import h1.CompiledField;
import h1.CustomScalarAdapters;
import h1.Mutation;
import l1.JsonWriter;

import java.util.List;

import sb.DefaultConstructorMarker;
import sb.Intrinsics;

/**
 * Mutation that carries one OrderInput. Unlike the stateless queries, its equality and hash depend
 * on offer, so two mutations built from equal offers compare equal.
 */
public final class RedeemOfferMutation implements Mutation {
    private static final String OPERATION_ID = "5203c9c134c123728e2e72be54effbe0de23739df9c6acec325c9b0df62ada9f";
    private static final String OPERATION_NAME = "redeemOffer";

    public static final Companion Companion = new Companion(null);
    private final OrderInput offer;

    public RedeemOfferMutation(OrderInput offer) {
        Intrinsics.f(offer, "offer");
        this.offer = offer;
    }

    /**
     * Variables are written by RedeemOfferVariablesAdapter, which receives this whole mutation.
     * The document declares $offer as RedeemOfferInput!, a non-null variable, so a value must be
     * supplied.
     */
    @Override
    public void a(JsonWriter writer, CustomScalarAdapters customScalarAdapters) {
        Intrinsics.f(writer, "writer");
        Intrinsics.f(customScalarAdapters, "customScalarAdapters");
        RedeemOfferVariablesAdapter.INSTANCE.write(writer, customScalarAdapters, this);
    }

    @Override
    public Adapter b() {
        return Adapters.d(RedeemOfferAdapter.INSTANCE, false, 1, null);
    }

    @Override
    public CompiledField c() {
        // The root type here is the mutation type, not the query type, and the selections come
        // from getRootSelections().
        return new CompiledField.Builder("data", MutationType.INSTANCE.getMutationType()).d(RedeemOfferSelections.INSTANCE.getRootSelections()).b();
    }

    @Override
    public String d() {
        return OPERATION_ID;
    }

    @Override
    public String e() {
        return Companion.document();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RedeemOfferMutation)) {
            return false;
        }
        RedeemOfferMutation that = (RedeemOfferMutation) other;
        if (!Intrinsics.a(offer, that.offer)) {
            return false;
        }
        return true;
    }

    public final OrderInput getOffer() {
        return offer;
    }

    /**
     * offer is dereferenced with no null check, so a null offer would throw NullPointerException
     * here.
     */
    public int hashCode() {
        return offer.hashCode();
    }

    @Override
    public String name() {
        return OPERATION_NAME;
    }

    public String toString() {
        return "RedeemOfferMutation(offer=" + offer + ")";
    }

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
            if (!Intrinsics.a(redeemOffer, that.redeemOffer)) {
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

        /**
         * FullOrderLineItem spreads FullRewardSnapshot, so both fragment definitions must stay in
         * this text. GraphQL rejects a document whose spreads name an undefined fragment, and it
         * also rejects one that defines a fragment it never uses.
         */
        public final String document() {
            return "mutation " + OPERATION_NAME + "($offer: RedeemOfferInput!) { redeemOffer(redeemOfferInput: $offer) { orderId loyaltyNumber orderNumber orderStatus fascia orderLineItemRefs orderLineItems { __typename ...FullOrderLineItem } } }  fragment FullRewardSnapshot on RedeemOfferRewardSnapshot { offerType rewardId purchaseDate expirationDate description couponNumber amount trackingNumber }  fragment FullOrderLineItem on RedeemOfferOrderLineItem { orderId offerId lineItemId lineItemStatus createdDate completedDate rewardSnapshot { __typename ...FullRewardSnapshot } }";
        }
    }

    /**
     * Only loyaltyNumber is hashed without a null check, so it must be non-null. Every other field
     * may be null, including the boxed orderNumber and both lists.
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
            Intrinsics.f(loyaltyNumber, "loyaltyNumber");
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

        /**
         * Each null field adds 0 before the next multiply by 31. Example: orderId null and
         * loyaltyNumber "1" (hash 49) start at (0*31+49)*31 = 1519.
         */
        public int hashCode() {
            String orderId = this.orderId;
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
            if (!Intrinsics.a(orderId, that.orderId)) {
                return false;
            }
            if (!Intrinsics.a(loyaltyNumber, that.loyaltyNumber)) {
                return false;
            }
            if (!Intrinsics.a(orderNumber, that.orderNumber)) {
                return false;
            }
            if (!Intrinsics.a(orderStatus, that.orderStatus)) {
                return false;
            }
            if (!Intrinsics.a(fascia, that.fascia)) {
                return false;
            }
            if (!Intrinsics.a(orderLineItemRefs, that.orderLineItemRefs)) {
                return false;
            }
            if (!Intrinsics.a(orderLineItems, that.orderLineItems)) {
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
     * Pairs the __typename requested beside the fragment spread with the parsed FullOrderLineItem
     * data. Both are hashed without null checks, so neither may be null.
     */
    public static final class OrderLineItem {
        private final String typename;
        private final FullOrderLineItem fullOrderLineItem;

        public OrderLineItem(String typename, FullOrderLineItem fullOrderLineItem) {
            // The label is "__typename", the GraphQL field name, not the Java field name typename.
            Intrinsics.f(typename, "__typename");
            Intrinsics.f(fullOrderLineItem, "fullOrderLineItem");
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
            if (!Intrinsics.a(typename, that.typename)) {
                return false;
            }
            if (!Intrinsics.a(fullOrderLineItem, that.fullOrderLineItem)) {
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
