/*
 * Holds the CustomScalarType for "Long", mapped to "kotlin.Long", built once when the class
 * initializes and returned by both the static getter and the forwarding Companion.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.CustomScalarType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LongType {
    public static final Companion Companion;

    private static final CustomScalarType longType;

    public static final CustomScalarType getLongType() {
        return longType;
    }

    static {
        Companion = new Companion(null);
        // Stored in a static final field, so repeated reads return this one object.
        CustomScalarType type = new CustomScalarType("Long", "kotlin.Long");
        longType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final CustomScalarType getLongType() {
            return LongType.getLongType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
