/*
 * Holds optional callbacks for outfit view, outfit click and item swap events, and any of them may
 * be null.
 */
package com.melrifen.ui.utils

import com.melrifen.ui.model.OutfitInfo

data class ClassicListener(
    val onView: ((OutfitInfo) -> Unit)? = null,
    val onClick: ((OutfitInfo) -> Unit)? = null,
    val onItemSwap: ((Int, Int, Int) -> Unit)? = null,
)
