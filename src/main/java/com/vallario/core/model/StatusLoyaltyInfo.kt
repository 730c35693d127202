package com.vallario.core.model

import com.google.gson.annotations.SerializedName

/**
 * Status membership of the REST account. The var fields are overwritten from the rewards summary
 * (SEA dashboard) after the account has loaded.
 */
data class StatusLoyaltyInfo(
    @SerializedName("loyaltyNumber")
    val loyaltyNumber: String?,
    @SerializedName("tier")
    val tier: StatusTierType?,
    @SerializedName("points")
    var points: Double?,
    @SerializedName("tierName")
    var tierName: String?,
    @SerializedName("tierType")
    var tierType: StatusTierType?,
    @SerializedName("pointsToNextTier")
    var pointsToNextTier: Double?,
    @SerializedName("pointsEarned")
    var pointsEarned: Double?,
    @SerializedName("expiryDate")
    var expiryDate: String?
)
