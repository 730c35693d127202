/*
 * Carries one displayed item's values and ids, and derives replacement and anchor flags from them.
 */
package com.melrifen.ui.model

import com.melrifen.styliticsdata.model.Coords

data class DisplayedItem(
    val outfitItemId: Int,
    val replacementItemId: Int?,
    val imageUrl: String?,
    val itemName: String?,
    val brand: String?,
    val style: String?,
    val price: Double?,
    val priceLocalized: String?,
    val salePrice: Double?,
    val salePriceLocalized: String?,
    val coords: Coords?,
    val affiliateLink: String?,
    val requestId: String,
    val anchorItemId: String?,
    val clientOriginalImageUrl: String?
) {
    /**
     * Computed once at construction and kept out of equals, hashCode and copy.
     */
    var isReplacementItem = replacementItemId != null

    /**
     * Also true when both ids are null.
     */
    fun isAnchorItem(primaryRemoteId: String?): Boolean = primaryRemoteId == anchorItemId

}
