/*
 * Holds a dynamic gallery's bundles and config and maps each bundle to a
 * DynamicGalleryCellViewModel. At construction and on each data refresh, it registers the bundles'
 * request id with TrackingUtility as a DYNAMIC_GALLERIES widget. Click and view by position notify
 * the optional gallery listener with the bundle, then track the event with COLLAGE extra info.
 * updateWidgetDetails swaps in new bundles, publishes any differences from the old list through
 * WidgetRefreshObservable, rebuilds the cell models, and can replace the config on its own.
 */
package com.melrifen.ui.viewmodel

import com.melrifen.styliticsdata.model.OutfitBundle
import com.melrifen.styliticsdata.model.galleries.GalleryBundles
import com.melrifen.styliticsdata.tracking.engagements.Event
import com.melrifen.styliticsdata.tracking.engagements.UIComponent
import com.melrifen.styliticsdata.util.WidgetRefreshObservable
import com.melrifen.ui.model.DynamicGalleryConfig
import com.melrifen.ui.model.DynamicGalleryInfo
import com.melrifen.ui.model.OutfitBundleProductListScreenConfig
import com.melrifen.ui.utils.IWidgetConfig
import com.melrifen.ui.utils.TrackOutfits
import com.melrifen.ui.utils.TrackingUtility
import com.melrifen.ui.utils.WidgetType
import com.melrifen.ui.utils.getExtraInfo
import com.melrifen.ui.utils.onWidgetRefresh
import com.melrifen.ui.utils.requestId

internal class DynamicGalleryViewModel(
    private var galleryBundles: GalleryBundles,
    private val dynamicGalleryInfo: DynamicGalleryInfo,
    private val displayProductListFromSDK: Boolean,
    private val outfitBundleProductListScreenConfig: OutfitBundleProductListScreenConfig,
    val viewId: String
) {

    val trackOutfits = TrackOutfits()

    var dynamicGalleryCellViewModelList: List<DynamicGalleryCellViewModel>? = null

    init {
        updateWidgetType()
        dynamicGalleryCellViewModelList = galleryBundles.list?.map { DynamicGalleryCellViewModel(it) }
    }

    /**
     * This is null when the list is null. A position outside the list throws from get.
     */
    private fun galleryBundle(position: Int): OutfitBundle? = galleryBundles.list?.get(position)

    private fun updateWidgetType() {
        // Bundles without a request id are not registered.
        galleryBundles.requestId()?.let {
            TrackingUtility.addWidgetType(it, WidgetType.DYNAMIC_GALLERIES)
        }
    }

    fun bottomLabelConfigs(): DynamicGalleryConfig.BottomLabel =
        dynamicGalleryInfo.dynamicGalleryConfig.bottomLabel

    fun dynamicGalleryInfo(): DynamicGalleryInfo =
        dynamicGalleryInfo

    fun galleryProductListScreenConfig(): OutfitBundleProductListScreenConfig =
        outfitBundleProductListScreenConfig

    /**
     * Gives 0 when the list is null, the same case in which the cell list is null.
     */
    val bundlesSize: Int
        get() = galleryBundles.list?.size ?: 0

    fun onClick(position: Int) {
        // The listener gets the bundle first. Tracking then uses the same position and runs
        // whether or not a listener is set.
        galleryBundle(position)?.let {
            dynamicGalleryInfo.dynamicGalleryListener?.onClick?.invoke(it)
            galleryBundle(position)?.let { bundle ->
                trackOutfits.track(Event.CLICK, bundle, position, bundle.getExtraInfo(UIComponent.COLLAGE))
            }
        }
    }

    fun onView(position: Int) {
        galleryBundle(position)?.let {
            dynamicGalleryInfo.dynamicGalleryListener?.onView?.invoke(it)
            galleryBundle(position)?.let { bundle ->
                trackOutfits.track(Event.VIEW, bundle, position, bundle.getExtraInfo(UIComponent.COLLAGE))
            }
        }
    }

    fun shouldDisplayProductList(): Boolean =
        displayProductListFromSDK

    //For each scenario (data & config provided separately/config provided separately/data provided separately)
    fun updateWidgetDetails(galleryBundles: GalleryBundles?, widgetConfig: IWidgetConfig?) {
        galleryBundles?.let {
            // The diff must be taken against the old list before the field is reassigned,
            // otherwise the new bundles would be compared with themselves.
            val diffList = it.onWidgetRefresh(this.galleryBundles.list)
            if (diffList.isNotEmpty())
                WidgetRefreshObservable.onWidgetDataRefresh(diffList)
            this.galleryBundles = it
            // The cell models are rebuilt so that cells reflect the new bundles rather than the
            // ones from construction.
            dynamicGalleryCellViewModelList = it.list?.map { bundle -> DynamicGalleryCellViewModel(bundle) }
            updateWidgetType()
        }
        widgetConfig?.let {
            // A config of any other widget type is ignored.
            if (it is DynamicGalleryConfig) {
                // The config getters below read through dynamicGalleryInfo on every call, so they
                // return the new values immediately.
                dynamicGalleryInfo.dynamicGalleryConfig = it
            }
        }
    }

    fun widgetConfigs(): DynamicGalleryConfig.Widget =
        dynamicGalleryInfo.dynamicGalleryConfig.widget

    fun headerContextConfigs(): DynamicGalleryConfig.HeaderContext =
        dynamicGalleryInfo.dynamicGalleryConfig.headerContext

}
