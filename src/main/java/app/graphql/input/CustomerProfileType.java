/*
 * Keeps one "CustomerProfile" ObjectType, built once at class initialization and read through the
 * static getter or the Companion, which forwards to it.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CustomerProfileType {
    public static final Companion Companion;

    private static final ObjectType customerProfileType;

    public static final ObjectType getCustomerProfileType() {
        return customerProfileType;
    }

    static {
        Companion = new Companion(null);
        // Only the type name goes into the builder; the built object is then stored in the static
        // final field.
        ObjectType type = (new ObjectType.Builder("CustomerProfile")).build();
        customerProfileType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getCustomerProfileType() {
            return CustomerProfileType.getCustomerProfileType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
