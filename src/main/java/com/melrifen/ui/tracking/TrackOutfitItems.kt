/*
 * Passes outfit, outfit-item and bundle-item engagement events straight to the matching
 * Tracking.track overload, holding no state of its own.
 */
package com.melrifen.ui.tracking

import com.melrifen.styliticsdata.model.Outfit
import com.melrifen.styliticsdata.model.OutfitBundleItem
import com.melrifen.styliticsdata.model.OutfitItem
import com.melrifen.styliticsdata.tracking.engagements.Event

class TrackOutfitItems() {

    /**
     * extraParams defaults to null, so callers may omit it.
     */
    fun track(
        event: Event,
        outfitItem: OutfitItem,
        position: Int,
        extraParams: Map<String, Any>? = null
    ) = Tracking.track(event, outfitItem, position, extraParams)

    /**
     * Takes the outfit with an old and a new item, either of which may be null, and forwards them
     * unchanged.
     */
    fun track(event: Event,
              outfit: Outfit,
              oldOutfitItem: OutfitItem?,
              newOutfitItem: OutfitItem?,
              extraParams: Map<String, Any>? = null
    ) = Tracking.track(event, outfit, oldOutfitItem, newOutfitItem, extraParams)

    fun track(
        event: Event,
        outfitBundleItem: OutfitBundleItem,
        position: Int,
        extraParams: Map<String, Any>? = null
    ) = Tracking.track(event, outfitBundleItem, position, extraParams)
}
