package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * A gift card applied to the cart; amount is in cents.
 */
data class CartGiftCard(
    @SerializedName("number")
    val number: String,
    @SerializedName("amount")
    val amount: Int
)
