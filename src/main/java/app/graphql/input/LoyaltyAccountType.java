package app.graphql.input;

import h1.K_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "LoyaltyAccount". Both getters
 * return that same instance.
 */
public abstract class LoyaltyAccountType {
    public static final Companion Companion;

    private static final K_2 loyaltyAccountType;

    public static final K_2 getLoyaltyAccountType() {
        return loyaltyAccountType;
    }

    static {
        Companion = new Companion(null);
        // Created once during class initialization, after Companion.
        K_2 type = (new K_2.a_2("LoyaltyAccount")).a();
        loyaltyAccountType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final K_2 getLoyaltyAccountType() {
            return LoyaltyAccountType.getLoyaltyAccountType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
