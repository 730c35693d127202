package app.graphql.input;

import h1.K_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "UpdateAddressesOutput". Both the
 * static getter and the Companion getter return it.
 */
public abstract class UpdateAddressesOutputType {
    public static final Companion Companion;

    private static final K_2 updateAddressesOutputType;

    public static final K_2 getUpdateAddressesOutputType() {
        return updateAddressesOutputType;
    }

    static {
        Companion = new Companion(null);
        // Created once during class initialization, after Companion.
        K_2 type = (new K_2.a_2("UpdateAddressesOutput")).a();
        updateAddressesOutputType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final K_2 getUpdateAddressesOutputType() {
            return UpdateAddressesOutputType.getUpdateAddressesOutputType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
