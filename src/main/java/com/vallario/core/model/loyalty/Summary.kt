/*
 * Loyalty summary holding balance and expiry date as Strings, point thresholds as Int, and a
 * nullable loyaltyNumber.
 */
package com.vallario.core.model.loyalty

data class Summary(
    val fullName: String,
    val loyaltyNumber: String?,
    val pointsBalance: String,
    val currentStatusTier: LoyaltyStatusTierType,
    val pointsUntilTierMaintenance: Int,
    val pointsUntilNextTier: Int,
    val pointsExpirationDate: String,
)
