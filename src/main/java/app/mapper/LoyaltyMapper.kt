/*
 * Turns the loyalty account from the GraphQL query into the app's LoyaltyStatusData. Tier figures
 * come from the fullLoyaltyStats fragment and history entries from the fullLoyaltyPointsHistory
 * fragment.
 */
package app.mapper

import app.graphql.operations.LoyaltyAccountQuery
import com.vallario.core.model.loyalty.LoyaltyHistory
import com.vallario.core.model.loyalty.LoyaltyStats
import com.vallario.core.model.loyalty.LoyaltyStatusData
import com.vallario.core.model.loyalty.LoyaltyStatusTierType
import kotlinx.datetime.Clock

/**
 * The tier type is the [LoyaltyStatusTierType] whose name equals the tier id, ignoring case, and
 * NONE otherwise. Missing strings become "", missing numbers 0.0 and missing flags false; a
 * missing progress expiry date becomes the current time. Null history entries are dropped.
 */
fun LoyaltyAccountQuery.LoyaltyAccount.toLoyaltyStatusData(): LoyaltyStatusData {
    // Null when loyaltyStats is absent. Every field read from stats then takes its default.
    val stats = loyaltyStats?.fullLoyaltyStats
    // For example, a tierId of "ga_status" maps to GA_STATUS. A null tierId matches no entry and
    // yields NONE.
    val tierId = stats?.tierId
    // loyaltyNumber passes through even when null. The nested LoyaltyStats gets the raw stats
    // values, nulls included, instead of the defaults used for the top-level fields. The default
    // expiry time is read anew on each call, so two mappings of the same account can differ there.
    return LoyaltyStatusData(
        loyaltyNumber = loyaltyNumber,
        customerId = customerId ?: "",
        firstName = firstName ?: "",
        loyaltyStatusTierType = LoyaltyStatusTierType.values()
            .firstOrNull { tierId != null && it.name.equals(tierId, ignoreCase = true) }
            ?: LoyaltyStatusTierType.NONE,
        currentTierName = stats?.tierName ?: "",
        pointsUntilNextTier = stats?.loyaltyPointsNeededForNextTier ?: 0.0,
        pointsUntilTierMaintenance = stats?.loyaltyPointsNeededToMaintainTier ?: 0.0,
        datePointProgressExpires = stats?.dateLoyaltyPointsProgressTowardsTierExpires ?: Clock.System.now(),
        availablePointsBalance = availablePointsBalance ?: 0.0,
        rewardExpiring = rewardExpiring ?: false,
        welcomeGiftAvailable = welcomeGiftAvailable ?: false,
        loyaltyHistory = loyaltyPointsHistory.orEmpty().filterNotNull().map {
            // Each entry's fields are copied as they are, with no defaults applied.
            val entry = it.fullLoyaltyPointsHistory
            LoyaltyHistory(entry.amount, entry.balance, entry.pointsDateTime, entry.description, entry.fascia)
        },
        loyaltyStats = LoyaltyStats(
            stats?.tierId,
            stats?.tierName,
            stats?.tierExpirationDate,
            stats?.nextTierThreshold,
            stats?.nextTierName,
            stats?.loyaltyPointsEarnedTowardsNextTier,
            stats?.loyaltyPointsNeededForNextTier,
            stats?.loyaltyPointsNeededToMaintainTier,
            stats?.dateLoyaltyPointsProgressTowardsTierExpires
        )
    )
}
