package app.graphql.input;

import h1.K_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "CustomerOrderSummary". Both
 * getters return that same instance.
 */
public abstract class CustomerOrderSummaryType {
    public static final Companion Companion;

    private static final K_2 customerOrderSummaryType;

    public static final K_2 getCustomerOrderSummaryType() {
        return customerOrderSummaryType;
    }

    static {
        Companion = new Companion(null);
        // Created once during class initialization, after Companion.
        K_2 type = (new K_2.a_2("CustomerOrderSummary")).a();
        customerOrderSummaryType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final K_2 getCustomerOrderSummaryType() {
            return CustomerOrderSummaryType.getCustomerOrderSummaryType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
