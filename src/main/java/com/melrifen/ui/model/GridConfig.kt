/*
 * Bundles the styling of a grid widget into nested immutable parts and flattens them, through
 * toMap, into a string-keyed map of maps. Each part resolves its own resource IDs through the
 * Context passed down to it, so the whole conversion needs a Context and puts one nested map per
 * part under its own key.
 */
package com.melrifen.ui.model

import android.content.Context
import com.melrifen.ui.R
import com.melrifen.ui.utils.IWidgetConfig
import com.melrifen.ui.utils.TopLabelPosition
import com.melrifen.ui.utils.getColorHex
import com.melrifen.ui.utils.getFontFileName

data class GridConfig(val widget: Widget = Widget(),
                      val topLabel: TopLabel = TopLabel(),
                      val itemImage: ItemImage = ItemImage(),
                      val bullet: Bullet = Bullet(),
                      val topLabelPosition: TopLabelPosition = TopLabelPosition.TOP_LEFT
) : IWidgetConfig {
    internal var showScrollBar = false
    private set


    fun toMap(context: Context): Map<String, Any?> {

       // The position enum goes into the map as is, unlike the other four entries, which are each
       // converted to a nested map.
       return  mapOf("widget" to widget.toMap(context),
                "topLabel" to topLabel.toMap(context),
                "itemImage" to itemImage.toMap(context),
                "bullet" to bullet.toMap(context),
                "topLabelPosition" to topLabelPosition
        )
    }
    /**
     * backgroundColor holds a color resource ID, not a color value, and is resolved through
     * getColorHex only when mapped.
     */
    data class Widget(
        val backgroundColor: Int = R.color.grid_widget_background_color,
        val cardPeek: Float = 0f,
        val cardGutter: Int = 18
    ) {
        fun toMap(context: Context): Map<String, Any?> {
            return mapOf(
                "backgroundColor" to context.getColorHex(backgroundColor),
                "cardPeek" to cardPeek,
                "cardGutter" to cardGutter
            )
        }
    }

    data class ItemImage(val backgroundColor: Int = R.drawable.grid_item_image_background,
                         val padding: Float = 8f) {
        fun toMap(context: Context): Map<String, Any?> {
            return mapOf(
                "backgroundColor" to context.getFontFileName(backgroundColor),
                "padding" to padding
            )
        }
    }

    data class Bullet(val unselectedColor: Int = R.color.grid_unselected_dot_color,
                      val selectedColor: Int = R.color.grid_selected_dot_color,
                      val paddingVertical: Float = 16f,
                      val paddingHorizontal: Float = 8f) {
        /**
         * Padding values pass through unchanged; only the two dot color IDs are resolved through
         * the Context.
         */
        fun toMap(context: Context): Map<String, Any?> {
            return mapOf(
                "unselectedColor" to context.getColorHex(unselectedColor),
                "selectedColor" to context.getColorHex(selectedColor),
                "paddingVertical" to paddingVertical,
                "paddingHorizontal" to paddingHorizontal
            )
        }
    }


}
