/*
 * Holds one customer's loyalty state in read-only properties: tier, Double point figures, an
 * Instant for when point progress expires, and history and stats objects.
 */
package com.vallario.core.model.loyalty

import kotlinx.datetime.Instant

/**
 * The tier is carried twice, as the enum and as the currentTierName text.
 */
data class LoyaltyStatusData(
    val loyaltyNumber: String,
    val customerId: String,
    val firstName: String,
    val loyaltyStatusTierType: LoyaltyStatusTierType,
    val currentTierName: String,
    val pointsUntilNextTier: Double,
    val pointsUntilTierMaintenance: Double,
    val datePointProgressExpires: Instant,
    val availablePointsBalance: Double,
    val rewardExpiring: Boolean,
    val welcomeGiftAvailable: Boolean,
    val loyaltyHistory: List<LoyaltyHistory>,
    val loyaltyStats: LoyaltyStats
)
