package com.melrifen.ui.model

import com.melrifen.ui.R

/**
 * PriceConfigs provides options to change the appearance of the price and sale price on the
 * widget. To create custom price configs, instantiate the PriceConfigs class using any
 * of the desired parameters discussed below.
 *
 * @property priceFontFamilyAndWeight Changes the font family of the price and sale price.
 * @property priceFontSize Changes the font size of the price and sale price.
 * @property strikeThroughPriceFontColor Changes the color of the strike-through price.
 * @property salePriceFontColor Changes the color of the sale price.
 * @property priceFontColor Changes the color of the price.
 * @property style Modifies the visibility of the original price when there is a sale price.
 * @property priceDecimal Modifies the number of decimal places displayed for the price and sale price of items.
 * @property swapPricesPosition Swaps the display positions of `price` and `salePrice`.
 * @property priceVerticalSpacing Modifies the vertical spacing between `price` and `salePrice`.
 */
data class PriceConfigs (
        val priceFontFamilyAndWeight: Int = R.font.roboto_regular,
        val priceFontSize: Float = 14f,
        val priceFontColor: Int = R.color.context_name_font_color,
        val salePriceFontColor: Int = R.color.context_name_font_color,
        val strikeThroughPriceFontColor: Int = R.color.context_name_font_color,
        val style: PriceStrikeThrough = PriceStrikeThrough.SHOW,
        val priceDecimal: Int = 2,
        val swapPricesPosition: Boolean = false,
        val priceVerticalSpacing: Float = 0f
)
