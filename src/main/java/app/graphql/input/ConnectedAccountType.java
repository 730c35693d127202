package app.graphql.input;

import h1.K_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "ConnectedAccount". Both getters
 * return that same instance.
 */
public abstract class ConnectedAccountType {
    public static final Companion Companion;

    private static final K_2 connectedAccountType;

    public static final K_2 getConnectedAccountType() {
        return connectedAccountType;
    }

    static {
        Companion = new Companion(null);
        // Created once during class initialization, after Companion.
        K_2 type = (new K_2.a_2("ConnectedAccount")).a();
        connectedAccountType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final K_2 getConnectedAccountType() {
            return ConnectedAccountType.getConnectedAccountType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
