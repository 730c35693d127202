/*
 * Creates at class initialization a single CustomScalarType for "Boolean" mapped to
 * "kotlin.Boolean"; both the static getter and the Companion return that same instance.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.CustomScalarType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BooleanType {
    public static final Companion Companion;

    private static final CustomScalarType booleanType;

    public static final CustomScalarType getBooleanType() {
        return booleanType;
    }

    static {
        // Companion is set before the scalar is built, but neither step reads the other, so their
        // order does not matter here.
        Companion = new Companion(null);
        CustomScalarType type = new CustomScalarType("Boolean", "kotlin.Boolean");
        booleanType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final CustomScalarType getBooleanType() {
            return BooleanType.getBooleanType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
