/*
 * Groups the look of a card widget into seven nested data classes: tabs, anchor items,
 * out-of-stock and similar-item badges, the widget frame, a bottom call-to-action label and bullet
 * dots. Every field has a default, mostly Android color, font or drawable resource ids. The
 * top-level toMap calls each section's toMap with the same Context and nests each result under its
 * own key. Color ids become hex strings through getColorHex and font ids become file names through
 * getFontFileName, while numbers, booleans, enums and the drawable id pass through unchanged.
 * Resources are resolved only when toMap runs, so a Context is needed then and not at
 * construction.
 */
package com.melrifen.ui.model

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import com.melrifen.ui.R
import com.melrifen.ui.utils.DateFormat
import com.melrifen.ui.utils.IWidgetConfig
import com.melrifen.ui.utils.getColorHex
import com.melrifen.ui.utils.getFontFileName

/**
 * Each section parameter defaults to that section's own defaults, so StyledForYouConfigs() is
 * complete; override one section with copy(section = Section(...)) and keep the others.
 */
data class StyledForYouConfigs(
    val tabContext: TabContext = TabContext(),
    val anchorItems: AnchorItems = AnchorItems(),
    val outOfStock: OutOfStock = OutOfStock(),
    val similarItems: SimilarItems = SimilarItems(),
    val widget: Widget = Widget(),
    val bottomLabel: BottomLabel = BottomLabel(),
    val bullet : Bullet = Bullet(),
) : IWidgetConfig {

    /**
     * Dot colors are resource ids, so they stay valid across themes until toMap resolves them.
     */
    data class Bullet(
        @ColorRes
        val defaultColor: Int = R.color.default_dot_color,
        @ColorRes
        val highlightedColor: Int = R.color.sfy_selected_dot_color,
        val paddingVertical : Float = 10f
    ) {
        /**
         * Produces three entries; with defaults, paddingVertical maps to 10.0 and the two colors
         * map to hex strings.
         */
        fun toMap(context: Context): Map<String, Any> {
            return mapOf(
                "defaultColor" to context.getColorHex(defaultColor),
                "highlightedColor" to context.getColorHex(highlightedColor),
                "paddingVertical" to paddingVertical,
            )
        }
    }

    /**
     * ctaBackgroundColor holds a drawable resource id, not a color id, which is why toMap does not
     * convert it with getColorHex.
     */
    data class BottomLabel(
        val ctaTitle: String = "Shop this look",
        @FontRes
        val fontFamilyAndWeight: Int = R.font.roboto_medium,
        val fontSize: Float = 14f,
        @ColorRes
        val fontColor: Int = R.color.white,
        @ColorRes
        val backgroundColor: Int = R.color.bottom_label_container_color,
        @DrawableRes
        val ctaBackgroundColor: Int = R.drawable.shop_this_look_background,
        val paddingVertical: Float = 16f,
        val paddingHorizontal: Float = 16f,
        val ctaPaddingVertical: Float = 10f,
        val ctaPaddingHorizontal: Float = 24f,
    ) {
        /**
         * The drawable id for ctaBackgroundColor goes out as a raw Int, so a consumer of this map
         * must resolve it against the same app resources; the two color ids go out as hex and the
         * font id as a file name.
         */
        fun toMap(context: Context): Map<String, Any> {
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
                "ctaPaddingHorizontal" to ctaPaddingHorizontal,
            )
        }
    }

    /**
     * cardGutter is an Int while the other sizes are Float; cardPeek is a var, so changing it
     * after construction alters later toMap output and this object's equals and hashCode.
     */
    data class Widget(
        val cardGutter: Int = 12,
        val cornerRadius: Float = 14f,
        @ColorRes
        val backgroundColor: Int = R.color.white,
        var cardPeek: Float = 16f,
    ) {
        /**
         * With defaults this yields cardGutter 12, cornerRadius 14.0, cardPeek 16.0 and the white
         * color as hex.
         */
        fun toMap(context: Context): Map<String, Any> {
            return mapOf(
                "cardGutter" to cardGutter,
                "cornerRadius" to cornerRadius,
                "backgroundColor" to context.getColorHex(backgroundColor),
                "cardPeek" to cardPeek
            )
        }
    }

    data class TabContext(
        @ColorRes
        val backgroundColor: Int = R.color.tab_background_color,
        @ColorRes
        val labelSelectedColor: Int = R.color.selected_label_color,
        @ColorRes
        val labelFontColor: Int = R.color.unselected_label_color,
        val labelFontSize: Float = 14f,
        @FontRes
        val labelFontFamilyAndWeight: Int = R.font.roboto_medium,
    ) {
        /**
         * Declared in the body rather than the constructor, so it is fixed, cannot be set through
         * the constructor or copy, takes no part in equals or hashCode, and is left out of toMap.
         */
        @ColorRes
        internal val indicatorColor: Int = R.color.tab_indicator_color

        fun toMap(context: Context): Map<String, Any> {
            return mapOf(
                "backgroundColor" to context.getColorHex(backgroundColor),
                "labelSelectedColor" to context.getColorHex(labelSelectedColor),
                "labelFontColor" to context.getColorHex(labelFontColor),
                "labelFontSize" to labelFontSize,
                "labelFontFamilyAndWeight" to context.getFontFileName(labelFontFamilyAndWeight)
            )
        }
    }

    /**
     * Covers the anchor card frame, the product name, the context line with its date format, and
     * the price text; the price fields are also bundled into priceConfigs below.
     */
    data class AnchorItems(
        @ColorRes
        val backgroundColor: Int = R.color.anchor_items_background_color,
        @ColorRes
        val selectedBorderColor: Int = R.color.selected_border_color,
        @ColorRes
        val itemBackgroundColor: Int = R.color.anchor_item_background_color,
        val itemCornerRadius: Float = 12f,
        val cardGutterWidth: Float = 2f,
        val cardPaddingVertical: Float = 8f,
        val cardPaddingHorizontal: Float = 13f,

        @ColorRes
        val productNameFontColor: Int = R.color.product_name_font_color,
        @FontRes
        val productNameFontFamilyAndWeight: Int = R.font.roboto_medium,
        val productNameFontSize: Float = 14f,
        @ColorRes
        val contextNameFontColor: Int = R.color.context_name_font_color,
        @FontRes
        val contextNameFontFamilyAndWeight: Int = R.font.roboto_regular,
        val contextNameFontSize: Float = 12f,
        val contextDateFormat: DateFormat = DateFormat.MM_DD_YY,

        @FontRes
        val priceFontFamilyAndWeight: Int = R.font.roboto_regular,
        val priceFontSize: Float = 14f,
        @ColorRes
        val priceFontColor: Int = R.color.context_name_font_color,
        @ColorRes
        val salePriceFontColor: Int = R.color.context_name_font_color,
        @ColorRes
        val strikeThroughPriceFontColor: Int = R.color.context_name_font_color,
        val style: PriceStrikeThrough = PriceStrikeThrough.SHOW,
        val priceDecimal: Int = 2,
        val swapPricesPosition: Boolean = false,
    ) {
        // Fixed body value with no constructor parameter, yet unlike indicatorColor it is emitted
        // by toMap as productNameVerticalSpacing.
        internal val productNameVerticalSpacing: Float = 2f
        // Built once when the instance is created, from the constructor values; copy(...) creates
        // a new instance and so rebuilds it. Arguments are positional, so reordering either this
        // list or the PriceConfigs parameters shifts values into the wrong slots, for example
        // swapping the three color ids with one another without any type error.
        internal val priceConfigs = PriceConfigs(
            priceFontFamilyAndWeight,
            priceFontSize,
            priceFontColor,
            salePriceFontColor,
            strikeThroughPriceFontColor,
            style,
            priceDecimal,
            swapPricesPosition
        )

        // contextDateFormat and style are stored as the objects themselves, not as strings; every
        // color id becomes hex and every font id becomes a file name.
        fun toMap(context: Context): Map<String, Any> {
            return mapOf(
                "backgroundColor" to context.getColorHex(backgroundColor),
                "selectedBorderColor" to context.getColorHex(selectedBorderColor),
                "itemBackgroundColor" to context.getColorHex(itemBackgroundColor),
                "itemCornerRadius" to itemCornerRadius,
                "cardGutterWidth" to cardGutterWidth,
                "cardPaddingVertical" to cardPaddingVertical,
                "cardPaddingHorizontal" to cardPaddingHorizontal,
                "productNameFontColor" to context.getColorHex(productNameFontColor),
                "productNameFontFamilyAndWeight" to context.getFontFileName(productNameFontFamilyAndWeight),
                "productNameFontSize" to productNameFontSize,
                "contextNameFontColor" to context.getColorHex(contextNameFontColor),
                "contextNameFontFamilyAndWeight" to context.getFontFileName(contextNameFontFamilyAndWeight),
                "contextNameFontSize" to contextNameFontSize,
                "contextDateFormat" to contextDateFormat,
                "priceFontFamilyAndWeight" to context.getFontFileName(priceFontFamilyAndWeight),
                "priceFontSize" to priceFontSize,
                "priceFontColor" to context.getColorHex(priceFontColor),
                "salePriceFontColor" to context.getColorHex(salePriceFontColor),
                "strikeThroughPriceFontColor" to context.getColorHex(strikeThroughPriceFontColor),
                "style" to style,
                "priceDecimal" to priceDecimal,
                "swapPricesPosition" to swapPricesPosition,
                "productNameVerticalSpacing" to productNameVerticalSpacing
            )
        }
    }

    /**
     * Badge styling for items that are out of stock; the two spacing values are Floats, 4 and 12
     * by default.
     */
    data class OutOfStock(
        @ColorRes
        val badgeFontColor: Int = R.color.out_of_stock_badge_text_color,
        @FontRes
        val badgeFontFamilyAndWeight: Int = R.font.roboto_medium,
        val badgeFontSize: Float = 12f,
        val badgeVerticalSpacing: Float = 4f,
        val badgeHorizontalSpacing: Float = 12f,

        @ColorRes
        val badgeBackgroundColor: Int = R.color.out_of_stock_badge_background_color,
    ) {
        /**
         * Keys are identical to SimilarItems.toMap, which lets a consumer read both badge maps the
         * same way.
         */
        fun toMap(context: Context): Map<String, Any> {
            return mapOf(
                "badgeFontColor" to context.getColorHex(badgeFontColor),
                "badgeFontFamilyAndWeight" to context.getFontFileName(badgeFontFamilyAndWeight),
                "badgeFontSize" to badgeFontSize,
                "badgeVerticalSpacing" to badgeVerticalSpacing,
                "badgeHorizontalSpacing" to badgeHorizontalSpacing,
                "badgeBackgroundColor" to context.getColorHex(badgeBackgroundColor),
            )
        }
    }

    /**
     * Uses the same fields as OutOfStock with different default colors, declared in a different
     * order, so positional construction of the two classes is not interchangeable.
     */
    data class SimilarItems(
        @ColorRes
        val badgeFontColor: Int = R.color.similar_item_font_color,
        val badgeFontSize: Float = 12f,
        @FontRes
        val badgeFontFamilyAndWeight: Int = R.font.roboto_medium,
        val badgeVerticalSpacing: Float = 4f,
        val badgeHorizontalSpacing: Float = 12f,
        @ColorRes
        val badgeBackgroundColor: Int = R.color.similar_item_background_color,
    ) {
        /**
         * mapOf keeps insertion order, so iteration follows the order written here, with
         * badgeFontSize placed before the font family.
         */
        fun toMap(context: Context): Map<String, Any> {
            return mapOf(
                "badgeFontColor" to context.getColorHex(badgeFontColor),
                "badgeFontSize" to badgeFontSize,
                "badgeFontFamilyAndWeight" to context.getFontFileName(badgeFontFamilyAndWeight),
                "badgeVerticalSpacing" to badgeVerticalSpacing,
                "badgeHorizontalSpacing" to badgeHorizontalSpacing,
                "badgeBackgroundColor" to context.getColorHex(badgeBackgroundColor),
            )
        }
    }

    /**
     * Each section is converted by its own toMap using this one Context, so a failure to resolve
     * any resource id stops the whole call. The result is a two-level map, for example "widget" to
     * a map holding "cardPeek" 16.0.
     */
    fun toMap(context: Context): Map<String, Any> {
        return mapOf(
            "tabContext" to tabContext.toMap(context),
            "anchorItems" to anchorItems.toMap(context),
            "outOfStock" to outOfStock.toMap(context),
            "similarItems" to similarItems.toMap(context),
            "widget" to widget.toMap(context),
            "bottomLabel" to bottomLabel.toMap(context),
            "bullet" to bullet.toMap(context),
        )
    }
}
