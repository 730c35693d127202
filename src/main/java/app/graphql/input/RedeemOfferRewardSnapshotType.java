package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "RedeemOfferRewardSnapshot". Both
 * getters return that same instance.
 */
public abstract class RedeemOfferRewardSnapshotType {
    public static final Companion Companion;

    private static final ObjectType type;

    public static final ObjectType getType() {
        return type;
    }

    static {
        Companion = new Companion(null);
        // Created once during class initialization, after Companion.
        ObjectType snapshotType = (new ObjectType.Builder("RedeemOfferRewardSnapshot")).build();
        type = snapshotType;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getType() {
            return RedeemOfferRewardSnapshotType.getType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
