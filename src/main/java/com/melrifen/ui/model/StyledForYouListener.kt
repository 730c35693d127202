package com.melrifen.ui.model

/**
 * onContextClick takes two arguments and the rest take one; any may be null.
 */
data class StyledForYouListener(
    val onContextClick: Function2<*, *, *>? = null,
    val onAnchorItemClick: Function1<*, *>? = null,
    val onAnchorItemView: Function1<*, *>? = null,
    val onOutfitClick: Function1<*, *>? = null,
    val onOutfitClickCTA: Function1<*, *>? = null,
    val onOutfitView: Function1<*, *>? = null
)
