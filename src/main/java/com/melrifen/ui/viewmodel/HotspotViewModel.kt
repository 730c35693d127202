/*
 * Holds the selection and tracking state behind a hotspot outfit widget, and routes its user
 * actions to the host's listener and to the outfit trackers. Template-specific behaviour runs only
 * when the outfits template is the Hotspot variant, and the config accessors pass values to
 * callbacks instead of returning them. Selection is a single selectedPosition that widget clicks
 * toggle, while top-label state lives in one HotspotCellViewModel per outfit. updateWidgetDetails
 * swaps the outfits and rebuilds those cell models.
 */
package com.melrifen.ui.viewmodel

import androidx.recyclerview.widget.RecyclerView

import com.melrifen.styliticsdata.model.Outfits
import com.melrifen.styliticsdata.tracking.engagements.Event
import com.melrifen.styliticsdata.tracking.engagements.UIComponent
import com.melrifen.styliticsdata.util.WidgetRefreshObservable
import com.melrifen.ui.model.HotspotConfig
import com.melrifen.ui.model.TopLabel
import com.melrifen.ui.model.OutfitInfo
import com.melrifen.ui.model.OutfitItemInfo
import com.melrifen.ui.tracking.TrackOutfitItems
import com.melrifen.ui.utils.IWidgetConfig
import com.melrifen.ui.utils.OutfitsTemplate
import com.melrifen.ui.utils.ProductListScreenTemplate
import com.melrifen.ui.utils.TrackOutfits
import com.melrifen.ui.utils.TrackingUtility
import com.melrifen.ui.utils.WidgetType
import com.melrifen.ui.utils.collageDimens
import com.melrifen.ui.utils.hotspotContainerDimens
import com.melrifen.ui.utils.productContainerDimens
import com.melrifen.ui.utils.getExtraInfo
import com.melrifen.ui.utils.onWidgetRefresh
import com.melrifen.ui.utils.requestId

class HotspotViewModel(
    private var outfits: Outfits,
    private val outfitsTemplate: OutfitsTemplate,
    private val displayProductListFromSDK: Boolean,
    private val productListScreenTemplate: ProductListScreenTemplate?,
    val templateHeight: Int,
    val viewId: String,
) {

    private val trackOutfits: TrackOutfits = TrackOutfits()
    private val trackOutfitItems: TrackOutfitItems = TrackOutfitItems()

    /**
     * Set by callers and read by resetLastSelectedTopLabelPosition as an index into
     * hotspotCellViewModelList, so it must stay within that list's range.
     */
    var lastSelectedPosition: Int = RecyclerView.NO_POSITION

    /**
     * NO_POSITION means no cell is selected, which is what isShopTheLookVisible checks.
     */
    var selectedPosition = RecyclerView.NO_POSITION
        private set

    val collageDimens = templateHeight.collageDimens()

    /**
     * Both container sizes are derived from the second component of the collage pair.
     */
    val productContainerDimens = collageDimens.second.productContainerDimens()

    val hotspotContainerDimens = collageDimens.second.hotspotContainerDimens()

    /**
     * Built in outfit order, so an outfit's position is also its cell model's index.
     */
    var hotspotCellViewModelList: List<HotspotCellViewModel> =
        outfits.list.map { outfit -> HotspotCellViewModel(outfit, templateHeight) }

    /**
     * When the template is not Hotspot the block never runs, and every config accessor below
     * silently does nothing.
     */
    private fun getHotspotConfig(block: (HotspotConfig) -> Unit) {
        if (outfitsTemplate is OutfitsTemplate.Hotspot) {
            block(outfitsTemplate.hotspotConfig)
        }
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException.
     */
    private fun outfit(outfitPosition: Int) = outfits.list[outfitPosition]

    private fun productListTemplate(block: (ProductListScreenTemplate) -> Unit) {
        if (displayProductListFromSDK) {
            productListScreenTemplate?.let { template -> block(template) }
        }
    }

    /**
     * Runs after the property initializers above, so outfits is already set when the widget type
     * is registered.
     */
    init {
        updateWidgetType()
    }

    fun infoLabelConfigs(infoLabelConfigs: (HotspotConfig.InfoLabel) -> Unit) {
        getHotspotConfig { infoLabelConfigs(it.infoLabel) }
    }

    fun isShopTheLookVisible() = selectedPosition != RecyclerView.NO_POSITION

    fun onInfoLabelClick(
        outfitPosition: Int,
        labelPosition: Int,
        openWebView: () -> Unit
    ) {
        if (outfitsTemplate is OutfitsTemplate.Hotspot) {
            val outfit = outfit(outfitPosition)
            // When items is null nothing happens, not even tracking. When the listener or its
            // onOutfitItemClick is null, openWebView runs instead. The click is tracked in both
            // cases.
            outfit.items?.get(labelPosition)?.also { outfitItem ->
                outfitsTemplate.hotspotListener?.onOutfitItemClick?.let {
                    it(OutfitInfo(outfit, outfitPosition), OutfitItemInfo(outfitItem, labelPosition))
                } ?: openWebView()
                trackOutfitItems.track(
                    Event.CLICK,
                    outfitItem,
                    labelPosition,
                    outfit.getExtraInfo(UIComponent.HOTSPOT)
                )
            }
        }
    }

    fun onShopClick(invokeProductList: (ProductListScreenTemplate) -> Unit) {
        if (outfitsTemplate is OutfitsTemplate.Hotspot) {
            // Needs both the Hotspot template and an enabled, non-null product list template;
            // otherwise invokeProductList is never called.
            productListTemplate { invokeProductList.invoke(it) }
        }
    }

    fun onView(position: Int, uiComponent: UIComponent) {
        val outfit = outfit(position)
        trackOutfits.track(
            Event.VIEW,
            outfit,
            position,
            outfit.getExtraInfo(uiComponent),
        ) { isUserOutfitTracked ->
            // The listener is only notified when the tracker reports false.
            if (!isUserOutfitTracked) {
                if (outfitsTemplate is OutfitsTemplate.Hotspot) {
                    outfitsTemplate.hotspotListener?.onView?.invoke(OutfitInfo(outfit, position))
                }
            }
        }
    }

    fun onViewClick(position: Int, uiComponent: UIComponent) {
        val outfit = outfit(position)
        if (outfitsTemplate is OutfitsTemplate.Hotspot) {
            // COLLAGE picks onClick and any other component picks onViewDetailsClick. A null
            // handler skips the invoke.
            when (uiComponent) {
                UIComponent.COLLAGE -> {
                    outfitsTemplate.hotspotListener?.onClick
                }
                else -> {
                    outfitsTemplate.hotspotListener?.onViewDetailsClick
                }
            }?.invoke(OutfitInfo(outfit, position))
        }
        // Tracked even when the template is not Hotspot.
        trackOutfits.track(Event.CLICK, outfit, position, outfit.getExtraInfo(uiComponent))
    }

    fun onWidgetClick(position: Int) {
        // Acts as a toggle. With 3 selected, clicking 3 clears the selection, and clicking 5
        // selects 5.
        selectedPosition = if (selectedPosition == position) {
            RecyclerView.NO_POSITION
        } else {
            position
        }
    }

    fun outfitsSize(): Int {
        return outfits.list.size
    }

    fun resetLastSelectedTopLabelPosition(position: Int) {
        // With lastSelectedPosition 2 and position 4, cell 2's top label is hidden. With position
        // 2, or with no previous selection, nothing changes.
        if (lastSelectedPosition != RecyclerView.NO_POSITION && lastSelectedPosition != position) {
            hotspotCellViewModelList[lastSelectedPosition].topLabelVisiblePosition =
                RecyclerView.NO_POSITION
        }
    }

    fun resetShopLabelDisplayedCellPosition() {
        selectedPosition = RecyclerView.NO_POSITION
    }

    fun shopTheLookConfigs(shopTheLook: (HotspotConfig.ShopTheLook) -> Unit) {
        getHotspotConfig { shopTheLook(it.shopTheLook) }
    }

    fun topLabelConfig(topLabelConfig: (TopLabel) -> Unit) {
        getHotspotConfig { topLabelConfig(it.topLabel) }
    }

    fun updateWidgetDetails(outfits: Outfits?, widgetConfig: IWidgetConfig?) {
        outfits?.let {
            val currentOutfits = this.outfits
            // Compares the incoming outfits with the current list, and publishes only a non-empty
            // set of changes.
            val onlyUpdatedOutfits = it.onWidgetRefresh(currentOutfits.list)
            if (onlyUpdatedOutfits.isNotEmpty()) {
                WidgetRefreshObservable.onWidgetDataRefresh(onlyUpdatedOutfits)
            }
            this.outfits = it
            hotspotCellViewModelList = it.list.map { outfit ->
                HotspotCellViewModel(
                    outfit,
                    templateHeight
                )
            }
            // Clears the selection because the old index may now point at a different outfit.
            resetShopLabelDisplayedCellPosition()
        }
        widgetConfig?.also {
            // Applied only when the template is Hotspot and the config is a HotspotConfig; any
            // other config is ignored.
            if (outfitsTemplate is OutfitsTemplate.Hotspot && it is HotspotConfig) {
                outfitsTemplate.hotspotConfig = it
            }
        }
    }

    fun updateWidgetType() {
        // Without a request id no widget type is recorded.
        outfits.requestId()?.let { TrackingUtility.addWidgetType(it, WidgetType.HOTSPOT) }
    }

    fun widgetBackground(background: (Int) -> Unit) {
        getHotspotConfig { background(it.widgetBackground) }
    }
}
