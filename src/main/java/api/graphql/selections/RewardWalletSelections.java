/*
 * Builds, once at class load, the reward-wallet query's two-level field tree: a list field at the
 * root whose items carry six scalar fields. getSelections returns the root list.
 */
package api.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledListType;

import app.graphql.input.BigDecimalType;
import app.graphql.input.RewardWalletItemType;
import app.graphql.input.StringType;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Compiled selections of RewardWalletQuery: rewardWallet { rewardType rewardId description imageUrl
 * rewardStatus amount }.
 */
public final class RewardWalletSelections {
    /**
     * Assigned before the static block runs, so the constructor must not read the lists.
     */
    public static final RewardWalletSelections INSTANCE = new RewardWalletSelections();
    private static final List rewardWalletSelections;
    private static final List selections;

    static {
        // Alias for the string scalar, which covers five of the six item fields.
        StringType.Companion companion = StringType.Companion;
        // Must be assigned before selections, which reads it.
        rewardWalletSelections = CollectionsKt.listOf(
                new CompiledField.Builder("rewardType", companion.getStringType()).build(),
                new CompiledField.Builder("rewardId", companion.getStringType()).build(),
                new CompiledField.Builder("description", companion.getStringType()).build(),
                new CompiledField.Builder("imageUrl", companion.getStringType()).build(),
                new CompiledField.Builder("rewardStatus", companion.getStringType()).build(),
                new CompiledField.Builder("amount", BigDecimalType.Companion.getBigDecimalType()).build()
        );
        // rewardWallet is a nullable list of nullable items. Every item field is nullable too, and
        // amount, a BigDecimal, is the only one that is not a string.
        selections = CollectionsKt.listOf(
                new CompiledField.Builder("rewardWallet", new CompiledListType(RewardWalletItemType.Companion.getRewardWalletItemType())).selections(rewardWalletSelections).build()
        );
    }

    private RewardWalletSelections() {
    }

    /**
     * Returns the shared root list.
     */
    public final List getSelections() {
        return selections;
    }
}
