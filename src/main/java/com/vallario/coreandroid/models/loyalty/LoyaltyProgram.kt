package com.vallario.coreandroid.models.loyalty

import com.google.gson.annotations.SerializedName
import com.vallario.core.model.StatusTierType

/**
 * Tier of a LoyaltyAccount. expiryTime is in epoch milliseconds.
 */
data class LoyaltyProgram(
    @SerializedName("name")
    var name: String?,
    @SerializedName("tierType")
    var tierType: StatusTierType?,
    @SerializedName("pointsToNextTier")
    var pointsToNextTier: Int?,
    @SerializedName("pointsEarned")
    var pointsEarned: Double?,
    @SerializedName("expiryTime")
    var expiryTime: Long
)
