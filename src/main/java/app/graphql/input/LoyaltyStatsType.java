package app.graphql.input;

import h1.K_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "LoyaltyStats". Both getters
 * return it.
 */
public abstract class LoyaltyStatsType {
    public static final Companion Companion;

    private static final K_2 loyaltyStatsType;

    public static final K_2 getLoyaltyStatsType() {
        return loyaltyStatsType;
    }

    static {
        Companion = new Companion(null);
        // Created once during class initialization, after Companion.
        K_2 type = (new K_2.a_2("LoyaltyStats")).a();
        loyaltyStatsType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final K_2 getLoyaltyStatsType() {
            return LoyaltyStatsType.getLoyaltyStatsType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
