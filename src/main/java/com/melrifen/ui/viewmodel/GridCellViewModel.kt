/*
 * Adapts one outfit for display in a single grid cell. It supplies the label, image and widget
 * settings, and item image URLs that it looks up in MixAndMatchManager. Click and view callbacks
 * first go to the grid listener in gridInfo, and then to a TrackOutfits instance that this cell
 * owns. Config getters read gridInfo on every call, so a config that the parent view model later
 * swaps into the shared GridInfo shows up here without rebuilding the cell.
 */
package com.melrifen.ui.viewmodel

import com.melrifen.styliticsdata.model.Outfit
import com.melrifen.styliticsdata.tracking.engagements.Event
import com.melrifen.styliticsdata.tracking.engagements.UIComponent
import com.melrifen.ui.mnm.MixAndMatchManager
import com.melrifen.ui.model.DisplayedItem
import com.melrifen.ui.model.GridInfo
import com.melrifen.ui.model.OutfitInfo
import com.melrifen.ui.utils.ContextType
import com.melrifen.ui.utils.ProductListScreenTemplate
import com.melrifen.ui.utils.TrackOutfits
import com.melrifen.ui.utils.formatString
import com.melrifen.ui.utils.getExtraInfo

class GridCellViewModel(
    val outfit: Outfit,
    private val gridInfo: GridInfo,
    private val displayProductListFromSDK: Boolean,
    private val productListScreenTemplate: ProductListScreenTemplate
) {

    /**
     * The lookup runs on every call rather than being cached, so images follow the manager's
     * current mix-and-match state instead of the outfit's original item order.
     */
    private fun displayedItems(): List<DisplayedItem>? {
        val items = MixAndMatchManager.itemsToDisplayFor(outfit)
        return items
    }

    private val trackOutfits = TrackOutfits()

    private fun outfitTracking(
        event: Event,
        outfitPosition: Int,
        itemPosition: Int = 0
    ) {
        // The collage extra info is copied into a mutable map so that click-only keys can be added
        // before tracking.
        val extraInfo = outfit.getExtraInfo(UIComponent.COLLAGE).toMutableMap()
        if (event == Event.CLICK) {
            extraInfo["context_type"] = ContextType.ITEM.value
            // If itemPosition is outside the outfit's items, getOrNull yields null and
            // context_item_ids is left out of the event.
            outfit.items?.getOrNull(itemPosition)?.itemId?.let {
                extraInfo["context_item_ids"] = listOf(it.toInt())
            }
        }
        trackOutfits.track(event, outfit, outfitPosition, extraInfo)
    }


    fun getTopLabel() = outfit.label?.formatString()

    fun itemImageConfigs() = gridInfo.gridConfig.itemImage

    /**
     * itemPosition must be within the displayed items, because list get throws when it is out of
     * range; the result is null only when the manager has no items for this outfit.
     */
    fun itemImageUrl(itemPosition: Int) = displayedItems()?.get(itemPosition)?.imageUrl

    /**
     * The listener is notified before the tracking event is sent, and contextItemPosition selects
     * the item reported as the click context.
     */
    fun onClick(outfitPosition: Int, contextItemPosition: Int) {
        gridInfo.gridListener?.onOutfitClick?.invoke(OutfitInfo(outfit, outfitPosition))
        outfitTracking(Event.CLICK, outfitPosition, contextItemPosition)
    }

    fun onView(outfitPosition: Int) {
        gridInfo.gridListener?.onOutfitView?.invoke(OutfitInfo(outfit, outfitPosition))
        outfitTracking(Event.VIEW, outfitPosition)
    }

    fun productListScreenTemplate() = productListScreenTemplate
    fun shouldShowProductListScreen() = displayProductListFromSDK

    fun topLabelConfig() = Pair(gridInfo.gridConfig.topLabel, gridInfo.gridConfig.topLabelPosition)

    fun widgetConfigs() = gridInfo.gridConfig.widget
}
