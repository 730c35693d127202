/*
 * The shipping cost of the cart's shipping group, in cents.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class CartShippingGroupPriceInfo(
    @SerializedName("shippingCents")
    val shippingCents: Int
)
