/*
 * Holds one item record read from JSON by Gson, with each property bound to a snake_case key
 * through @SerializedName, such as sale_price to salePrice. Every mapped property is nullable, so
 * a key that is absent or null in the JSON leaves that property null rather than failing. The
 * class implements java.io.Serializable, so instances can go through Java object serialization as
 * long as their list and map values can.
 */
package com.melrifen.styliticsdata.model.shoptheset

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because requestId sits in the primary constructor, the generated equals, hashCode and copy
 * include it, so two items with identical JSON but different request ids compare unequal. With
 * Gson's default handling, values in otherClientItemIds arrive untyped, so a JSON number 5 is read
 * as the Double 5.0.
 */
data class ShopTheSetItem(
    @SerializedName("promotions") val promotions: List<String>?,
    @SerializedName("lookbook_image_url") val lookbookImageUrl: String?,
    @SerializedName("category") val category: String?,
    @SerializedName("tags") val tags: List<String>?,
    @SerializedName("department") val department: String?,
    @SerializedName("color_hex") val colorHex: String?,
    @SerializedName("large_image_url") val largeImageUrl: String?,
    @SerializedName("other_client_item_ids") val otherClientItemIds: Map<String, Any?>?,
    @SerializedName("small_image_url") val smallImageUrl: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("price_localized") val priceLocalized: String?,
    @SerializedName("account_id") val accountId: Int?,
    @SerializedName("product_id") val productId: Int?,
    @SerializedName("item_id") val itemId: Int?,
    @SerializedName("transparent_image_url") val transparentImageUrl: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("affiliate_link") val affiliateLink: String?,
    @SerializedName("username") val username: String?,
    @SerializedName("retailer_category") val retailerCategory: String?,
    @SerializedName("base_image_url") val baseImageUrl: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("brand") val brand: String?,
    @SerializedName("style") val style: String?,
    @SerializedName("remote_id") val remoteId: String?,
    @SerializedName("sku") val sku: String?,
    @SerializedName("stocked") val stocked: Boolean?,
    @SerializedName("sale_price") val salePrice: Double?,
    @SerializedName("color_rgbs") val colorRgbs: List<Int>?,
    @SerializedName("retailer_style") val retailerStyle: String?,
    @SerializedName("client_original_image_url") val clientOriginalImageUrl: String?,
    @SerializedName("account_username") val accountUsername: String?,
    @SerializedName("retailer") val retailer: String?,
    @SerializedName("sale_price_localized") val salePriceLocalized: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("skus") val skus: List<String>?,
    @SerializedName("retailer_color") val retailerColor: String?,
    @SerializedName("price") val price: Double?,
    @SerializedName("pattern") val pattern: String?,
    var requestId: String = ""
) : Serializable
