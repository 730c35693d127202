/*
 * Holds two optional callbacks, for outfit view and outfit click events.
 */
package com.melrifen.ui.utils

data class GridListener(
    val onOutfitView : ((Any?) -> Unit)? = null,
    val onOutfitClick: ((Any?) -> Unit)? = null,
)
