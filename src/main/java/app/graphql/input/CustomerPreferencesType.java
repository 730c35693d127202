package app.graphql.input;

import h1.K_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "CustomerPreferences". Both
 * getters return that same instance.
 */
public abstract class CustomerPreferencesType {
    public static final Companion Companion;

    private static final K_2 customerPreferencesType;

    public static final K_2 getCustomerPreferencesType() {
        return customerPreferencesType;
    }

    static {
        Companion = new Companion(null);
        // Created once during class initialization, after Companion.
        K_2 type = (new K_2.a_2("CustomerPreferences")).a();
        customerPreferencesType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final K_2 getCustomerPreferencesType() {
            return CustomerPreferencesType.getCustomerPreferencesType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
