/*
 * The page part of the Reflektion context; productIds and section default to null.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class RFKContextPage(
    @SerializedName("productIds")
    val productIds: List<String>? = null,
    @SerializedName("section")
    val section: String? = null
)
