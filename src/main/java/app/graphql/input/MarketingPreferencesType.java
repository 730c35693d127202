package app.graphql.input;

import h1.K_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "MarketingPreferences". Both
 * getters return that same instance.
 */
public abstract class MarketingPreferencesType {
    public static final Companion Companion;

    private static final K_2 marketingPreferencesType;

    public static final K_2 getMarketingPreferencesType() {
        return marketingPreferencesType;
    }

    static {
        Companion = new Companion(null);
        // Created once during class initialization, after Companion.
        K_2 type = (new K_2.a_2("MarketingPreferences")).a();
        marketingPreferencesType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final K_2 getMarketingPreferencesType() {
            return MarketingPreferencesType.getMarketingPreferencesType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
