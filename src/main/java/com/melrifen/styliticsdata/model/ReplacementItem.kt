package com.melrifen.styliticsdata.model

import annotations.JsonName

/**
 * Every field is nullable, so a key absent from the JSON leaves its property null rather than
 * failing. Each JsonName must match the payload key exactly, including the hyphen in
 * "collage-dimensions". The id, collageDimensions, region and rowWidgetImageUrl fields are not
 * carried over by toOutfitItem.
 */
data class ReplacementItem(
    @field:JsonName("account_username")
    val accountUsername: String?,
    @field:JsonName("affiliate_link")
    val affiliateLink: String?,
    @field:JsonName("brand")
    val brand: String?,
    @field:JsonName("category")
    val category: String?,
    @field:JsonName("client_original_image_url")
    val clientOriginalImageUrl: String?,
    @field:JsonName("collage-dimensions")
    val collageDimensions: CollageDimensions?,
    @field:JsonName("gender")
    val gender: String?,
    @field:JsonName("id")
    val id: Int?,
    @field:JsonName("image_url")
    val imageUrl: String?,
    @field:JsonName("item_id")
    val itemId: Int?,
    @field:JsonName("large_image_url")
    val largeImageUrl: String?,
    @field:JsonName("name")
    val name: String?,
    @field:JsonName("other_client_item_ids")
    val otherClientItemIds: Map<String, Any>?,
    @field:JsonName("price")
    val price: Double?,
    @field:JsonName("price_localized")
    val priceLocalized: String?,
    @field:JsonName("product_id")
    val productId: String?,
    @field:JsonName("promotions")
    val promotions: List<String>?,
    @field:JsonName("region")
    val region: String?,
    @field:JsonName("remote_id")
    val remoteId: String?,
    @field:JsonName("retailer")
    val retailer: String?,
    @field:JsonName("retailer_style")
    val retailerStyle: String?,
    @field:JsonName("row_widget_image_url")
    val rowWidgetImageUrl: String?,
    @field:JsonName("sale_price")
    val salePrice: Double?,
    @field:JsonName("sale_price_localized")
    val salePriceLocalized: String?,
    @field:JsonName("sku")
    val sku: String?,
    @field:JsonName("skus")
    val skus: List<String>?,
    @field:JsonName("small_image_url")
    val smallImageUrl: String?,
    @field:JsonName("style")
    val style: String?,
    @field:JsonName("username")
    val username: String?
)
