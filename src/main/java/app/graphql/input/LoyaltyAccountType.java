/*
 * Builds a single ObjectType named "LoyaltyAccount" at class initialization and exposes it through
 * the static getter and through the Companion, which calls that getter.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LoyaltyAccountType {
    public static final Companion Companion;

    private static final ObjectType loyaltyAccountType;

    public static final ObjectType getLoyaltyAccountType() {
        return loyaltyAccountType;
    }

    static {
        Companion = new Companion(null);
        ObjectType type = (new ObjectType.Builder("LoyaltyAccount")).build();
        loyaltyAccountType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getLoyaltyAccountType() {
            return LoyaltyAccountType.getLoyaltyAccountType();
        }

        /**
         * Used by the static initializer with a null marker; it does nothing beyond calling the
         * private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
