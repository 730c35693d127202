package app.graphql.input;

import h1.K_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "CustomerOrderAddress". Both
 * getters return that same instance.
 */
public abstract class CustomerOrderAddressType {
    public static final Companion Companion;

    private static final K_2 customerOrderAddressType;

    public static final K_2 getCustomerOrderAddressType() {
        return customerOrderAddressType;
    }

    static {
        Companion = new Companion(null);
        // Created once during class initialization, after Companion.
        K_2 type = (new K_2.a_2("CustomerOrderAddress")).a();
        customerOrderAddressType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final K_2 getCustomerOrderAddressType() {
            return CustomerOrderAddressType.getCustomerOrderAddressType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
