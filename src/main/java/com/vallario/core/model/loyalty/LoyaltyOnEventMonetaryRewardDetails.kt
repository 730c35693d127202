package com.vallario.core.model.loyalty

/** A monetary reward: its amount and the coupon that carries it. */
data class LoyaltyOnEventMonetaryRewardDetails(
    val amount: Double?,
    val couponNumber: String?
)
