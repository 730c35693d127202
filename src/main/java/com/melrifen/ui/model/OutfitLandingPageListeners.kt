/*
 * Groups optional callbacks for outfit and item events on the landing page. Each defaults to null,
 * so any left unset must be skipped, for example through a safe call. Item callbacks receive the
 * outfit bundle info along with the item's info.
 */
package com.melrifen.ui.model

import com.melrifen.styliticsdata.model.Outfit
import com.melrifen.styliticsdata.model.OutfitItem

data class OutfitLandingPageListeners(
    val onOutfitView: ((outfitBundleInfo: OutfitBundleInfo) -> Unit)? = null,
    val onOutfitClick: ((outfitBundleInfo: OutfitBundleInfo) -> Unit)? = null,
    val onOutfitClickCTA: ((outfitBundleInfo: OutfitBundleInfo) -> Unit)? = null,
    val onItemView: ((outfitBundleInfo: OutfitBundleInfo, outfitBundleItemInfo: OutfitBundleItemInfo) -> Unit)? = null,
    val onItemClick: ((outfitBundleInfo: OutfitBundleInfo, outfitBundleItemInfo: OutfitBundleItemInfo) -> Unit)? = null
)
