/*
 * Holds a view's position and size as four float values.
 */
package com.melrifen.ui.model

internal data class ViewAttributes(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
)
