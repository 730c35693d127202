/*
 * Provides one ObjectType named "LoyaltyPointsHistoryEntry", created once during class
 * initialization; callers can read it through the static getter or the Companion, whose getter
 * forwards to the static one.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LoyaltyPointsHistoryEntryType {
    public static final Companion Companion;

    private static final ObjectType loyaltyPointsHistoryEntryType;

    public static final ObjectType getLoyaltyPointsHistoryEntryType() {
        return loyaltyPointsHistoryEntryType;
    }

    static {
        // Setting the Companion first does not affect the type, since neither the Companion
        // constructor nor its getter reads the field at this point.
        Companion = new Companion(null);
        ObjectType type = (new ObjectType.Builder("LoyaltyPointsHistoryEntry")).build();
        loyaltyPointsHistoryEntryType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getLoyaltyPointsHistoryEntryType() {
            return LoyaltyPointsHistoryEntryType.getLoyaltyPointsHistoryEntryType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
