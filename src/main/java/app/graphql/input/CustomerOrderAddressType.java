/*
 * Supplies a single ObjectType named "CustomerOrderAddress", built at class initialization and
 * returned by both the static getter and the Companion, which forwards to it.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CustomerOrderAddressType {
    public static final Companion Companion;

    private static final ObjectType customerOrderAddressType;

    public static final ObjectType getCustomerOrderAddressType() {
        return customerOrderAddressType;
    }

    static {
        Companion = new Companion(null);
        // The builder receives just the type name before build(), and the result is stored once in
        // a static final field.
        ObjectType type = (new ObjectType.Builder("CustomerOrderAddress")).build();
        customerOrderAddressType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getCustomerOrderAddressType() {
            return CustomerOrderAddressType.getCustomerOrderAddressType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
