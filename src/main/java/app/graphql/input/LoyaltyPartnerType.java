package app.graphql.input;

import h1.K_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "LoyaltyPartner". Both getters
 * return that same instance.
 */
public abstract class LoyaltyPartnerType {
    public static final Companion Companion;

    private static final K_2 loyaltyPartnerType;

    public static final K_2 getLoyaltyPartnerType() {
        return loyaltyPartnerType;
    }

    static {
        Companion = new Companion(null);
        // Created once during class initialization, after Companion.
        K_2 type = (new K_2.a_2("LoyaltyPartner")).a();
        loyaltyPartnerType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final K_2 getLoyaltyPartnerType() {
            return LoyaltyPartnerType.getLoyaltyPartnerType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
