package app.graphql.input;

import h1.K_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "StoreAddress". Both getters
 * return it.
 */
public abstract class StoreAddressType {
    public static final Companion Companion;

    private static final K_2 storeAddressType;

    public static final K_2 getStoreAddressType() {
        return storeAddressType;
    }

    static {
        Companion = new Companion(null);
        // Created once at class initialization, after Companion is set.
        K_2 type = (new K_2.a_2("StoreAddress")).a();
        storeAddressType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final K_2 getStoreAddressType() {
            return StoreAddressType.getStoreAddressType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
