package com.melrifen.ui.model

/**
 * Either callback may be null, so call them with safe calls.
 */
data class OutfitBundleProductListListener(
    val onOutfitItemView: ((OutfitBundleItemInfo, String) -> Unit)? = null,
    val onOutfitItemClick: ((OutfitBundleItemInfo, String) -> Unit)? = null
)
