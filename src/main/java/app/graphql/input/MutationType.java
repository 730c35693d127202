/*
 * Keeps one ObjectType named "Mutation", built at class initialization and returned by the static
 * getter and by the Companion getter, which calls it.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.Mutation;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MutationType {
    public static final Companion Companion;

    private static final ObjectType mutationType;

    public static final ObjectType getMutationType() {
        return mutationType;
    }

    static {
        Companion = new Companion(null);
        ObjectType type = (new ObjectType.Builder("Mutation")).build();
        mutationType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getMutationType() {
            return MutationType.getMutationType();
        }

        /**
         * Takes a marker so the static initializer can create the Companion with null; the body
         * runs the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
