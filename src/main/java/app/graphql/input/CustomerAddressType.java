/*
 * Provides the shared ObjectType for "CustomerAddress", created once in the static initializer;
 * the Companion's getter delegates to the static getter, so both return one instance.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CustomerAddressType {
    public static final Companion Companion;

    private static final ObjectType customerAddressType;

    public static final ObjectType getCustomerAddressType() {
        return customerAddressType;
    }

    static {
        Companion = new Companion(null);
        ObjectType type = (new ObjectType.Builder("CustomerAddress")).build();
        customerAddressType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getCustomerAddressType() {
            return CustomerAddressType.getCustomerAddressType();
        }

        /**
         * The static initializer calls this with null; the body just runs the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
