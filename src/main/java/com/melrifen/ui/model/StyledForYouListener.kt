/*
 * Holds optional callbacks for styled-for-you clicks and views.
 */
package com.melrifen.ui.model

import com.melrifen.styliticsdata.model.styledforyou.StyledForYouContextItem

/**
 * Context clicks receive a string with its context items, anchor callbacks receive
 * ContextItemInfo, and outfit callbacks receive OutfitBundleInfo.
 */
data class StyledForYouListener(
    val onContextClick: ((String, List<StyledForYouContextItem>) -> Unit)? = null,
    val onAnchorItemClick: ((ContextItemInfo) -> Unit)? = null,
    val onAnchorItemView: ((ContextItemInfo) -> Unit)? = null,
    val onOutfitClick: ((OutfitBundleInfo) -> Unit)? = null,
    val onOutfitClickCTA: ((OutfitBundleInfo) -> Unit)? = null,
    val onOutfitView: ((OutfitBundleInfo) -> Unit)? = null
)
