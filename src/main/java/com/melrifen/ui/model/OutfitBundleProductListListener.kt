/*
 * Optional item view and click callbacks, each receiving bundle and item info.
 */
package com.melrifen.ui.model

data class OutfitBundleProductListListener(
    val onOutfitItemView: ((OutfitBundleInfo, OutfitBundleItemInfo) -> Unit)? = null,
    val onOutfitItemClick: ((OutfitBundleInfo, OutfitBundleItemInfo) -> Unit)? = null
)
