package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * Request body of the logged-in and guest checkout calls: the cart lines to check out.
 */
data class CheckoutItems(
    @SerializedName("items")
    val items: List<CartItem>
)
