package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * A click in a recommendation widget or in the search bar. timestamp is in epoch seconds; userId
 * is the Reflektion user ID, empty when none is known.
 */
data class RFKRecommendationSelectedEventData(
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
