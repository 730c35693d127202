package com.vallario.core.model.loyalty

/**
 * One reward with the details of its kind. rewardTypeValue and status are the raw texts behind
 * rewardType and rewardStatus; expirationDate is already formatted.
 */
data class LoyaltyRewardsDetails(
    val rewardId: String?,
    val offerId: String?,
    val rewardType: LoyaltyRewardType,
    val rewardTypeValue: String?,
    val rewardStatus: LoyaltyRewardStatusType,
    val status: String?,
    val expirationDate: String?,
    val description: String?,
    val imageUrl: String?,
    val offerDetails: LoyaltyOfferDetails?,
    val onExperienceRewardDetails: LoyaltyOnEventRewardDetails,
    val onForcedMonetaryRewardDetails: LoyaltyOnEventMonetaryRewardDetails,
    val onLotteryRewardDetails: LoyaltyOnEventRewardDetails,
    val onEventMonetaryRewardDetails: LoyaltyOnEventMonetaryRewardDetails,
    val onProductRewardDetails: LoyaltyOnProductRewardDetails?,
    val onReservationRewardDetails: LoyaltyOnReservationOrShippingRewardDetails,
    val onShippingRewardDetails: LoyaltyOnReservationOrShippingRewardDetails
)
