/*
 * Provides the Apollo ObjectType named ShoppingPreferences, built once during class initialization
 * and reachable by a static getter or the Companion.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "ShoppingPreferences". Both getters
 * return that same instance.
 */
public abstract class ShoppingPreferencesType {
    public static final Companion Companion;

    private static final ObjectType shoppingPreferencesType;

    public static final ObjectType getShoppingPreferencesType() {
        return shoppingPreferencesType;
    }

    static {
        Companion = new Companion(null);
        // The builder receives the type name alone before build is called.
        ObjectType type = (new ObjectType.Builder("ShoppingPreferences")).build();
        shoppingPreferencesType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getShoppingPreferencesType() {
            return ShoppingPreferencesType.getShoppingPreferencesType();
        }

        /**
         * The marker is never read; passing null here simply routes to the private no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
