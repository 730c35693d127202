package com.vallario.coreandroid.models.loyalty

import com.google.gson.annotations.SerializedName

/**
 * Reply of Account/WCRewards for checkout. Both fields are vars so flagged rewards can be
 * filtered out and the list sorted, with rewardCount kept equal to the list size.
 */
data class WCRewards(
    @SerializedName("rewards")
    var rewards: List<WCReward>,
    @SerializedName("rewardCount")
    var rewardCount: Int
)
