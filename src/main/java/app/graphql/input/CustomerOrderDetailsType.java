/*
 * Keeps the ObjectType for "CustomerOrderDetails" in a static final field set during class
 * initialization; the static getter and the forwarding Companion getter return that same object.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CustomerOrderDetailsType {
    public static final Companion Companion;

    private static final ObjectType customerOrderDetailsType;

    public static final ObjectType getCustomerOrderDetailsType() {
        return customerOrderDetailsType;
    }

    static {
        Companion = new Companion(null);
        ObjectType type = (new ObjectType.Builder("CustomerOrderDetails")).build();
        customerOrderDetailsType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getCustomerOrderDetailsType() {
            return CustomerOrderDetailsType.getCustomerOrderDetailsType();
        }

        /**
         * Lets the static initializer create the Companion by passing null as the marker; the body
         * only chains to the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
