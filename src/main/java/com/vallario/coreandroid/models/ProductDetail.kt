package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * A product's detail page data: the product itself and its colour variants.
 */
data class ProductDetail(
    @SerializedName("productId")
    val productId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("brand")
    val brand: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("proSkuId")
    val proSkuId: String,
    @SerializedName("rating")
    val rating: Double,
    @SerializedName("colorWays")
    val colorWays: List<ProductDetailColorWay>
)
