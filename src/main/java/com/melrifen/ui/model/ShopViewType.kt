/*
 * Models the shop control as either styled text or a button, each variant with defaulted font,
 * size and color resource values.
 */
package com.melrifen.ui.model

import com.melrifen.ui.R

sealed class ShopViewType {
    /**
     * Only the text variant carries a position, defaulting to LEFT.
     */
    data class Text(
        val title: String = "SHOP",
        val fontFamilyAndWeight: Int = R.font.helvetica_neue_medium,
        val fontSize: Float = 14.0f,
        val fontColor: Int = R.color.d_standard_product_list_shop_text_font_color,
        val position: ShopViewPosition = ShopViewPosition.LEFT
    ) : ShopViewType()

    /**
     * The button variant instead carries a background drawable and padding.
     */
    data class Button(
        val title: String = "Shop",
        val fontFamilyAndWeight: Int = R.font.helvetica_neue_medium,
        val fontSize: Float = 14.0f,
        val fontColor: Int = R.color.d_standard_product_list_shop_button_text_font_color,
        val buttonBackgroundColor: Int = R.drawable.shop_button_background,
        val paddingVertical: Float = 8.0f,
        val paddingHorizontal: Float = 16.0f
    ) : ShopViewType()
}
