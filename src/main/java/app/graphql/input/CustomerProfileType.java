package app.graphql.input;

import h1.K_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "CustomerProfile". Both getters
 * return that same instance.
 */
public abstract class CustomerProfileType {
    public static final Companion Companion;

    private static final K_2 customerProfileType;

    public static final K_2 getCustomerProfileType() {
        return customerProfileType;
    }

    static {
        Companion = new Companion(null);
        // Created once during class initialization, after Companion.
        K_2 type = (new K_2.a_2("CustomerProfile")).a();
        customerProfileType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final K_2 getCustomerProfileType() {
            return CustomerProfileType.getCustomerProfileType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
