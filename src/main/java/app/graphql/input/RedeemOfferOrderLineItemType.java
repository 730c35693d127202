/*
 * Exposes the Apollo ObjectType for RedeemOfferOrderLineItem as a static constant, created during
 * class initialization and reachable through the class or its Companion.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "RedeemOfferOrderLineItem". Both getters
 * return that same instance.
 */
public abstract class RedeemOfferOrderLineItemType {
    public static final Companion Companion;

    private static final ObjectType redeemOfferOrderLineItemType;

    public static final ObjectType getRedeemOfferOrderLineItemType() {
        return redeemOfferOrderLineItemType;
    }

    static {
        // The Companion is created before the type value, but neither depends on the other, so
        // this order has no effect.
        Companion = new Companion(null);
        ObjectType type = (new ObjectType.Builder("RedeemOfferOrderLineItem")).build();
        redeemOfferOrderLineItemType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getRedeemOfferOrderLineItemType() {
            return RedeemOfferOrderLineItemType.getRedeemOfferOrderLineItemType();
        }

        /**
         * The marker parameter is unused and only lets the static block call the private
         * constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
