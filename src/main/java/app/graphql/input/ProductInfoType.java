package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "ProductInfo". Both getters
 * return that same instance.
 * No document names this type; the name is taken from the field productInfo.
 */
public abstract class ProductInfoType {
    public static final Companion Companion;

    private static final ObjectType productInfoType;

    public static final ObjectType getProductInfoType() {
        return productInfoType;
    }

    static {
        Companion = new Companion(null);
        // Created once during class initialization, after Companion.
        ObjectType type = (new ObjectType.Builder("ProductInfo")).build();
        productInfoType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getProductInfoType() {
            return ProductInfoType.getProductInfoType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
