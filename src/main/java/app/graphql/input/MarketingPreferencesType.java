/*
 * Supplies the single ObjectType for "MarketingPreferences", constructed in the static initializer
 * and shared by the static getter and the Companion, which forwards to it.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MarketingPreferencesType {
    public static final Companion Companion;

    private static final ObjectType marketingPreferencesType;

    public static final ObjectType getMarketingPreferencesType() {
        return marketingPreferencesType;
    }

    static {
        Companion = new Companion(null);
        // Built once and kept in a static final field, so the static getter and the Companion
        // getter return the same object on every call.
        ObjectType type = (new ObjectType.Builder("MarketingPreferences")).build();
        marketingPreferencesType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getMarketingPreferencesType() {
            return MarketingPreferencesType.getMarketingPreferencesType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
