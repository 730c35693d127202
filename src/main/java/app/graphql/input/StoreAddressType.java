/*
 * Builds the "StoreAddress" ObjectType once in the static initializer and exposes it through the
 * static getter and the Companion, whose getter calls the static one.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class StoreAddressType {
    public static final Companion Companion;

    private static final ObjectType storeAddressType;

    public static final ObjectType getStoreAddressType() {
        return storeAddressType;
    }

    static {
        Companion = new Companion(null);
        ObjectType type = (new ObjectType.Builder("StoreAddress")).build();
        storeAddressType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getStoreAddressType() {
            return StoreAddressType.getStoreAddressType();
        }

        /**
         * The static initializer passes null as the marker; the body only delegates to the private
         * constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
