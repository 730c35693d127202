package app.graphql.input;

import h1.x_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds one shared value that pairs the schema name "Int" with the class name string "kotlin.Int".
 */
public abstract class IntType {
    public static final Companion Companion;

    private static final x_2 intType;

    public static final x_2 getIntType() {
        return intType;
    }

    static {
        Companion = new Companion(null);
        // Created once at class initialization.
        x_2 type = new x_2("Int", "kotlin.Int");
        intType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final x_2 getIntType() {
            return IntType.getIntType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
