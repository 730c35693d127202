package app.graphql.input;

import h1.K_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "CustomerAddress". Both getters
 * return that same instance.
 */
public abstract class CustomerAddressType {
    public static final Companion Companion;

    private static final K_2 customerAddressType;

    public static final K_2 getCustomerAddressType() {
        return customerAddressType;
    }

    static {
        Companion = new Companion(null);
        // Created once during class initialization, after Companion.
        K_2 type = (new K_2.a_2("CustomerAddress")).a();
        customerAddressType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final K_2 getCustomerAddressType() {
            return CustomerAddressType.getCustomerAddressType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
