package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "ProductDetails". Both getters
 * return that same instance.
 * No document names this type; the name is taken from the field productDetails.
 */
public abstract class ProductDetailsType {
    public static final Companion Companion;

    private static final ObjectType productDetailsType;

    public static final ObjectType getProductDetailsType() {
        return productDetailsType;
    }

    static {
        Companion = new Companion(null);
        // Created once during class initialization, after Companion.
        ObjectType type = (new ObjectType.Builder("ProductDetails")).build();
        productDetailsType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getProductDetailsType() {
            return ProductDetailsType.getProductDetailsType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
