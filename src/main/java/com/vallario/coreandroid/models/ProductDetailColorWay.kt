package com.vallario.coreandroid.models

import W6.c_2

import com.vallario.core.model.temporal.products.Image
import com.vallario.core.model.temporal.products.Price
import com.vallario.coreandroid.models.payment.AfterPay

/**
 * One color variant of a product. Its styleId and colorId together form the styleColor() key used
 * to match colorways in ProductDetailKt.
 */
data class ProductDetailColorWay(
    @c_2("colorId")
    val colorId: String,
    @c_2("images")
    val images: List<Image>,
    @c_2("styleId")
    val styleId: String,
    @c_2("departmentId")
    val departmentId: String,
    @c_2("colorDescription")
    val colorDescription: String?, // can be null
    @c_2("priceMasked")
    val priceMasked: Boolean,
    @c_2("listPriceCents")
    val _listPriceCents: Int,
    @c_2("salePriceCents")
    val _salePriceCents: Int,
    @c_2("onSale")
    val _onSale: Boolean,
    @c_2("freeShipping")
    val freeShipping: Boolean,
    @c_2("skus")
    val skus: List<Sku>,
    @c_2("onModel")
    val onModel: Boolean,
    @c_2("inStoreOnly")
    val inStoreOnly: Boolean,
    @c_2("shareUrl")
    val shareUrl: String,
    @c_2("bogo")
    val bogo: Boolean,
    @c_2("ispuEnabled")
    val ispuEnabled: Boolean,
    @c_2("dropShipEnabled")
    val dropShipEnabled: Boolean,
    @c_2("salesTexts")
    val salesTexts: List<String>?, // can be null
    @c_2("afterPay")
    val afterPay: AfterPay?, // can be null
    @c_2("bopEnabled")
    val bopEnabled: Boolean?, // can be null
    @c_2("videos")
    val videos: List<CarouselItemVideo>?, //can be null
    @c_2("ncmExclusive")
    val ncmExclusive: Boolean

) {
    /**
     * A new Price is built from the raw cent fields and priceMasked on every read, and nothing is
     * cached.
     */
    val price: Price
        get() = Price.fromCents(_listPriceCents, _salePriceCents, priceMasked)
}
