package com.melrifen.styliticsdata.model.styledforyou

import W6.c_2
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

    @c_2("base_image_url")
    val baseImageUrl: String?,

    @c_2("bundles")
    val bundles: List<OutfitBundle>?,

    @c_2("name")
    val name: String?,

    @c_2("price")
    val price: Double?,

    @c_2("price_localized")
    val priceLocalized: String?,

    @c_2("remote_id")
    val remoteId: String?,

    @c_2("sale_price")
    val salePrice: Double?,

    @c_2("sale_price_localized")
    val salePriceLocalized: String?,

    @c_2("purchased_at")
    val purchasedAt: String?,

    var requestId: String = ""

) : Serializable
