/*
 * Presents a list of outfit bundles as one cell, with one StyledForYouOutfitsViewModel per bundle.
 * Handlers receive a bundle position, wrap the bundle with that position in an OutfitBundleInfo
 * and pass it to the matching StyledForYouListener callback. CTA clicks and views are also
 * recorded on one TrackOutfits instance as COLLAGE events; plain outfit clicks are not. The
 * remaining methods expose the anchor item and the sub-configs of StyledForYouConfigs.
 */
package com.melrifen.ui.viewmodel

import com.melrifen.styliticsdata.model.OutfitBundle
import com.melrifen.styliticsdata.tracking.engagements.Event
import com.melrifen.styliticsdata.tracking.engagements.UIComponent
import com.melrifen.ui.model.AnchorItemDetails
import com.melrifen.ui.model.OutfitBundleInfo
import com.melrifen.ui.model.OutfitBundleProductListScreenConfig
import com.melrifen.ui.model.StyledForYouConfigs
import com.melrifen.ui.model.StyledForYouInfo
import com.melrifen.ui.utils.TrackOutfits
import com.melrifen.ui.utils.getExtraInfo

class StyledForYouCellViewModel(
    private val anchorItemDetails: AnchorItemDetails,
    private val bundles: List<OutfitBundle>?,
    private val styledForYouInfo: StyledForYouInfo,
    private val displayProductListFromSDK: Boolean,
    private val outfitBundleProductListScreenConfig: OutfitBundleProductListScreenConfig,
    val viewId: String
) {

    private val trackOutfits = TrackOutfits()
    /**
     * Null when bundles is null, which makes bundleSize report 0.
     */
    val styledForYouOutfitsViewModelList = bundles?.map {
            StyledForYouOutfitsViewModel(
                outfitBundle = it,
                displayProductListFromSDK = displayProductListFromSDK,
                outfitBundleProductListScreenConfig = outfitBundleProductListScreenConfig
            )
        }

    private fun outfitBundle(position: Int): OutfitBundle? {
        // Copies the list before indexing; a null bundles list gives null, so the handlers then do
        // nothing.
        return bundles?.toList()?.get(position)
    }

    private fun outfitBundleInfo(position: Int): OutfitBundleInfo? {
        // The info carries the same position the caller passed, which is also sent to the tracker.
        return this.outfitBundle(position)?.let { OutfitBundleInfo(it, position) }
    }

    private fun outfitsTrackingForEvent(
        event: Event,
        outfitBundleInfo: OutfitBundleInfo,
        position: Int
    ) {
        trackOutfits.track(
            event,
            outfitBundleInfo.outfitBundle,
            position,
            outfitBundleInfo.outfitBundle.getExtraInfo(
                UIComponent.COLLAGE
            )
        )
    }

    fun anchorItemDetails(): AnchorItemDetails {
        return anchorItemDetails
    }

    fun bottomLabelConfigs(): StyledForYouConfigs.BottomLabel {
        return styledForYouInfo.styledForYouConfigs.bottomLabel
    }

    fun bundleSize(): Int {
        return styledForYouOutfitsViewModelList?.size ?: 0
    }

    fun onOutfitClick(position: Int) {
        // Only notifies the listener; unlike the CTA and view handlers, nothing is tracked.
        outfitBundleInfo(position)?.let { info ->
            this.styledForYouInfo.styledForYouListener?.onOutfitClick?.also { it(info) }
        }
    }

    fun onOutfitClickCTA(position: Int) {
        outfitBundleInfo(position)?.let { info ->
            this.styledForYouInfo.styledForYouListener?.onOutfitClickCTA?.also { it(info) }
            // Tracking runs even when no listener or callback is set.
            this.outfitsTrackingForEvent(Event.CLICK, info, position)
        }
    }

    fun onOutfitView(position: Int) {
        outfitBundleInfo(position)?.let { info ->
            this.styledForYouInfo.styledForYouListener?.onOutfitView?.also { it(info) }
            this.outfitsTrackingForEvent(Event.VIEW, info, position)
        }
    }

    fun similarItemsConfigs(): StyledForYouConfigs.SimilarItems {
        return styledForYouInfo.styledForYouConfigs.similarItems
    }

    fun widgetConfigs(): StyledForYouConfigs.Widget {
        return styledForYouInfo.styledForYouConfigs.widget
    }
}
