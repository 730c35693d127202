package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * A product in an event: its id, its position in the list and its prices in dollars. Fields left
 * null are not sent.
 */
data class RFKEventProduct(
    @SerializedName("productId")
    val productId: String? = null,
    @SerializedName("position")
    val position: Int? = null,
    @SerializedName("originalPrice")
    val originalPrice: Double? = null,
    @SerializedName("salePrice")
    val salePrice: Double? = null
)
