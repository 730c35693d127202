package com.vallario.core.model.loyalty

/** One reward in the member's wallet. */
data class LoyaltyRewardsWallet(
    val rewardType: LoyaltyRewardType,
    val rewardId: String,
    val rewardTitle: String,
    val rewardDescription: String,
    val rewardImageUrl: String,
    val rewardStatus: LoyaltyRewardStatusType,
    val rewardStatusText: String,
    val amount: Double
)
