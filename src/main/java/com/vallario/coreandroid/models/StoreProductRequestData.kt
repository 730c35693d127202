package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * Request body of StoreMode/GetProductDetail: the store and the product, brand or category asked
 * for.
 */
data class StoreProductRequestData(
    @SerializedName("storeNumber")
    val storeNumber: String,
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("category")
    val category: String?
)
