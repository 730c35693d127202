/*
 * Holds the styling for a hotspot widget as resource ids and plain values, with a default for
 * every field, and flattens it into a map with string keys. HotspotConfig.toMap passes the same
 * Context to each nested section's toMap, so those sections appear as nested maps. A Context is
 * needed because some color and font resources are resolved through getColorHex and
 * getFontFileName.
 */
package com.melrifen.ui.model

import android.content.Context
import com.melrifen.ui.R
import com.melrifen.ui.utils.IWidgetConfig
import com.melrifen.ui.utils.getColorHex
import com.melrifen.ui.utils.getFontFileName

data class HotspotConfig(
    val widgetBackground: Int = R.drawable.outfit_border,
    val infoLabel: InfoLabel = InfoLabel(),
    val shopTheLook: ShopTheLook = ShopTheLook(),
    val showScrollBar: Boolean = false,
    val topLabel: TopLabel = TopLabel()
) : IWidgetConfig {

    /**
     * Keys match the property names. widgetBackground and showScrollBar go in unchanged, so the
     * background stays a drawable resource id rather than a resolved value.
     */
    fun toMap(context: Context): Map<String, Any> {
        return mapOf(
            "widgetBackground" to widgetBackground,
            "infoLabel" to infoLabel.toMap(context),
            "shopTheLook" to shopTheLook.toMap(context),
            "showScrollBar" to showScrollBar,
            "topLabel" to topLabel.toMap(context)
        )
    }

    data class InfoLabel(
        val backgroundColor: Int = R.color.d_info_label_background_color,
        val cornerRadius: Float = 4F,
        val fontFamily: Int = R.font.helvetica_neue_regular,
        val productNameFontColor: Int = R.color.d_product_name_font_color,
        val priceFontColor: Int = R.color.d_price_font_color
    ) {
        fun toMap(context: Context): Map<String, Any> {
            val map = mutableMapOf<String, Any>()
            // Only backgroundColor is resolved to a hex string here. The two font colors below go
            // in as their Int resource ids.
            map["backgroundColor"] = context.getColorHex(backgroundColor)
            map["cornerRadius"] = cornerRadius
            map["fontFamily"] = context.getFontFileName(fontFamily)
            map["productNameFontColor"] = productNameFontColor
            map["priceFontColor"] = priceFontColor
            return map
        }
    }

    data class ShopTheLook(
        val title: String = "Shop the look",
        val fontFamilyAndWeight: Int = R.font.helvetica_neue_regular,
        val fontSize: Float = 12F,
        val fontColor: Int = R.color.d_shop_the_look_text_color
    ) {
        fun toMap(context: Context): Map<String, Any> {
            val map = mutableMapOf<String, Any>()
            map["title"] = title
            map["fontFamilyAndWeight"] = context.getFontFileName(fontFamilyAndWeight)
            map["fontSize"] = fontSize
            map["fontColor"] = context.getColorHex(fontColor)
            return map
        }
    }
}
