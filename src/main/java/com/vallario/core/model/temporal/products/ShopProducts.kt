package com.vallario.core.model.temporal.products

import com.google.gson.annotations.SerializedName

/**
 * A list of shop products, such as a customer's favourites for a store.
 */
data class ShopProducts(
    @SerializedName("items")
    val items: List<ShopProduct>?
)
