package app.graphql.input;

import h1.K_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "Mutation". Both getters return
 * that same instance.
 */
public abstract class MutationType {
    public static final Companion Companion;

    private static final K_2 mutationType;

    public static final K_2 getMutationType() {
        return mutationType;
    }

    static {
        Companion = new Companion(null);
        // Created once during class initialization, after Companion.
        K_2 type = (new K_2.a_2("Mutation")).a();
        mutationType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final K_2 getMutationType() {
            return MutationType.getMutationType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
