/*
 * Two optional click callbacks for parts of a hotspot view, each defaulting to null.
 */
package com.melrifen.ui.model

data class HotspotViewListeners(
    val onShopTheLookClicked: ((Any) -> Unit)? = null,
    val onInfoLabelClicked: ((Any) -> Unit)? = null
)
