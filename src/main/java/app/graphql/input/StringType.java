package app.graphql.input;

import h1.x_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds one shared value that pairs the schema name "String" with the class name string
 * "kotlin.String".
 */
public abstract class StringType {
    public static final Companion Companion;

    private static final x_2 stringType;

    public static final x_2 getStringType() {
        return stringType;
    }

    static {
        Companion = new Companion(null);
        // Created once at class initialization.
        x_2 type = new x_2("String", "kotlin.String");
        stringType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final x_2 getStringType() {
            return StringType.getStringType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
