/*
 * Describes a shop-the-model element by name, position and size, defaulting to 60 by 60 at
 * TOP_LEFT.
 */
package com.melrifen.ui.model

import com.melrifen.ui.utils.ShopTheModelPosition

data class ShopTheModel(
    val name: Int = 0,
    val position: ShopTheModelPosition = ShopTheModelPosition.TOP_LEFT,
    val width: Float = 60f,
    val height: Float = 60f
) {
    /**
     * Keys are the property names; position stays an enum value rather than a string.
     */
    fun toMap(): Map<String, Any> {
        return mapOf("name" to name, "position" to position, "width" to width, "height" to height)
    }
}
