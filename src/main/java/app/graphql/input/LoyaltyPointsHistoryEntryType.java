package app.graphql.input;

import h1.K_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "LoyaltyPointsHistoryEntry". The
 * static getter and the Companion getter both return that same instance.
 */
public abstract class LoyaltyPointsHistoryEntryType {
    public static final Companion Companion;

    private static final K_2 loyaltyPointsHistoryEntryType;

    public static final K_2 getLoyaltyPointsHistoryEntryType() {
        return loyaltyPointsHistoryEntryType;
    }

    static {
        Companion = new Companion(null);
        // Created once during class initialization, after Companion.
        K_2 type = (new K_2.a_2("LoyaltyPointsHistoryEntry")).a();
        loyaltyPointsHistoryEntryType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final K_2 getLoyaltyPointsHistoryEntryType() {
            return LoyaltyPointsHistoryEntryType.getLoyaltyPointsHistoryEntryType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
