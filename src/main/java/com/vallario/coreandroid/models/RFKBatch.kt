package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * A Reflektion widget-batch reply; its products are read like those of [RFKListResult].
 */
data class RFKBatch(
    @SerializedName("content")
    val content: RFKListResult.Content
)
