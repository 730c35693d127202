package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "PickupStoreDetails". Both getters
 * return that same instance.
 * No document names this type; the name is taken from the field pickupStoreDetails.
 */
public abstract class PickupStoreDetailsType {
    public static final Companion Companion;

    private static final ObjectType pickupStoreDetailsType;

    public static final ObjectType getPickupStoreDetailsType() {
        return pickupStoreDetailsType;
    }

    static {
        Companion = new Companion(null);
        // Created once during class initialization, after Companion.
        ObjectType type = (new ObjectType.Builder("PickupStoreDetails")).build();
        pickupStoreDetailsType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getPickupStoreDetailsType() {
            return PickupStoreDetailsType.getPickupStoreDetailsType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
