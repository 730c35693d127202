package com.vallario.core.model.loyalty

import kotlinx.datetime.Instant

/** One entry of the member's points history: points added or spent, and the balance after it. */
data class LoyaltyHistory(
    val amount: Double?,
    val balance: Double?,
    val pointsDateTime: Instant?,
    val description: String?,
    val fascia: String?
)
