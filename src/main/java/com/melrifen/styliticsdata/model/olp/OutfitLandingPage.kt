package com.melrifen.styliticsdata.model.olp

import W6.c_2
import com.melrifen.styliticsdata.model.OutfitBundle
import com.melrifen.styliticsdata.model.OutfitBundleItem

/**
 * Unlike the gallery models, this is not Serializable, and its var properties can be reassigned
 * after construction.
 */
data class OutfitLandingPage(
    @c_2("outfit")
    var outfitBundle: OutfitBundle?,
    @c_2("items")
    var outfitBundleItems: List<OutfitBundleItem>?,
    @c_2("similar_outfits")
    var similarOutfits: List<OutfitBundle>?
)
