package app.graphql.input;

import h1.x_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds one shared value that pairs the schema name "Boolean" with the class name string
 * "kotlin.Boolean".
 */
public abstract class BooleanType {
    public static final Companion Companion;

    private static final x_2 booleanType;

    public static final x_2 getBooleanType() {
        return booleanType;
    }

    static {
        Companion = new Companion(null);
        // Created once at class initialization.
        x_2 type = new x_2("Boolean", "kotlin.Boolean");
        booleanType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final x_2 getBooleanType() {
            return BooleanType.getBooleanType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
