/*
 * Creates one CustomScalarType for "String" mapped to "kotlin.String" when the class initializes;
 * the static getter and the Companion getter return that same instance.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.CustomScalarType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class StringType {
    public static final Companion Companion;

    private static final CustomScalarType stringType;

    public static final CustomScalarType getStringType() {
        return stringType;
    }

    static {
        Companion = new Companion(null);
        // Arguments are the scalar name first and the mapped type name second.
        CustomScalarType type = new CustomScalarType("String", "kotlin.String");
        stringType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final CustomScalarType getStringType() {
            return StringType.getStringType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
