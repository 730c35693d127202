package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * Request body for adding a SKU to the cart. storeId is set only for an in-store pickup line.
 */
data class CartAddItem(
    @SerializedName("productId")
    val productId: String,
    @SerializedName("skuId")
    val skuId: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("price")
    val price: String?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("currency")
    val currency: Int?,
    @SerializedName("storeId")
    val storeId: String?
)
