/*
 * View model for one shop-the-set item cell. It exposes the item, its id and base image, and
 * builds price styling and values. The item may be null, in which case the item-based accessors
 * return null while the config-based ones still return values.
 */
package com.melrifen.ui.viewmodel

import com.melrifen.styliticsdata.model.shoptheset.ShopTheSetItem
import com.melrifen.ui.model.PriceConfigs
import com.melrifen.ui.model.ShopTheSetConfigs
import com.melrifen.ui.utils.PriceUtility

class ShopTheSetCellViewModel(
    private val shopTheSetItem: ShopTheSetItem?,
    private val shopTheSetConfigs: ShopTheSetConfigs
) {

    val itemNumber: Int? = shopTheSetItem?.itemId

    fun baseImageUrl() = shopTheSetItem?.baseImageUrl

    fun itemListConfigs() = shopTheSetConfigs.itemList

    fun itemSet() = shopTheSetItem

    /**
     * The item list's price font, color, style, decimal and swap settings are copied into a new
     * PriceConfigs on each call.
     */
    fun priceConfigs(): PriceConfigs {
        shopTheSetConfigs.itemList.run {
            return PriceConfigs(
                this.priceFontFamilyAndWeight,
                this.priceFontSize,
                this.priceFontColor,
                this.salePriceFontColor,
                this.strikeThroughPriceFontColor,
                this.style,
                this.priceDecimal,
                this.swapPricesPosition
            )
        }
    }

    fun priceUtility(): PriceUtility? {
        // This returns null when there is no item, otherwise a helper built from its four price
        // fields.
        return shopTheSetItem?.run {
            PriceUtility(
                this.price,
                this.salePrice,
                this.priceLocalized,
                this.salePriceLocalized
            )
        }
    }
}
