/*
 * Describes a top and bottom item pair and which of the two was acted on. Most computed properties
 * forward to the action item, while collectionIds draws on both items.
 */
package com.melrifen.styliticsdata.model.engagements

import androidx.annotation.Keep
import com.melrifen.styliticsdata.model.shoptheset.ShopTheSetItem
import com.melrifen.styliticsdata.util.ShopTheSetActionItemPosition

@Keep
data class ShopTheSetItemsInfo(
    val topItem: ShopTheSetItem,
    val topItemPosition: Int,
    val bottomItem: ShopTheSetItem,
    val bottomItemPosition: Int,
    val actionItemPosition: ShopTheSetActionItemPosition
) {
    /**
     * Any actionItemPosition other than TOP selects the bottom item and its position.
     */
    private val isTopActionItem: Boolean
        get() = actionItemPosition == ShopTheSetActionItemPosition.TOP

    private val actionItem: ShopTheSetItem
        get() = if (isTopActionItem) topItem else bottomItem

    internal val itemId: Int?
        get() = actionItem.itemId

    val position: Int
        get() = if (isTopActionItem) topItemPosition else bottomItemPosition

    internal val price: Double?
        get() = actionItem.price

    internal val salePrice: Double?
        get() = actionItem.salePrice

    internal val promotions: List<String>?
        get() = actionItem.promotions

    // Ids of both items, or null if either one is missing
    val collectionIds: List<Int>?
        get() = with(topItem.itemId to bottomItem.itemId) {
            return when {
                // Example: item ids 5 and 9 give [5, 9], while ids 5 and null give null.
                this.first != null && this.second != null -> listOf(first!!, second!!)
                else -> null
            }
        }

    internal val pageURL: String?
        get() = actionItem.affiliateLink
}
