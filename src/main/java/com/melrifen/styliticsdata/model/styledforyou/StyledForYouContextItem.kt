package com.melrifen.styliticsdata.model.styledforyou

import com.google.gson.annotations.SerializedName
import com.melrifen.styliticsdata.model.OutfitBundle
import java.io.Serializable

/**
 * Product object holder.
 *
 * @property baseImageUrl The base product image URL.
 * @property bundles Outfit bundles that the product is found in.
 * @property name The name of the product.
 * @property price The base price of the variant.
 * @property priceLocalized The localized price with currency symbol.
 * @property remoteId The remote_id of the variant.
 * @property salePrice The base sale price of the variant.
 * @property salePriceLocalized The localized sale price with currency symbol.
 * @property purchasedAt The timestamp for when the user purchased this item.
 * @property requestId The key to be used for tracking.
 */
data class StyledForYouContextItem(

    @SerializedName("base_image_url")
    val baseImageUrl: String?,

    @SerializedName("bundles")
    val bundles: MutableList<OutfitBundle>?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("price")
    val price: Double?,

    @SerializedName("price_localized")
    val priceLocalized: String?,

    @SerializedName("remote_id")
    val remoteId: String?,

    @SerializedName("sale_price")
    val salePrice: Double?,

    @SerializedName("sale_price_localized")
    val salePriceLocalized: String?,

    @SerializedName("purchased_at")
    val purchasedAt: String?,

    var requestId: String = ""

) : Serializable
