/*
 * Declares one callback, onItemSwap, receiving a position and a DisplayedItem.
 */
package com.melrifen.ui.viewholder

import com.melrifen.ui.model.DisplayedItem

interface IReplacement {
    fun onItemSwap(position: Int, displayedItem: DisplayedItem)
}
