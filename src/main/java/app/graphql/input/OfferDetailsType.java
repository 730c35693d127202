package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "OfferDetails". Both getters
 * return that same instance.
 * No document names this type; the name is taken from the field offerDetails.
 */
public abstract class OfferDetailsType {
    public static final Companion Companion;

    private static final ObjectType offerDetailsType;

    public static final ObjectType getOfferDetailsType() {
        return offerDetailsType;
    }

    static {
        Companion = new Companion(null);
        // Created once during class initialization, after Companion.
        ObjectType type = (new ObjectType.Builder("OfferDetails")).build();
        offerDetailsType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getOfferDetailsType() {
            return OfferDetailsType.getOfferDetailsType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
