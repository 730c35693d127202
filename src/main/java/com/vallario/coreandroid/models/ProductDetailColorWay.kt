/*
 * Gson-mapped model of one color variant of a product, holding its images, SKUs, raw price cents
 * and fulfilment flags. Gson fills each property from the JSON key named in its @SerializedName.
 * The cent fields and the mask flag are kept exactly as read and are combined into a Price only
 * when the price is asked for.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

import com.vallario.core.model.temporal.products.Image
import com.vallario.core.model.temporal.products.Price
import com.vallario.coreandroid.models.payment.AfterPay

/**
 * styleId and colorId together form the key the extension functions use to match colorways, joined
 * as styleId_colorId.
 */
data class ProductDetailColorWay(
    @SerializedName("colorId")
    val colorId: String,
    @SerializedName("images")
    val images: List<Image>,
    @SerializedName("styleId")
    val styleId: String,
    @SerializedName("departmentId")
    val departmentId: String,
    @SerializedName("colorDescription")
    val colorDescription: String?, // can be null
    @SerializedName("priceMasked")
    val priceMasked: Boolean,
    @SerializedName("listPriceCents")
    val _listPriceCents: Int,
    @SerializedName("salePriceCents")
    val _salePriceCents: Int,
    @SerializedName("onSale")
    val _onSale: Boolean,
    @SerializedName("freeShipping")
    val freeShipping: Boolean,
    @SerializedName("skus")
    val skus: List<Sku>,
    @SerializedName("onModel")
    val onModel: Boolean,
    @SerializedName("inStoreOnly")
    val inStoreOnly: Boolean,
    @SerializedName("shareUrl")
    val shareUrl: String,
    @SerializedName("bogo")
    val bogo: Boolean,
    @SerializedName("ispuEnabled")
    val ispuEnabled: Boolean,
    @SerializedName("dropShipEnabled")
    val dropShipEnabled: Boolean,
    @SerializedName("salesTexts")
    val salesTexts: List<String>?, // can be null
    @SerializedName("afterPay")
    val afterPay: AfterPay?, // can be null
    @SerializedName("bopEnabled")
    val bopEnabled: Boolean?, // can be null
    @SerializedName("videos")
    val videos: List<CarouselItemVideo>?, //can be null
    @SerializedName("ncmExclusive")
    val ncmExclusive: Boolean

) {
    /**
     * This getter has no backing field, so every read calls Price.fromCents again with the list
     * cents, the sale cents and the mask flag.
     */
    val price: Price
        get() = Price.fromCents(_listPriceCents, _salePriceCents, priceMasked)
}
