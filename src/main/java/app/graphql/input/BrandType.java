/*
 * Holds a single ObjectType named "Brand", built when the class initializes; callers read it
 * through the static getter or the Companion, which forwards to that getter.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BrandType {
    public static final Companion Companion;

    private static final ObjectType brandType;

    public static final ObjectType getBrandType() {
        return brandType;
    }

    static {
        Companion = new Companion(null);
        ObjectType type = (new ObjectType.Builder("Brand")).build();
        brandType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getBrandType() {
            return BrandType.getBrandType();
        }

        /**
         * Exists so the static initializer can create the Companion; it passes null and the body
         * just calls the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
