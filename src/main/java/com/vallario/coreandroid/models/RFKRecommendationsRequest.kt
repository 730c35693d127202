package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * A recommendations request: one widget or a widget batch. count is left out when null.
 */
data class RFKRecommendationsRequest(
    @SerializedName("context")
    val context: RFKContext,
    @SerializedName("widget")
    val widget: RFKRequestWidget?,
    @SerializedName("widgetBatch")
    val widgetBatch: List<RFKRequestWidgetBatch>?,
    @SerializedName("searchContent")
    val searchContent: RFKRequestSearchContent,
    @SerializedName("count")
    val count: Int? = null
)
