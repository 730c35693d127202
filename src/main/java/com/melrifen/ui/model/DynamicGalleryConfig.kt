/*
 * Describes the styling of a card gallery widget as four nested sections: the widget body, a
 * header, a bottom call-to-action label and the bullet dots. Each section holds Android resource
 * IDs and sizes, and every field has a default. Calling toMap on the outer config makes each
 * section flatten itself into a string-keyed map. Color IDs become hex strings and font IDs become
 * font file names through the given Context. The four maps are then nested under fixed keys. All
 * sections are immutable data classes, so variations come from constructor arguments or copy.
 */
package com.melrifen.ui.model

import android.content.Context
import com.melrifen.ui.R
import com.melrifen.ui.utils.IWidgetConfig
import com.melrifen.ui.utils.getColorHex
import com.melrifen.ui.utils.getFontFileName

/**
 * Every section defaults to its own defaults, so DynamicGalleryConfig() alone produces a complete
 * style, and overriding one field leaves the rest of that section unchanged.
 */
data class DynamicGalleryConfig(
    val widget: Widget = Widget(),
    val headerContext: HeaderContext = HeaderContext(),
    val bottomLabel: BottomLabel = BottomLabel(),
    val bullet: Bullet = Bullet()
) : IWidgetConfig {
    data class Widget(
        val cornerRadius: Float = 14f,
        val backgroundColor: Int = R.color.white,
        val cardGutter: Int = 12,
        val cardPeek: Float = 16f,

        ) {
        /**
         * Only backgroundColor needs the Context, to turn its color ID into hex; cardGutter stays
         * an Int and the other sizes stay Floats, passed through unconverted.
         */
        fun toMap(context: Context) = mapOf(
            "cornerRadius" to cornerRadius,
            "backgroundColor" to context.getColorHex(backgroundColor),
            "cardGutter" to cardGutter,
            "cardPeek" to cardPeek,
        )
    }

    /**
     * Font fields hold font resource IDs, and toMap sends them out as file names rather than IDs.
     */
    data class HeaderContext(
        val backgroundColor: Int = R.color.header_footer_background_color,
        val imageBackgroundColor: Int = R.drawable.header_thumbnail_background,
        val paddingVertical: Float = 12f,
        val paddingHorizontal: Float = 16f,

        val productNameFontColor: Int = R.color.header_subtitle_color,
        val productNameFontFamilyAndWeight: Int = R.font.roboto_medium,
        val productNameVerticalSpacing: Float = 2f,
        val productNameFontSize: Float = 16f,

        val titleFontColor: Int = R.color.header_title_color,
        val titleFontFamilyAndWeight: Int = R.font.roboto_regular,
        val titleFontSize: Float = 14f,
    ) {
        /**
         * imageBackgroundColor holds a drawable ID rather than a color, so it is placed in the map
         * as the raw Int and not passed through getColorHex.
         */
        fun toMap(context: Context) = mapOf(
            "backgroundColor" to context.getColorHex(backgroundColor),
            "imageBackgroundColor" to imageBackgroundColor,
            "paddingVertical" to paddingVertical,
            "paddingHorizontal" to paddingHorizontal,

            "productNameFontColor" to context.getColorHex(productNameFontColor),
            "productNameFontFamilyAndWeight" to context.getFontFileName(
                productNameFontFamilyAndWeight
            ),
            "productNameVerticalSpacing" to productNameVerticalSpacing,
            "productNameFontSize" to productNameFontSize,

            "titleFontColor" to context.getColorHex(titleFontColor),
            "titleFontFamilyAndWeight" to context.getFontFileName(titleFontFamilyAndWeight),
            "titleFontSize" to titleFontSize,
        )
    }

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
        /**
         * ctaBackgroundColor is likewise a drawable ID and is emitted unchanged, while the three
         * color fields are converted to hex.
         */
        fun toMap(context: Context) = mapOf(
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

    data class Bullet(
        val defaultColor: Int = R.color.default_dot_color,
        val highlightedColor: Int = R.color.selected_dot_color,
        val paddingVertical: Float = 10f
    ) {
        /**
         * Both dot colors are resolved to hex, so the map carries no color IDs.
         */
        fun toMap(context: Context) = mapOf(
            "defaultColor" to context.getColorHex(defaultColor),
            "highlightedColor" to context.getColorHex(highlightedColor),
            "paddingVertical" to paddingVertical,
        )
    }

    /**
     * Resource lookups happen now and not at construction, so the same config can yield different
     * hex values for Contexts with different resources.
     */
    fun toMap(context: Context): Map<String, Any> {
        // Each outer key matches its property name, and each value is a nested map rather than a
        // flattened one.
        return mapOf(
            "widget" to widget.toMap(context),
            "headerContext" to headerContext.toMap(context),
            "bottomLabel" to bottomLabel.toMap(context),
            "bullet" to bullet.toMap(context),
        )
    }
}
