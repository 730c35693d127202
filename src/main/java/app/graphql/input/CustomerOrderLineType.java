/*
 * Creates the "CustomerOrderLine" ObjectType once when the class initializes and shares it through
 * the static getter and the Companion, whose getter simply calls the static one.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CustomerOrderLineType {
    public static final Companion Companion;

    private static final ObjectType customerOrderLineType;

    public static final ObjectType getCustomerOrderLineType() {
        return customerOrderLineType;
    }

    static {
        Companion = new Companion(null);
        ObjectType type = (new ObjectType.Builder("CustomerOrderLine")).build();
        // Because the field is static final and set here once, every later read sees this same
        // instance.
        customerOrderLineType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getCustomerOrderLineType() {
            return CustomerOrderLineType.getCustomerOrderLineType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
