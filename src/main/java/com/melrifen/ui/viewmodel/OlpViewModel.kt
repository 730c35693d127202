/*
 * View model for the whole outfit landing page. It turns an OutfitLandingPage into an ordered list
 * of row types, one cell view model per bundle item and up to three cell view models for similar
 * outfits. The adapter reads sizes and row types from these, and forwards view and click events by
 * position. updateWidgetDetails swaps in new page data and rebuilds every derived list. It can
 * also replace the configs on the shared page info, which the item cell view models read on each
 * call.
 */
package com.melrifen.ui.viewmodel

import com.melrifen.styliticsdata.model.olp.OutfitLandingPage
import com.melrifen.styliticsdata.tracking.engagements.Event
import com.melrifen.styliticsdata.tracking.engagements.UIComponent
import com.melrifen.styliticsdata.util.WidgetRefreshObservable
import com.melrifen.ui.model.OutfitBundleInfo
import com.melrifen.ui.model.OutfitBundleProductListScreenConfig
import com.melrifen.ui.model.OutfitLandingPageConfigs
import com.melrifen.ui.model.OutfitLandingPageInfo
import com.melrifen.ui.utils.IWidgetConfig
import com.melrifen.ui.utils.OLPRowType
import com.melrifen.ui.utils.TrackOutfits
import com.melrifen.ui.utils.TrackingUtility
import com.melrifen.ui.utils.WidgetType
import com.melrifen.ui.utils.getExtraInfo
import com.melrifen.ui.utils.onWidgetRefresh
import com.melrifen.ui.utils.requestId

class OlpViewModel(
    private var outfitLandingPage: OutfitLandingPage,
    private val outfitLandingPageInfo: OutfitLandingPageInfo,
    private val displayProductListFromSDK: Boolean,
    private val outfitBundleProductListScreenConfig: OutfitBundleProductListScreenConfig,
    val viewId: String
) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this runs before
     * trackOutfits exists. updateWidgetType touches only the constructor's page, so the order is
     * fine.
     */
    init {
        updateWidgetType()
    }

    private val trackOutfits = TrackOutfits()
    /**
     * The only reassignment is in updateWidgetDetails, which rebuilds this list from the new page.
     */
    var olpSections = createOlpSectionList()
        private set
    var olpItemsCellViewModel = olpItemsCellViewModel()
    var additionalBundlesCellViewModel = additionalBundlesCellViewModel()

    private fun additionalBundlesCellViewModel(): List<AdditionalBundlesCellViewModel>? {
        // This takes at most three similar outfits, so additionalBundlesSize is 0 to 3. It is null
        // when similarOutfits is null.
        return outfitLandingPage.similarOutfits?.take(3)?.map { outfitBundle ->
            AdditionalBundlesCellViewModel(
                outfitBundle,
                outfitLandingPageInfo,
                displayProductListFromSDK,
                outfitBundleProductListScreenConfig
            )
        }
    }

    /**
     * Example: bundle with items and no similar outfits gives [TOP_ROW, SPACE_ROW]. Bundle with
     * items plus similar outfits gives [TOP_ROW, BOTTOM_ROW, SPACE_ROW]. Neither gives
     * [EMPTY_ROW].
     */
    private fun createOlpSectionList(): List<OLPRowType> {
        val olpSection = mutableListOf<OLPRowType>()

        outfitLandingPage.run {
            if (outfitBundle != null && !outfitBundleItems.isNullOrEmpty()) {
                olpSection.add(OLPRowType.TOP_ROW)
            }

            if (!similarOutfits.isNullOrEmpty()) {
                olpSection.add(OLPRowType.BOTTOM_ROW)
            }
        }

        if (olpSection.isEmpty()) {
            olpSection.add(OLPRowType.EMPTY_ROW)
        } else {
            olpSection.add(OLPRowType.SPACE_ROW)
        }

        return olpSection
    }

    private fun olpItemsCellViewModel(): List<OlpItemsCellViewModel?>? {
        // There is one entry per bundle item. If the page has no outfitBundle, every entry is null
        // but the list keeps its length, so itemsSize still counts them.
        return outfitLandingPage.outfitBundleItems?.map { outfitBundleItem ->
            outfitLandingPage.outfitBundle?.let { outfitBundle ->
                OlpItemsCellViewModel(
                    outfitBundle,
                    outfitBundleItem,
                    outfitLandingPageInfo,
                    viewId
                )
            }
        }
    }

    private fun outfitBundleInfo(): OutfitBundleInfo? {
        // The main bundle always reports position 0.
        return outfitLandingPage.outfitBundle?.let { outfitBundle ->
            OutfitBundleInfo(outfitBundle, 0)
        }
    }

    private fun trackOutfits(event: Event, outfitBundleInfo: OutfitBundleInfo) {
        trackOutfits.track(
            event,
            outfitBundleInfo.outfitBundle,
            outfitBundleInfo.position,
            outfitBundleInfo.outfitBundle.getExtraInfo(UIComponent.COLLAGE)
        )
    }

    private fun updateWidgetType() {
        // If the page has no request id, no widget type is registered.
        outfitLandingPage.requestId()?.let { id ->
            TrackingUtility.addWidgetType(id, WidgetType.OUTFIT_LANDING_PAGE)
        }
    }


    fun additionalBundlesSize() = additionalBundlesCellViewModel?.size ?: 0

    fun additionalItemsConfigs() = outfitLandingPageInfo.outfitLandingPageConfigs.additionalItems

    fun backgroundColor() = outfitLandingPageInfo.outfitLandingPageConfigs.backgroundColor

    /**
     * List indexing throws if position is not below olpRowSize().
     */
    fun getOlpRowType(position: Int): Int = olpSections[position].value

    fun getOutfitImageUrl(): String? = outfitLandingPage.outfitBundle?.run {
        transparentImageUrl ?: imageUrl
    }

    fun itemsConfigs() = outfitLandingPageInfo.outfitLandingPageConfigs.items

    fun itemsSize() = olpItemsCellViewModel?.size ?: 0

    fun olpRowSize() = olpSections.size

    fun onAdditionalBundleOutfitClick(position: Int) {
        // The same position selects the cell and is passed on as its position. An index past the
        // list throws rather than returning null.
        additionalBundlesCellViewModel?.get(position)?.onOutfitClick(position)
    }

    fun onAdditionalBundleOutfitView(position: Int) {
        additionalBundlesCellViewModel?.get(position)?.onOutfitView(position)
    }

    fun onBundleOutfitClick() {
        // Unlike onBundleOutfitView, this sends no tracking event. Nothing happens without a main
        // bundle or an onOutfitClick listener.
        outfitBundleInfo()?.let { outfitBundleInfo ->
            outfitLandingPageInfo.outfitLandingPageListeners?.onOutfitClick?.invoke(
                outfitBundleInfo
            )
        }
    }

    fun onBundleOutfitView() {
        outfitBundleInfo()?.let { outfitBundleInfo ->
            outfitLandingPageInfo.outfitLandingPageListeners?.onOutfitView?.invoke(
                outfitBundleInfo
            )
            // The view is tracked under COLLAGE even when no listener is registered.
            trackOutfits(Event.VIEW, outfitBundleInfo)
        }
    }

    fun onOutfitItemView(position: Int) {
        // Null entries, which occur when the page has no bundle, are skipped silently.
        olpItemsCellViewModel?.get(position)?.onItemView(position)
    }

    fun outfitDescriptionConfigs() = outfitLandingPageInfo.outfitLandingPageConfigs.outfitDescription

    fun outfitImageConfigs() = outfitLandingPageInfo.outfitLandingPageConfigs.outfitImage

    /**
     * A null page keeps the current data, and a null config keeps the current configs.
     */
    fun updateWidgetDetails(outfitLandingPage: OutfitLandingPage?, widgetConfig: IWidgetConfig?) {
        outfitLandingPage?.let { newOutfitLandingPage ->
            trackOutfits.clearViewedOutfitList()
            // The new page is compared against the old one before the field is overwritten. The
            // result is published only when it is non-empty.
            newOutfitLandingPage.onWidgetRefresh(this.outfitLandingPage).run {
                if (this.isNotEmpty()) {
                    WidgetRefreshObservable.onWidgetDataRefresh(this)
                }
            }
            this.outfitLandingPage = newOutfitLandingPage
            // The derived lists are rebuilt in the same order as at construction, so that they
            // match the new page.
            olpSections = createOlpSectionList()
            olpItemsCellViewModel = olpItemsCellViewModel()
            additionalBundlesCellViewModel = additionalBundlesCellViewModel()
            updateWidgetType()
        }

        widgetConfig?.let { iWidgetConfig ->
            if (iWidgetConfig is OutfitLandingPageConfigs) {
                // This mutates the info object shared with the cell view models, so existing cells
                // pick up the new configs.
                outfitLandingPageInfo.outfitLandingPageConfigs = iWidgetConfig
            }
        }
    }

    fun widgetConfigs() = outfitLandingPageInfo.outfitLandingPageConfigs.outfitCard
}
