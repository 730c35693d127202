package app.graphql.input;

import h1.K_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "Brand". Both getters return it.
 */
public abstract class BrandType {
    public static final Companion Companion;

    private static final K_2 brandType;

    public static final K_2 getBrandType() {
        return brandType;
    }

    static {
        Companion = new Companion(null);
        // Created once during class initialization, after Companion.
        K_2 type = (new K_2.a_2("Brand")).a();
        brandType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final K_2 getBrandType() {
            return BrandType.getBrandType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
