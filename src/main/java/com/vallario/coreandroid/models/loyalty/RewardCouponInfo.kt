package com.vallario.coreandroid.models.loyalty

/** The coupon or loyalty reward applied to the cart, as its discounts report it. */
data class RewardCouponInfo(
    val couponCode: String?,
    val rewardValue: Int?,
    val rewardText: String?
)
