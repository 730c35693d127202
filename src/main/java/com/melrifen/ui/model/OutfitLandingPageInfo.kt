/*
 * Holds landing page configs, which stay reassignable as a var, plus optional listeners.
 */
package com.melrifen.ui.model

data class OutfitLandingPageInfo(
    var outfitLandingPageConfigs: OutfitLandingPageConfigs = OutfitLandingPageConfigs(),
    val outfitLandingPageListeners: OutfitLandingPageListeners? = null
)
