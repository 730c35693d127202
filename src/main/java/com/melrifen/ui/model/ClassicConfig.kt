/*
 * Describes a widget's look: its background, top and bottom labels, shop-the-model block, scroll
 * bar, top spacing and top label position. Every field has a default, so callers override only
 * what differs. The toMap methods flatten the config into string-keyed maps, with each nested
 * section becoming its own map. The Context is passed down so that colour resources can be
 * resolved to hex strings.
 */
package com.melrifen.ui.model

import android.content.Context
import com.melrifen.ui.R
import com.melrifen.ui.utils.IWidgetConfig
import com.melrifen.ui.utils.TopLabelPosition
import com.melrifen.ui.utils.getColorHex

data class ClassicConfig(
    val widgetBackground: Int = R.drawable.outfit_border,
    val topLabel: TopLabel = TopLabel(),
    val bottomLabel: BottomLabel = BottomLabel(),
    val shopTheModel: ShopTheModel = ShopTheModel(),
    val showScrollBar: Boolean = false,
    val widgetTopSpacing: Float = 50f,
    val topLabelPosition: TopLabelPosition = TopLabelPosition.TOP_LEFT
) : IWidgetConfig {
    /**
     * By default the label reads "View detail" in size 14, is underlined, has no padding and has
     * 24 of bottom spacing.
     */
    data class BottomLabel(
        val background: Int = R.drawable.view_detail_border,
        val title: String = "View detail",
        val fontFamilyAndWeight: Int = R.font.helvetica_neue_regular,
        val fontSize: Float = 14f,
        val fontColor: Int = R.color.d_classic_bottom_label_font_color,
        val showUnderLine: Boolean = true,
        val paddingVertical: Float = 0f,
        val paddingHorizontal: Float = 0f,
        val bottomSpacing: Float = 24f
    ) {
        /**
         * Only the font colour is resolved through the Context into a hex string. The background
         * and font stay as raw resource IDs.
         */
        fun toMap(context: Context) = mapOf(
            "background" to background,
            "title" to title,
            "fontFamilyAndWeight" to fontFamilyAndWeight,
            "fontSize" to fontSize,
            "fontColor" to context.getColorHex(fontColor),
            "showUnderLine" to showUnderLine,
            "paddingVertical" to paddingVertical,
            "paddingHorizontal" to paddingHorizontal,
            "bottomSpacing" to bottomSpacing
        )
    }

    /**
     * The position enum is stored by its toString() name, and the background stays a drawable
     * resource ID.
     */
    fun toMap(context: Context) = mapOf(
        "widgetBackground" to widgetBackground,
        "topLabel" to topLabel.toMap(context),
        "bottomLabel" to bottomLabel.toMap(context),
        "shopTheModel" to shopTheModel.toMap(),
        "showScrollBar" to showScrollBar,
        "widgetTopSpacing" to widgetTopSpacing,
        "topLabelPosition" to topLabelPosition.toString(),
    )
}
