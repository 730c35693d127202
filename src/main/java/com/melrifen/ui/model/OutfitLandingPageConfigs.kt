/*
 * Holds the styling for an outfit landing page as nested data classes, one per page section, with
 * a default for every field so that a bare constructor call yields a complete configuration.
 * Colors, fonts and drawables are stored as Android resource ids, and sizes and paddings as plain
 * floats. Each section's toMap turns its fields into a string-keyed map. Along the way it resolves
 * color ids through getColorHex and font ids through getFontFileName, and passes drawable ids
 * through unchanged. The top-level toMap nests each section's map under its own key, so one
 * Context call produces the whole tree.
 */
package com.melrifen.ui.model

import android.content.Context
import com.melrifen.ui.R
import com.melrifen.ui.utils.IWidgetConfig
import com.melrifen.ui.utils.getColorHex
import com.melrifen.ui.utils.getFontFileName

/**
 * To change one setting, build a section with that field set, or copy() an existing one, and pass
 * it in; every other section keeps its defaults.
 */
data class OutfitLandingPageConfigs(
    val outfitImage: OutfitImage = OutfitImage(),
    val outfitDescription: OutfitDescription = OutfitDescription(),
    val items: Items = Items(),
    val item: Item = Item(),
    val additionalItems: AdditionalItems = AdditionalItems(),
    val outfitCard: OutfitCard = OutfitCard(),
    val bottomLabel: BottomLabel = BottomLabel(),
    val showScrollBar: Boolean = false,
    val backgroundColor: Int = R.color.white
) : IWidgetConfig {

    /**
     * The default backgroundColor is a drawable id rather than a color, so toMap passes it through
     * as a raw int, while cardBackgroundColor is resolved to a hex string. A null
     * backgroundImageUrl stays null in the map.
     */
    data class OutfitImage(
        val backgroundColor: Int = R.drawable.olp_background_color,
        val backgroundImageUrl: String? = null,
        val cardBackgroundColor: Int = R.color.white,
        val cardBorderRadius: Float = 14f,
        val cardPaddingVertical: Float = 40f,
        val cardPaddingHorizontal: Float = 16f,
        val paddingVertical: Float = 8f
    ) {

        fun toMap(context: Context): Map<String, Any?> {
            return mapOf(
                "backgroundColor" to backgroundColor,
                "backgroundImageUrl" to backgroundImageUrl,
                "cardBackgroundColor" to context.getColorHex(cardBackgroundColor),
                "cardBorderRadius" to cardBorderRadius,
                "cardPaddingVertical" to cardPaddingVertical,
                "cardPaddingHorizontal" to cardPaddingHorizontal,
                "paddingVertical" to paddingVertical
            )
        }
    }

    data class OutfitDescription(
        val text: String = "",
        val paddingHorizontal: Float = 18f,
        val paddingBottom: Float = 24f,
        val fontColor: Int = R.color.olp_outfit_description_font_color,
        val fontSize: Float = 16f,
        val fontFamilyAndWeight: Int = R.font.roboto_regular
    ) {

        /**
         * Only fontColor and fontFamilyAndWeight need the Context; the text and the sizes are
         * copied as they are, so the empty default text stays empty.
         */
        fun toMap(context: Context): Map<String, Any?> {
            return mapOf(
                "text" to text,
                "paddingHorizontal" to paddingHorizontal,
                "paddingBottom" to paddingBottom,
                "fontColor" to context.getColorHex(fontColor),
                "fontSize" to fontSize,
                "fontFamilyAndWeight" to context.getFontFileName(fontFamilyAndWeight)
            )
        }
    }

    data class Items(
        val paddingOutsideHorizontal: Float = 16f,
        val paddingInsideHorizontal: Float = 16f,
        val paddingInsideVertical: Float = 36f
    ) {

        /**
         * No Context is needed here because every field is a plain float with no resource id to
         * resolve.
         */
        fun toMap(): Map<String, Any?> {
            return mapOf(
                "paddingOutsideHorizontal" to paddingOutsideHorizontal,
                "paddingInsideHorizontal" to paddingInsideHorizontal,
                "paddingInsideVertical" to paddingInsideVertical
            )
        }
    }

    /**
     * Like OutfitImage, backgroundColor defaults to a drawable id and is not run through
     * getColorHex in toMap, whereas all five font and price color fields are.
     */
    data class Item(
        val backgroundColor: Int = R.drawable.olp_item_background,
        val imageMarginHorizontal: Float = 17f,
        val imageMarginVertical: Float = 17f,
        val fontColor: Int = R.color.olp_item_name_font_color,
        val fontFamilyAndWeight: Int = R.font.roboto_medium,
        val fontSize: Float = 16f,
        val priceDecimal: Int = 2,
        val priceFontColor: Int = R.color.olp_item_price_font_color,
        val priceFontFamilyAndWeight: Int = R.font.roboto_regular,
        val priceFontSize: Float = 14f,
        val salePriceFontColor: Int = R.color.olp_item_price_font_color,
        val strikeThroughPriceFontColor: Int = R.color.olp_item_price_font_color,
        val style: PriceStrikeThrough = PriceStrikeThrough.SHOW,
        val swapPricesPosition: Boolean = false
    ) {

        // Price styling built once from this item's price settings
        internal val priceConfigs: PriceConfigs = PriceConfigs(
            priceFontFamilyAndWeight,
            priceFontSize,
            priceFontColor,
            salePriceFontColor,
            strikeThroughPriceFontColor,
            style,
            priceDecimal,
            swapPricesPosition
        )

        /**
         * The map lists only constructor fields, so priceConfigs is not in it, and style goes in
         * as the PriceStrikeThrough enum value itself rather than a string.
         */
        fun toMap(context: Context): Map<String, Any?> {
            return mapOf(
                "backgroundColor" to backgroundColor,
                "imageMarginHorizontal" to imageMarginHorizontal,
                "imageMarginVertical" to imageMarginVertical,
                "fontColor" to context.getColorHex(fontColor),
                "fontFamilyAndWeight" to context.getFontFileName(fontFamilyAndWeight),
                "fontSize" to fontSize,
                "priceDecimal" to priceDecimal,
                "priceFontColor" to context.getColorHex(priceFontColor),
                "priceFontFamilyAndWeight" to context.getFontFileName(priceFontFamilyAndWeight),
                "priceFontSize" to priceFontSize,
                "salePriceFontColor" to context.getColorHex(salePriceFontColor),
                "strikeThroughPriceFontColor" to context.getColorHex(strikeThroughPriceFontColor),
                "style" to style,
                "swapPricesPosition" to swapPricesPosition
            )
        }
    }

    /**
     * The header and sub-header each carry their own text, color, font and size. The colors and
     * fonts are resolved in toMap, while the texts go out as given.
     */
    data class AdditionalItems(
        val verticalPadding: Float = 40f,
        val headerText: String = "Additional bundles",
        val headerFontColor: Int = R.color.olp_addition_items_header_font_Color,
        val headerFontFamilyAndWeight: Int = R.font.roboto_regular,
        val headerFontSize: Float = 22f,
        val headerVerticalPadding: Float = 12f,
        val subHeaderText: String = "",
        val subHeaderFontColor: Int = R.color.olp_additional_items_sub_header_font_color,
        val subHeaderFontFamilyAndWeight: Int = R.font.roboto_regular,
        val subHeaderFontSize: Float = 16f
    ) {

        fun toMap(context: Context): Map<String, Any?> {
            return mapOf(
                "verticalPadding" to verticalPadding,
                "headerText" to headerText,
                "headerFontColor" to context.getColorHex(headerFontColor),
                "headerFontFamilyAndWeight" to context.getFontFileName(headerFontFamilyAndWeight),
                "headerFontSize" to headerFontSize,
                "headerVerticalPadding" to headerVerticalPadding,
                "subHeaderText" to subHeaderText,
                "subHeaderFontColor" to context.getColorHex(subHeaderFontColor),
                "subHeaderFontFamilyAndWeight" to context.getFontFileName(
                    subHeaderFontFamilyAndWeight
                ),
                "subHeaderFontSize" to subHeaderFontSize
            )
        }
    }

    /**
     * Unlike the other sections, backgroundColor here is a color id, so toMap resolves it to hex.
     */
    data class OutfitCard(
        val backgroundColor: Int = R.color.white,
        val paddingVertical: Float = 16f,
        val paddingHorizontal: Float = 16f,
        val cornerRadius: Float = 14f
    ) {
        // Vertical padding reduced by 3 when it is large enough
        internal val verticalPadding: Float =
            if (paddingVertical > 3)
                /**
                 * For example, the default 16 gives 13, while 3 stays 3 because the test is
                 * strictly greater than 3, and 2.5 stays 2.5. Only the internal verticalPadding is
                 * adjusted; toMap still reports the unadjusted paddingVertical.
                 */
                paddingVertical - 3
            else
                paddingVertical

        fun toMap(context: Context): Map<String, Any?> {
            return mapOf(
                "backgroundColor" to context.getColorHex(backgroundColor),
                "paddingVertical" to paddingVertical,
                "paddingHorizontal" to paddingHorizontal,
                "cornerRadius" to cornerRadius
            )
        }
    }

    /**
     * ctaBackgroundColor defaults to a drawable id and goes into the map as a raw int, while
     * backgroundColor and fontColor are color ids resolved to hex.
     */
    data class BottomLabel(
        val ctaTitle: String = "Shop this look",
        val fontFamilyAndWeight: Int = R.font.roboto_medium,
        val fontSize: Float = 15f,
        val fontColor: Int = R.color.white,
        val backgroundColor: Int = R.color.header_footer_background_color,
        val ctaBackgroundColor: Int = R.drawable.shop_this_look_background,
        val paddingVertical: Float = 16f,
        val paddingHorizontal: Float = 20f,
        val ctaPaddingVertical: Float = 7f,
        val ctaPaddingHorizontal: Float = 14f
    ) {

        fun toMap(context: Context): Map<String, Any?> {
            return mapOf(
                "ctaTitle" to ctaTitle,
                "fontFamilyAndWeight" to context.getFontFileName(fontFamilyAndWeight),
                "fontSize" to fontSize,
                "fontColor" to context.getColorHex(fontColor),
                "backgroundColor" to context.getColorHex(backgroundColor),
                "ctaBackgroundColor" to ctaBackgroundColor,
                "paddingVertical" to paddingVertical,
                "paddingHorizontal" to paddingHorizontal,
                "ctaPaddingVertical" to ctaPaddingVertical,
                "ctaPaddingHorizontal" to ctaPaddingHorizontal
            )
        }
    }

    /**
     * Each nested section's map is built with the same Context, except items, which needs none.
     * The page-level backgroundColor is resolved to hex alongside them.
     */
    fun toMap(context: Context): Map<String, Any?> {
        return mapOf(
            "outfitImage" to outfitImage.toMap(context),
            "outfitDescription" to outfitDescription.toMap(context),
            "items" to items.toMap(),
            "item" to item.toMap(context),
            "additionalItems" to additionalItems.toMap(context),
            "outfitCard" to outfitCard.toMap(context),
            "bottomLabel" to bottomLabel.toMap(context),
            "backgroundColor" to context.getColorHex(backgroundColor)
        )
    }
}
