/*
 * Supplies the single ObjectType for "CustomerPreferences", constructed in the static initializer;
 * the static getter and the Companion getter both return that instance.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CustomerPreferencesType {
    public static final Companion Companion;

    private static final ObjectType customerPreferencesType;

    public static final ObjectType getCustomerPreferencesType() {
        return customerPreferencesType;
    }

    static {
        Companion = new Companion(null);
        ObjectType type = (new ObjectType.Builder("CustomerPreferences")).build();
        customerPreferencesType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getCustomerPreferencesType() {
            return CustomerPreferencesType.getCustomerPreferencesType();
        }

        /**
         * Takes a marker so the static initializer can call it with null; the body delegates to
         * the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
