/*
 * Builds one ObjectType named "ConnectedAccount" during class initialization and exposes that same
 * object through the static getter and the Companion getter.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ConnectedAccountType {
    public static final Companion Companion;

    private static final ObjectType connectedAccountType;

    public static final ObjectType getConnectedAccountType() {
        return connectedAccountType;
    }

    static {
        // Creating the Companion first does no harm, since its constructor touches no state and
        // its getter reads the field only when called.
        Companion = new Companion(null);
        ObjectType type = (new ObjectType.Builder("ConnectedAccount")).build();
        connectedAccountType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getConnectedAccountType() {
            return ConnectedAccountType.getConnectedAccountType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
