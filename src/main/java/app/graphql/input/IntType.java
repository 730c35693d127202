/*
 * Creates one CustomScalarType for "Int" mapped to "kotlin.Int" during class initialization; the
 * static getter and the Companion getter share that instance.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.CustomScalarType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class IntType {
    public static final Companion Companion;

    private static final CustomScalarType intType;

    public static final CustomScalarType getIntType() {
        return intType;
    }

    static {
        Companion = new Companion(null);
        CustomScalarType type = new CustomScalarType("Int", "kotlin.Int");
        intType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final CustomScalarType getIntType() {
            return IntType.getIntType();
        }

        /**
         * The static initializer passes null here; the body runs the private constructor and
         * nothing else.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
