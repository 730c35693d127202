package com.melrifen.styliticsdata.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the JSON leaves its property null rather than
 * failing. Each SerializedName must match the payload key exactly, including the hyphen in
 * "collage-dimensions". The id, collageDimensions, region and rowWidgetImageUrl fields are not
 * carried over by toOutfitItem.
 */
data class ReplacementItem(
    @field:SerializedName("account_username")
    val accountUsername: String?,
    @field:SerializedName("affiliate_link")
    val affiliateLink: String?,
    @field:SerializedName("brand")
    val brand: String?,
    @field:SerializedName("category")
    val category: String?,
    @field:SerializedName("client_original_image_url")
    val clientOriginalImageUrl: String?,
    @field:SerializedName("collage-dimensions")
    val collageDimensions: CollageDimensions?,
    @field:SerializedName("gender")
    val gender: String?,
    @field:SerializedName("id")
    val id: Int?,
    @field:SerializedName("image_url")
    val imageUrl: String?,
    @field:SerializedName("item_id")
    val itemId: Int?,
    @field:SerializedName("large_image_url")
    val largeImageUrl: String?,
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("other_client_item_ids")
    val otherClientItemIds: Map<String, Any>?,
    @field:SerializedName("price")
    val price: Double?,
    @field:SerializedName("price_localized")
    val priceLocalized: String?,
    @field:SerializedName("product_id")
    val productId: String?,
    @field:SerializedName("promotions")
    val promotions: List<String>?,
    @field:SerializedName("region")
    val region: String?,
    @field:SerializedName("remote_id")
    val remoteId: String?,
    @field:SerializedName("retailer")
    val retailer: String?,
    @field:SerializedName("retailer_style")
    val retailerStyle: String?,
    @field:SerializedName("row_widget_image_url")
    val rowWidgetImageUrl: String?,
    @field:SerializedName("sale_price")
    val salePrice: Double?,
    @field:SerializedName("sale_price_localized")
    val salePriceLocalized: String?,
    @field:SerializedName("sku")
    val sku: String?,
    @field:SerializedName("skus")
    val skus: List<String>?,
    @field:SerializedName("small_image_url")
    val smallImageUrl: String?,
    @field:SerializedName("style")
    val style: String?,
    @field:SerializedName("username")
    val username: String?
)
