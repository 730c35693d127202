/*
 * Holds one "LoyaltyStats" ObjectType, built when the class initializes and returned by the static
 * getter and by the Companion's forwarding getter.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LoyaltyStatsType {
    public static final Companion Companion;

    private static final ObjectType loyaltyStatsType;

    public static final ObjectType getLoyaltyStatsType() {
        return loyaltyStatsType;
    }

    static {
        Companion = new Companion(null);
        ObjectType type = (new ObjectType.Builder("LoyaltyStats")).build();
        loyaltyStatsType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getLoyaltyStatsType() {
            return LoyaltyStatsType.getLoyaltyStatsType();
        }

        /**
         * The static initializer calls this with null to make the Companion; the body only chains
         * to the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
