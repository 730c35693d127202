package com.vallario.core.model.loyalty

import kotlinx.datetime.Instant

/** The reward as it stood when an order line redeemed it. */
data class LoyaltyRewardSnapshot(
    val offerType: String?,
    val rewardId: String?,
    val purchaseDate: Instant,
    val expirationDate: Instant,
    val description: String?,
    val couponNumber: String?,
    val amount: Long?,
    val trackingNumber: String?
)
