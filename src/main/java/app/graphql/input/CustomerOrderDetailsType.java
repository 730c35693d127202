package app.graphql.input;

import h1.K_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "CustomerOrderDetails". Both
 * getters return that same instance.
 */
public abstract class CustomerOrderDetailsType {
    public static final Companion Companion;

    private static final K_2 customerOrderDetailsType;

    public static final K_2 getCustomerOrderDetailsType() {
        return customerOrderDetailsType;
    }

    static {
        Companion = new Companion(null);
        // Created once during class initialization, after Companion.
        K_2 type = (new K_2.a_2("CustomerOrderDetails")).a();
        customerOrderDetailsType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final K_2 getCustomerOrderDetailsType() {
            return CustomerOrderDetailsType.getCustomerOrderDetailsType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
