/*
 * Holds styling settings for a bundle product list as resource ids and float sizes, with nested
 * groups for item names and prices. Every field has a default, so a caller overrides only what
 * differs.
 */
package com.melrifen.ui.model

import com.melrifen.ui.R

data class OutfitBundleProductListConfig(
    val backgroundColor: Int = R.color.product_list_background_color,
    val paddingVertical: Float = 12.0f,
    val paddingHorizontal: Float = 16.0f,
    val imageBackground: Int = R.drawable.bundle_product_list_item_view_background,
    val itemName: ItemName = ItemName(),
    val itemPrice: ItemPrice = ItemPrice(),
    val productDetailsPadding: Float = 16.0f,
) {
    /**
     * Title text styling for each list item: size, spacing, color resource and font resource.
     */
    data class ItemName(
        val fontSize: Float = 16.0f,
        val verticalSpacing: Float = 2.0f,
        val fontColor: Int = R.color.bundle_product_list_item_title_color,
        val fontFamilyAndWeight: Int = R.font.roboto_regular,
    )

    /**
     * Price styling; priceDecimal defaults to 2, swapPricesPosition to false and style to
     * PriceStrikeThrough.SHOW.
     */
    data class ItemPrice(
        val fontSize: Float = 14.0f,
        val verticalSpacing: Float = 3.0f,
        val priceFontColor: Int = R.color.bundle_product_list_item_price_color,
        val fontFamilyAndWeight: Int = R.font.roboto_regular,
        val salePriceFontColor: Int = R.color.bundle_product_list_item_sale_price_font_color,
        val strikeThroughPriceFontColor: Int = R.color.bundle_product_list_item_strike_through_price_font_color,
        val priceDecimal: Int = 2,
        val swapPricesPosition: Boolean = false,
        val style: PriceStrikeThrough = PriceStrikeThrough.SHOW,
    )
}
