package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * A product view event. timestamp is in epoch seconds; userId is the Reflektion user ID, empty
 * when none is known.
 */
data class RFKProductEventData(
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
    val value: RFKEventProductsValue
)
