/*
 * Keeps the ObjectType for "LoyaltyPartner" in a static final field filled by the static
 * initializer; the static getter and the Companion getter return it unchanged.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LoyaltyPartnerType {
    public static final Companion Companion;

    private static final ObjectType loyaltyPartnerType;

    public static final ObjectType getLoyaltyPartnerType() {
        return loyaltyPartnerType;
    }

    static {
        Companion = new Companion(null);
        // The builder gets just the type name, and build() produces the object held for the life
        // of the class.
        ObjectType type = (new ObjectType.Builder("LoyaltyPartner")).build();
        loyaltyPartnerType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getLoyaltyPartnerType() {
            return LoyaltyPartnerType.getLoyaltyPartnerType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
