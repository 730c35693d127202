package com.vallario.coreandroid.models.loyalty

import com.google.gson.annotations.SerializedName

/**
 * Reply of SEA/Dashboard: the member's loyalty account and the featured and tier rewards.
 */
data class StatusRewardsSummaryData(
    @SerializedName("loyaltyAccount")
    var loyaltyAccount: LoyaltyAccount?,
    @SerializedName("featuredRewards")
    var featuredRewards: List<StatusCatalogOffer>?,
    @SerializedName("tierRewards")
    var tierRewards: List<StatusCatalogOffer>?
)
