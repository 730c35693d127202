/*
 * Describes one purchased line item as Gson maps it from JSON. It holds the product variant
 * identifiers, the fulfillment and tracking details, and four price amounts. Only itemStatus and
 * trackingUrl are declared nullable.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.vallario.coreandroid.deserializer.PriceCentsToDollarSerializer

/**
 * The four price fields are read through PriceCentsToDollarSerializer instead of Gson's default
 * number parsing, so each Double holds whatever that adapter returns. Gson can build this class
 * without running its constructor, so a key missing from the JSON can leave a non-null String
 * field null.
 */
data class PurchaseItemDetail(
    @SerializedName("itemStatus")
    val itemStatus: String?,
    @SerializedName("styleId")
    val styleId: String,
    @SerializedName("colorId")
    val colorId: String,
    @SerializedName("colorDescription")
    val colorDescription: String,
    @SerializedName("size")
    val size: String,
    @SerializedName("skuId")
    val skuId: String,
    @SerializedName("trackingNumber")
    val trackingNumber: String,
    @SerializedName("retailPriceCents")
    @JsonAdapter(PriceCentsToDollarSerializer::class)
    val retailPriceCents: Double,
    @SerializedName("listPriceCents")
    @JsonAdapter(PriceCentsToDollarSerializer::class)
    val listPriceCents: Double,
    @SerializedName("discountCents")
    @JsonAdapter(PriceCentsToDollarSerializer::class)
    val discountCents: Double,
    @SerializedName("totalItemAmountCents")
    @JsonAdapter(PriceCentsToDollarSerializer::class)
    val totalItemAmountCents: Double,
    @SerializedName("fulfillLocation")
    val fulfillLocation: String,
    @SerializedName("fulfillMethod")
    val fulfillMethod: String,
    @SerializedName("productName")
    val productName: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("squareImageUrl")
    val squareImageUrl: String,
    @SerializedName("trackingUrl")
    val trackingUrl: String?
)
