package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * Cart amounts in cents.
 */
data class CartPriceInfo(
    @SerializedName("total")
    val total: Int?,
    @SerializedName("subtotal")
    val subtotal: Int?,
    @SerializedName("discount")
    val discount: Int?,
    @SerializedName("promo")
    val promo: Int?,
    @SerializedName("shipping")
    val shipping: Int?,
    @SerializedName("currencyCode")
    val currencyCode: String?
)
