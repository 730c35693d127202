/*
 * Holds one ObjectType named "CustomerOrderSummary", built during class initialization and
 * returned unchanged by the static getter and by the Companion's forwarding getter.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CustomerOrderSummaryType {
    public static final Companion Companion;

    private static final ObjectType customerOrderSummaryType;

    public static final ObjectType getCustomerOrderSummaryType() {
        return customerOrderSummaryType;
    }

    static {
        // The Companion is created before the type, which is fine: neither its constructor nor its
        // getter reads the field during this step.
        Companion = new Companion(null);
        ObjectType type = (new ObjectType.Builder("CustomerOrderSummary")).build();
        customerOrderSummaryType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getCustomerOrderSummaryType() {
            return CustomerOrderSummaryType.getCustomerOrderSummaryType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
