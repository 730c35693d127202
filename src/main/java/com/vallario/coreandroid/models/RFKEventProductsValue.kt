/*
 * The products carried as the value of an event, such as add-to-cart.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class RFKEventProductsValue(
    @SerializedName("products")
    val products: List<RFKEventProduct>
)
