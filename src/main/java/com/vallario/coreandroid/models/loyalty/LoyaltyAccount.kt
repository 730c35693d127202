package com.vallario.coreandroid.models.loyalty

import com.google.gson.annotations.SerializedName

/**
 * Points balance and program (tier) of a StatusRewardsSummaryData.
 */
data class LoyaltyAccount(
    @SerializedName("points")
    var points: Double?,
    @SerializedName("program")
    var program: LoyaltyProgram?
)
