package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * The Reflektion widget a request is for, by its widget ID.
 */
data class RFKRequestWidget(
    @SerializedName("rfkId")
    val rfkId: String
)
