package com.vallario.core.model.loyalty

import kotlinx.datetime.Instant

/** The member's tier and the points towards the next tier or needed to keep the current one. */
data class LoyaltyStats(
    val tierId: String?,
    val tierName: String?,
    val tierExpirationDate: Instant?,
    val nextTierThreshold: Double?,
    val nextTierName: String?,
    val loyaltyPointsEarnedTowardsNextTier: Double?,
    val loyaltyPointsNeededForNextTier: Double?,
    val loyaltyPointsNeededToMaintainTier: Double?,
    val dateLoyaltyPointsProgressTowardsTierExpires: Instant?
)
