/*
 * Holds the Apollo ObjectType named RewardWalletItem, created when the class is initialized and
 * readable statically or through the Companion.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "RewardWalletItem". Both getters
 * return that same instance.
 */
public abstract class RewardWalletItemType {
    public static final Companion Companion;

    private static final ObjectType rewardWalletItemType;

    public static final ObjectType getRewardWalletItemType() {
        return rewardWalletItemType;
    }

    static {
        Companion = new Companion(null);
        // Only the type name goes into the builder, so the result carries no further type details.
        ObjectType type = (new ObjectType.Builder("RewardWalletItem")).build();
        rewardWalletItemType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Reads the outer class's static field, so the Companion adds no state of its own.
         */
        public final ObjectType getRewardWalletItemType() {
            return RewardWalletItemType.getRewardWalletItemType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
