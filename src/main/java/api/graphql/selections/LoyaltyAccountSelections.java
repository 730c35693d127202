/*
 * Builds the loyalty-account query's field tree at class load. The stats and history levels take
 * their fragment field lists from LoyaltyTierFields and PointsBalanceFields instead of listing
 * them here, so a change to those lists changes this query as well. The account list nests both
 * levels, and the root wraps the account. getSelections returns that root.
 */
package api.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;

import app.graphql.fields.LoyaltyTierFields;
import app.graphql.fields.PointsBalanceFields;
import app.graphql.input.BigDecimalType;
import app.graphql.input.BooleanType;
import app.graphql.input.LoyaltyAccountType;
import app.graphql.input.LoyaltyPointsHistoryEntryType;
import app.graphql.input.LoyaltyStatsType;
import app.graphql.input.StringType;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Compiled selections of LoyaltyAccountQuery. The stats and history entries are read through the
 * FullLoyaltyStats and FullLoyaltyPointsHistory fragments.
 */
public final class LoyaltyAccountSelections {
    /**
     * Exists before the static block assigns the lists, so the constructor must stay free of any
     * reads of them.
     */
    public static final LoyaltyAccountSelections INSTANCE = new LoyaltyAccountSelections();
    private static final List loyaltyStatsSelections;
    private static final List loyaltyPointsHistorySelections;
    private static final List loyaltyAccountSelections;
    private static final List selections;

    static {
        // Alias for the string scalar, used for __typename and the account's text fields.
        StringType.Companion companion = StringType.Companion;
        // Each list must be assigned before the one that reads it.
        loyaltyStatsSelections = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledFragment.Builder("LoyaltyStats", CollectionsKt.listOf("LoyaltyStats")).selections(LoyaltyTierFields.INSTANCE.getFields()).build()
        );
        // Same pattern as the stats list above: a required __typename sits beside a fragment whose
        // only possible type is the entry type. The selected type name lets the runtime check each
        // returned object against that type before it applies the fragment's fields.
        loyaltyPointsHistorySelections = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledFragment.Builder("LoyaltyPointsHistoryEntry", CollectionsKt.listOf("LoyaltyPointsHistoryEntry")).selections(PointsBalanceFields.INSTANCE.getFields()).build()
        );
        // Only loyaltyNumber is required. The other scalars, both nested objects and the history
        // list, including its individual entries, may all come back null.
        loyaltyAccountSelections = CollectionsKt.listOf(
                new CompiledField.Builder("loyaltyNumber", new CompiledNotNullType(companion.getStringType())).build(),
                new CompiledField.Builder("customerId", companion.getStringType()).build(),
                new CompiledField.Builder("firstName", companion.getStringType()).build(),
                new CompiledField.Builder("availablePointsBalance", BigDecimalType.Companion.getBigDecimalType()).build(),
                new CompiledField.Builder("rewardExpiring", BooleanType.Companion.getBooleanType()).build(),
                new CompiledField.Builder("welcomeGiftAvailable", BooleanType.Companion.getBooleanType()).build(),
                new CompiledField.Builder("loyaltyStats", LoyaltyStatsType.Companion.getLoyaltyStatsType()).selections(loyaltyStatsSelections).build(),
                new CompiledField.Builder("loyaltyPointsHistory", new CompiledListType(LoyaltyPointsHistoryEntryType.Companion.getLoyaltyPointsHistoryEntryType())).selections(loyaltyPointsHistorySelections).build()
        );
        // The root field has no arguments, so no operation variable is bound.
        selections = CollectionsKt.listOf(
                new CompiledField.Builder("loyaltyAccount", LoyaltyAccountType.Companion.getLoyaltyAccountType()).selections(loyaltyAccountSelections).build()
        );
    }

    private LoyaltyAccountSelections() {
    }

    /**
     * Hands out the shared root list on every call.
     */
    public final List getSelections() {
        return selections;
    }
}
