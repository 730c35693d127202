/*
 * Adapts one outfit bundle for a cell in the additional-bundles list, exposing its image URL, the
 * label and card configs from the landing page info, and the product-list flag and screen config.
 * Click-CTA and view calls build an OutfitBundleInfo for the given position, pass it to the
 * optional landing page listener, then track the same event with COLLAGE extra info. A plain
 * outfit click only notifies the listener and records nothing. All state comes from the
 * constructor except the TrackOutfits instance.
 */
package com.melrifen.ui.viewmodel

import com.melrifen.styliticsdata.model.OutfitBundle
import com.melrifen.styliticsdata.tracking.engagements.Event
import com.melrifen.styliticsdata.tracking.engagements.UIComponent
import com.melrifen.ui.model.OutfitBundleInfo
import com.melrifen.ui.model.OutfitBundleProductListScreenConfig
import com.melrifen.ui.model.OutfitLandingPageConfigs
import com.melrifen.ui.model.OutfitLandingPageInfo
import com.melrifen.ui.utils.TrackOutfits
import com.melrifen.ui.utils.getExtraInfo

class AdditionalBundlesCellViewModel(
    private val outfitBundle: OutfitBundle,
    private val outfitLandingPageInfo: OutfitLandingPageInfo,
    private val displayProductListFromSDK: Boolean,
    private val outfitBundleProductListScreenConfig: OutfitBundleProductListScreenConfig,
) {

    /**
     * A new info object is built on each call, so the listener and the tracker each get their own
     * instance for the same bundle and position.
     */
    private fun outfitBundleInfo(position: Int): OutfitBundleInfo = OutfitBundleInfo(outfitBundle, position)

    private val trackOutfits = TrackOutfits()

    /**
     * The tracker gets the bundle and position from the info object, and its extra info is always
     * tagged as the COLLAGE component.
     */
    private fun trackOutfits(event: Event, bundleInfo: OutfitBundleInfo) {
        trackOutfits.track(
            event,
            bundleInfo.outfitBundle,
            bundleInfo.position,
            bundleInfo.outfitBundle.getExtraInfo(UIComponent.COLLAGE)
        )
    }

    val bundleUrl: String?
        get() = outfitBundle.transparentImageUrl

    fun bottomLabelConfig(): OutfitLandingPageConfigs.BottomLabel =
        outfitLandingPageInfo.outfitLandingPageConfigs.bottomLabel

    fun widgetConfigs(): OutfitLandingPageConfigs.OutfitCard =
        outfitLandingPageInfo.outfitLandingPageConfigs.outfitCard

    /**
     * The null-safe chain means a missing listener set or callback makes this a no-op, and no
     * tracking event is sent for this click.
     */
    fun onOutfitClick(position: Int) {
        outfitLandingPageInfo.outfitLandingPageListeners?.onOutfitClick?.invoke(outfitBundleInfo(position))
    }

    fun onOutfitClickCTA(position: Int) {
        // The listener is notified before tracking, and tracking runs even when no listener is
        // set.
        outfitLandingPageInfo.outfitLandingPageListeners?.onOutfitClickCTA?.invoke(outfitBundleInfo(position))
        trackOutfits(Event.CLICK, outfitBundleInfo(position))
    }

    fun onOutfitView(position: Int) {
        outfitLandingPageInfo.outfitLandingPageListeners?.onOutfitView?.invoke(outfitBundleInfo(position))
        trackOutfits(Event.VIEW, outfitBundleInfo(position))
    }

    fun outfitBundle(): OutfitBundle =
        outfitBundle

    fun outfitBundleProductListScreenConfig(): OutfitBundleProductListScreenConfig =
        outfitBundleProductListScreenConfig

    fun shouldDisplayProductList(): Boolean =
        displayProductListFromSDK

}
