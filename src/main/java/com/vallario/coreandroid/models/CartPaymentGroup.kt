package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * The payment applied to the cart; cardNumber is as the server sends it (masked).
 */
data class CartPaymentGroup(
    @SerializedName("cardType")
    val cardType: String?,
    @SerializedName("cardBrand")
    val cardBrand: String?,
    @SerializedName("cardNumber")
    val cardNumber: String?,
    @SerializedName("address")
    val address: CartAddress?
)
