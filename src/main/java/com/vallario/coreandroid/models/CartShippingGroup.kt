/*
 * The cart's shipping group from the server: the chosen method name, the address and the shipping
 * price.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class CartShippingGroup(
    @SerializedName("methodName")
    val methodName: String?,
    @SerializedName("address")
    val address: CartAddress?,
    @SerializedName("priceInfo")
    val priceInfo: CartShippingGroupPriceInfo?
)
