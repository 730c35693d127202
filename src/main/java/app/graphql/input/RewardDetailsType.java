package app.graphql.input;

import com.apollographql.apollo3.api.InterfaceType;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "RewardDetails". Both getters
 * return that same instance.
 * An interface type: RewardDetailsQuery selects common fields on it and inline fragments on
 * its implementations (ExperienceRewardDetails, ...). The name follows those implementations.
 */
public abstract class RewardDetailsType {
    public static final Companion Companion;

    private static final InterfaceType rewardDetailsType;

    public static final InterfaceType getRewardDetailsType() {
        return rewardDetailsType;
    }

    static {
        Companion = new Companion(null);
        // Created once during class initialization, after Companion.
        InterfaceType type = (new InterfaceType.Builder("RewardDetails")).build();
        rewardDetailsType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final InterfaceType getRewardDetailsType() {
            return RewardDetailsType.getRewardDetailsType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
