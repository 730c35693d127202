/*
 * Pairs an outfit bundle with a position and exposes its context type value.
 */
package com.melrifen.ui.model

import com.melrifen.styliticsdata.model.OutfitBundle

data class OutfitBundleInfo(
    val outfitBundle: OutfitBundle,
    val position: Int
) {
    val contextType = outfitBundle.contextType?.value
}
