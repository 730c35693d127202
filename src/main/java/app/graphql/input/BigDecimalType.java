/*
 * Keeps one CustomScalarType for the scalar "BigDecimal" with "kotlin.Double" as its mapped type
 * name, created once at class initialization and shared by the static getter and the Companion's
 * forwarding getter.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.CustomScalarType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BigDecimalType {
    public static final Companion Companion;

    private static final CustomScalarType bigDecimalType;

    public static final CustomScalarType getBigDecimalType() {
        return bigDecimalType;
    }

    static {
        Companion = new Companion(null);
        CustomScalarType type = new CustomScalarType("BigDecimal", "kotlin.Double");
        bigDecimalType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final CustomScalarType getBigDecimalType() {
            return BigDecimalType.getBigDecimalType();
        }

        /**
         * Lets the static initializer build the Companion by passing null; the body only delegates
         * to the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
