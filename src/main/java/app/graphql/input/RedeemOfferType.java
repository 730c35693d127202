package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "RedeemOffer". Both getters
 * return that same instance.
 * Output of redeemOffer. No document names it; the name pairs with the input RedeemOfferInput.
 */
public abstract class RedeemOfferType {
    public static final Companion Companion;

    private static final ObjectType redeemOfferType;

    public static final ObjectType getRedeemOfferType() {
        return redeemOfferType;
    }

    static {
        Companion = new Companion(null);
        // Created once during class initialization, after Companion.
        ObjectType type = (new ObjectType.Builder("RedeemOffer")).build();
        redeemOfferType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getRedeemOfferType() {
            return RedeemOfferType.getRedeemOfferType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
