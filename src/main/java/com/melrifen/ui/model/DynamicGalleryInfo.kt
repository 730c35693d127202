/*
 * Pairs a reassignable gallery config, defaulted when omitted, with an optional listener.
 */
package com.melrifen.ui.model

data class DynamicGalleryInfo(
    var dynamicGalleryConfig: DynamicGalleryConfig = DynamicGalleryConfig(),
    val dynamicGalleryListener: DynamicGalleryListener? = null
)
