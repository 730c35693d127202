package app.graphql.input;

import h1.x_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds one shared value that pairs the schema name "Long" with the class name string
 * "kotlin.Long".
 */
public abstract class LongType {
    public static final Companion Companion;

    private static final x_2 longType;

    public static final x_2 getLongType() {
        return longType;
    }

    static {
        Companion = new Companion(null);
        // Created once at class initialization.
        x_2 type = new x_2("Long", "kotlin.Long");
        longType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final x_2 getLongType() {
            return LongType.getLongType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
