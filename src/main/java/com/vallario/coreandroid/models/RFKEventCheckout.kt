package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * The order of an order event: its id, its total as the cart gives it, and the tax rate.
 */
data class RFKEventCheckout(
    @SerializedName("id")
    val id: String?,
    @SerializedName("revenue")
    val revenue: Int,
    @SerializedName("taxRate")
    val taxRate: Double
)
