package app.graphql.input;

import h1.x_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds one shared value that pairs the schema name "BigDecimal" with the class name string
 * "kotlin.Double".
 */
public abstract class BigDecimalType {
    public static final Companion Companion;

    private static final x_2 bigDecimalType;

    public static final x_2 getBigDecimalType() {
        return bigDecimalType;
    }

    static {
        Companion = new Companion(null);
        // Created once at class initialization. Both getters hand out this instance.
        x_2 type = new x_2("BigDecimal", "kotlin.Double");
        bigDecimalType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final x_2 getBigDecimalType() {
            return BigDecimalType.getBigDecimalType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
