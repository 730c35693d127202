/*
 * Maps the outfit, items and similar_outfits JSON keys; unlike the gallery models it is not
 * Serializable, and its var fields can be reassigned after parsing.
 */
package com.melrifen.styliticsdata.model.olp

import com.google.gson.annotations.SerializedName
import com.melrifen.styliticsdata.model.OutfitBundle
import com.melrifen.styliticsdata.model.OutfitBundleItem

data class OutfitLandingPage(
    @SerializedName("outfit")
    var outfitBundle: OutfitBundle?,
    @SerializedName("items")
    var outfitBundleItems: List<OutfitBundleItem>?,
    @SerializedName("similar_outfits")
    var similarOutfits: List<OutfitBundle>?
)
