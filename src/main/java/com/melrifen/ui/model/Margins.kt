/*
 * Holds four float edge offsets; Margins() gives zero on every side.
 */
package com.melrifen.ui.model

data class Margins(
    val left: Float = 0f,
    val right: Float = 0f,
    val top: Float = 0f,
    val bottom: Float = 0f
)
