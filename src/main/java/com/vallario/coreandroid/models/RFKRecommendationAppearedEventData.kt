package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * A recommendation widget appear event. timestamp is in epoch seconds; userId is the Reflektion
 * user ID, empty when none is known.
 */
data class RFKRecommendationAppearedEventData(
    @SerializedName("deviceType")
    val deviceType: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("value")
    val value: RFKEventWidgetValue
)
