/*
 * Pairs an outfit bundle item with its position in a list.
 */
package com.melrifen.ui.model

import com.melrifen.styliticsdata.model.OutfitBundleItem

data class OutfitBundleItemInfo(
    val outfitBundleItem: OutfitBundleItem,
    val position: Int
) {
    /**
     * Computed once at construction; null when the item has no context type.
     */
    val contextType: String? = outfitBundleItem.contextType?.value
}
