package com.melrifen.styliticsdata.model.shoptheset

import json.JsonName
import java.io.Serializable

/**
 * Every JSON-mapped field is nullable, so callers must null-check each one. requestId has no JSON
 * name and is a mutable constructor property, so equals and hashCode include it; changing it after
 * storing an item in a hash set or map breaks lookups. Java serialization throws
 * NotSerializableException unless every value in otherClientItemIds is itself Serializable.
 */
data class ShopTheSetItem(
    @JsonName("promotions") val promotions: List<String>?,
    @JsonName("lookbook_image_url") val lookbookImageUrl: String?,
    @JsonName("category") val category: String?,
    @JsonName("tags") val tags: List<String>?,
    @JsonName("department") val department: String?,
    @JsonName("color_hex") val colorHex: String?,
    @JsonName("large_image_url") val largeImageUrl: String?,
    @JsonName("other_client_item_ids") val otherClientItemIds: Map<String, Any?>?,
    @JsonName("small_image_url") val smallImageUrl: String?,
    @JsonName("color") val color: String?,
    @JsonName("price_localized") val priceLocalized: String?,
    @JsonName("account_id") val accountId: Int?,
    @JsonName("product_id") val productId: Int?,
    @JsonName("item_id") val itemId: Int?,
    @JsonName("transparent_image_url") val transparentImageUrl: String?,
    @JsonName("name") val name: String?,
    @JsonName("affiliate_link") val affiliateLink: String?,
    @JsonName("username") val username: String?,
    @JsonName("retailer_category") val retailerCategory: String?,
    @JsonName("base_image_url") val baseImageUrl: String?,
    @JsonName("image_url") val imageUrl: String?,
    @JsonName("brand") val brand: String?,
    @JsonName("style") val style: String?,
    @JsonName("remote_id") val remoteId: String?,
    @JsonName("sku") val sku: String?,
    @JsonName("stocked") val stocked: Boolean?,
    @JsonName("sale_price") val salePrice: Double?,
    @JsonName("color_rgbs") val colorRgbs: List<Int>?,
    @JsonName("retailer_style") val retailerStyle: String?,
    @JsonName("client_original_image_url") val clientOriginalImageUrl: String?,
    @JsonName("account_username") val accountUsername: String?,
    @JsonName("retailer") val retailer: String?,
    @JsonName("sale_price_localized") val salePriceLocalized: String?,
    @JsonName("gender") val gender: String?,
    @JsonName("skus") val skus: List<String>?,
    @JsonName("retailer_color") val retailerColor: String?,
    @JsonName("price") val price: Double?,
    @JsonName("pattern") val pattern: String?,
    var requestId: String = ""
) : Serializable
