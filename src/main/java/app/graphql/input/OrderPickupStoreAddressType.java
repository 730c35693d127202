/*
 * Supplies the Apollo ObjectType named OrderPickupStoreAddress, built once when the class is
 * initialized and read through a static getter or the Companion.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "OrderPickupStoreAddress". Both getters
 * return that same instance.
 */
public abstract class OrderPickupStoreAddressType {
    public static final Companion Companion;

    private static final ObjectType orderPickupStoreAddressType;

    public static final ObjectType getOrderPickupStoreAddressType() {
        return orderPickupStoreAddressType;
    }

    static {
        Companion = new Companion(null);
        // The builder is given only the type name; nothing else is attached before build.
        ObjectType type = (new ObjectType.Builder("OrderPickupStoreAddress")).build();
        orderPickupStoreAddressType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getOrderPickupStoreAddressType() {
            return OrderPickupStoreAddressType.getOrderPickupStoreAddressType();
        }

        /**
         * The marker argument is ignored; the static block passes null just to reach the private
         * constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
