/*
 * Holds the look of a shop-the-set widget as two sections, a carousel and an item list, and
 * flattens them into string-keyed maps. The top-level toMap nests each section's own map under
 * "carousel" and "itemList". Each section resolves some resource ids through the given Context and
 * passes sizes, paddings and flags through unchanged. Every constructor parameter has a default,
 * so an instance built with no arguments still yields a complete map.
 */
package com.melrifen.ui.model

import android.content.Context
import com.melrifen.ui.R
import com.melrifen.ui.utils.IWidgetConfig
import com.melrifen.ui.utils.getColorHex
import com.melrifen.ui.utils.getFontFileName

data class ShopTheSetConfigs(
    val carousel: Carousel = Carousel(),
    val itemList: ItemList = ItemList()
) : IWidgetConfig {

    /**
     * Takes a Context only so the sections can resolve resources; the result always has exactly
     * two keys, each holding another map.
     */
    fun toMap(context: Context): Map<String, Any> {
        return mapOf(
            "carousel" to carousel.toMap(context),
            "itemList" to itemList.toMap(context)
        )
    }

    /**
     * Settings for the image carousel; every value comes through the constructor except cardPeek.
     */
    data class Carousel(
        val paddingVertical: Float = 26f,
        val backgroundColor: Int = R.color.sts_carousel_background_color,
        val imageSize: Float = 176f,
        val imageGutter: Int = 48,
    ) {

        // Not a constructor property, so it stays out of equals, hashCode, toString and copy.
        internal val cardPeek: Float = 90f

        /**
         * Only backgroundColor is resolved through the Context here. cardPeek is written alongside
         * the constructor values, so every map carries 90.0 for it, even for instances made with
         * copy.
         */
        fun toMap(context: Context): Map<String, Any> {
            return mapOf(
                "paddingVertical" to paddingVertical,
                "backgroundColor" to context.getColorHex(backgroundColor),
                "imageSize" to imageSize,
                "imageGutter" to imageGutter,
                "cardPeek" to cardPeek
            )
        }
    }

    /**
     * Its Int fields mix color and font resource ids with plain numbers such as priceDecimal, so
     * toMap treats each one separately.
     */
    data class ItemList(
        val backgroundColor: Int = R.color.sts_carousel_item_list_background_color,
        val paddingVertical: Float = 0f,
        val paddingHorizontal: Float = 0f,
        val itemNameFontColor: Int = R.color.sts_item_font_color,
        val itemNameFontFamilyAndWeight: Int = R.font.roboto_regular,
        val itemNameFontSize: Float = 16f,
        val itemPaddingVertical: Float = 12f,
        val itemPaddingHorizontal: Float = 16f,
        val itemBackgroundColor: Int = R.color.sts_item_background_color,
        val itemImageBackground: Int = R.drawable.header_thumbnail_background,
        val imageSize: Float = 56f,
        val priceDecimal: Int = 2,
        val priceFontColor: Int = R.color.sts_price_font_color,
        val priceFontFamilyAndWeight: Int = R.font.roboto_regular,
        val priceFontSize: Float = 14f,
        val salePriceFontColor: Int = R.color.sts_sale_price_font_color,
        val strikeThroughPriceFontColor: Int = R.color.sts_sale_price_strikethrough_Color,
        val style: PriceStrikeThrough = PriceStrikeThrough.SHOW,
        val swapPricesPosition: Boolean = false
    ) {

        /**
         * Color ids go through getColorHex and font ids through getFontFileName. style is written
         * as its toString form, and mapOf keeps the key order written here.
         */
        fun toMap(context: Context): Map<String, Any> {
            return mapOf(
                "backgroundColor" to context.getColorHex(backgroundColor),
                "paddingVertical" to paddingVertical,
                "paddingHorizontal" to paddingHorizontal,
                "itemNameFontColor" to context.getColorHex(itemNameFontColor),
                "itemNameFontFamilyAndWeight" to context.getFontFileName(itemNameFontFamilyAndWeight),
                "itemNameFontSize" to itemNameFontSize,
                "itemPaddingVertical" to itemPaddingVertical,
                "itemPaddingHorizontal" to itemPaddingHorizontal,
                "itemBackgroundColor" to itemBackgroundColor,
                "itemImageBackground" to itemImageBackground,
                "imageSize" to imageSize,
                "priceDecimal" to priceDecimal,
                "priceFontColor" to context.getColorHex(priceFontColor),
                "priceFontFamilyAndWeight" to context.getFontFileName(priceFontFamilyAndWeight),
                "priceFontSize" to priceFontSize,
                "salePriceFontColor" to context.getColorHex(salePriceFontColor),
                "strikeThroughPriceFontColor" to context.getColorHex(strikeThroughPriceFontColor),
                "style" to style.toString(),
                "swapPricesPosition" to swapPricesPosition
            )
        }
    }
}
