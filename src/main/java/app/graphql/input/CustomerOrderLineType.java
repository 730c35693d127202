package app.graphql.input;

import h1.K_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "CustomerOrderLine". Both getters
 * return that same instance.
 */
public abstract class CustomerOrderLineType {
    public static final Companion Companion;

    private static final K_2 customerOrderLineType;

    public static final K_2 getCustomerOrderLineType() {
        return customerOrderLineType;
    }

    static {
        Companion = new Companion(null);
        // Created once during class initialization, after Companion.
        K_2 type = (new K_2.a_2("CustomerOrderLine")).a();
        customerOrderLineType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final K_2 getCustomerOrderLineType() {
            return CustomerOrderLineType.getCustomerOrderLineType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
