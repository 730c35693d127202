/*
 * Turns a ShopTheSet into two carousels of cell view models, one built from the first item set
 * (top) and one from the last item set (bottom), and reports clicks and views on them. Each
 * carousel list is built by wrapping every item in a ShopTheSetCellViewModel and passing the list
 * to rotate with half the item count. Event handlers take a top and a bottom index into the cached
 * lists and pair the two items into a ShopTheSetItemsInfo. They then notify the host listener and
 * one of three TrackOutfits trackers. updateWidgetDetails swaps in new config or data and rebuilds
 * both cached lists.
 */
package com.melrifen.ui.viewmodel

import com.melrifen.styliticsdata.model.engagements.ShopTheSetItemsInfo
import com.melrifen.styliticsdata.model.shoptheset.ShopTheSet
import com.melrifen.styliticsdata.tracking.engagements.Event
import com.melrifen.styliticsdata.tracking.engagements.UIComponent
import com.melrifen.styliticsdata.util.ShopTheSetActionItemPosition
import com.melrifen.styliticsdata.util.ShopTheSetEventType
import com.melrifen.styliticsdata.util.WidgetRefreshObservable
import com.melrifen.ui.model.ShopTheSetConfigs
import com.melrifen.ui.model.ShopTheSetInfo
import com.melrifen.ui.utils.IWidgetConfig
import com.melrifen.ui.utils.TrackOutfits
import com.melrifen.ui.utils.getExtraInfo
import com.melrifen.ui.utils.onWidgetRefresh
import com.melrifen.ui.utils.rotate

class ShopTheSetViewModel(
    var shopTheSet: ShopTheSet,
    var shopTheSetInfo: ShopTheSetInfo,
    val viewId: String,
) {

    /**
     * Returns 0 when the list is null, and -1 when no cell's itemNumber equals id, because find
     * gives null and indexOf(null) finds nothing.
     */
    private fun indexOfFirstMatch(list: List<ShopTheSetCellViewModel>?, id: Int?) : Int {
        return list?.let { list.indexOf(list.find { it.itemNumber == id }) } ?: 0
    }
    private val trackTopItem = TrackOutfits()
    private val trackBottomItem = TrackOutfits()
    private val trackSet = TrackOutfits()
    /**
     * Properties initialise in declaration order, so this runs before the cached lists below
     * exist; indexOfTop builds its own list from the constructor's shopTheSet.
     */
    var topProductSelectedPosition: Int = indexOfTop()
        private set
    var bottomProductSelectedPosition : Int = indexOfBottom()
        private set

     /**
      * Cached lists that the event handlers index into; they change only here and in
      * updateWidgetDetails.
      */
     var topProductCellViewModelList = topCellViewModelList()

    var bottomProductCellViewModelList = bottomCellViewModelList()

    /**
     * Builds a new list on every call, so callers of this and the getters below get fresh cell
     * objects rather than the cached property.
     */
    fun bottomCellViewModelList(): List<ShopTheSetCellViewModel>? {
        return shopTheSet.itemSets?.let { nonNullItemSets ->
            nonNullItemSets.last()?.let { items ->
                val cellViewList = arrayListOf<ShopTheSetCellViewModel>()
                items.forEach {
                    cellViewList.add(
                        ShopTheSetCellViewModel(
                            it,
                            shopTheSetInfo.shopTheSetConfig
                        )
                    )
                }

                // Integer division, so 5 items give 2 and 4 items also give 2.
                val startingItemIndex = items.size/2

                return cellViewList.rotate(startingItemIndex)
            } ?: run {
                return null
            }
        } ?: run {
            return null
        }
    }

    fun bottomProductCellViewModel() : ShopTheSetCellViewModel?{
        // Indexes a freshly built list with the position of the last set's first raw item, so the
        // index must be a valid position in that list.
        return bottomCellViewModelList()?.get(indexOfBottom())
    }

    fun bottomProductSelectedPosition(value: Int){
        bottomProductSelectedPosition = value
    }

    /**
     * Counts from a list rebuilt from the current shopTheSet; the result is 0 when the item sets
     * or the last set are null.
     */
    fun getBottomProductsSize(): Int {
        return bottomCellViewModelList()?.size ?: 0
    }

    fun getTopProductsSize() : Int{
        return topCellViewModelList()?.size ?: 0
    }

    fun indexOfBottom() : Int{
        // Takes the id of element 0 of the unrotated last set, which is matched by itemNumber
        // against the rotated cells.
        val id = shopTheSet.itemSets?.lastOrNull()?.get(0)?.itemId
        return indexOfFirstMatch(bottomCellViewModelList(), id)
    }

    fun indexOfTop() : Int{
        val id = shopTheSet.itemSets?.firstOrNull()?.get(0)?.itemId
        return indexOfFirstMatch(topCellViewModelList(), id)
    }
    private fun shopTheSetItemsInfo(
        topItemIndex: Int,
        bottomItemIndex: Int,
        itemPosition: ShopTheSetActionItemPosition
    ): ShopTheSetItemsInfo? {
        // Reads the cached lists, so both indexes must be within their bounds; any null list or
        // itemSet yields a null result.
        val topProduct = topProductCellViewModelList?.get(topItemIndex)?.itemSet()
        val bottomProduct = bottomProductCellViewModelList?.get(bottomItemIndex)?.itemSet()

        return if (topProduct != null && bottomProduct != null) {
            ShopTheSetItemsInfo(topProduct, topItemIndex, bottomProduct, bottomItemIndex, itemPosition)
        } else {
            null
        }
    }

    fun onItemClick(
        topItemIndex: Int,
        bottomItemIndex: Int,
        itemPosition: ShopTheSetActionItemPosition,
        openWebView: (String?) -> Unit
    ) {

        val shopTheSetItemsInfo = shopTheSetItemsInfo(topItemIndex, bottomItemIndex, itemPosition)

        shopTheSetItemsInfo?.let { info ->

            val trackUrl = if (itemPosition == ShopTheSetActionItemPosition.TOP) {
                Pair(trackTopItem, info.topItem.affiliateLink)
            } else {
                Pair(trackBottomItem, info.bottomItem.affiliateLink)
            }

            // Falls back to the web view when no click listener is set
            val onItemClick = shopTheSetInfo.shopTheSetListener?.onItemClick
            if (onItemClick != null) {
                onItemClick(info)
            } else {
                openWebView(trackUrl.second)
            }

            // Both click events go to the same side-specific tracker, one of ITEM type and one of
            // SET type.
            trackUrl.first.track(
                Event.CLICK,
                info,
                ShopTheSetEventType.ITEM,
                info.topItem.getExtraInfo(
                    UIComponent.ITEM_LIST_CTA
                )
            )
            trackUrl.first.track(
                Event.CLICK,
                info,
                ShopTheSetEventType.SET,
                info.topItem.getExtraInfo(
                    UIComponent.ITEM_LIST_CTA
                )
            )
        }
    }

    fun onItemView(
        topItemIndex: Int,
        bottomItemIndex: Int,
        itemPosition: ShopTheSetActionItemPosition
    ) {

        val shopTheSetItemsInfo = shopTheSetItemsInfo(topItemIndex, bottomItemIndex, itemPosition)

        shopTheSetItemsInfo?.let { info ->
            shopTheSetInfo.shopTheSetListener?.onItemView?.also { it(info) }
            (if (itemPosition == ShopTheSetActionItemPosition.TOP) {
                trackTopItem
            } else {
                trackBottomItem

            }).track(Event.VIEW, info, ShopTheSetEventType.ITEM,  info.topItem.getExtraInfo())
        }
    }

    fun onSetView(
        topItemIndex: Int,
        bottomItemIndex: Int,
        itemPosition: ShopTheSetActionItemPosition
    ) {

        // Set views notify no listener and go through setTrack rather than track.
        shopTheSetItemsInfo(topItemIndex, bottomItemIndex, itemPosition)?.let { info ->
            trackSet.setTrack(
                Event.VIEW,
                info,
                ShopTheSetEventType.SET,
                info.topItem.getExtraInfo()
            )
        }
    }

    fun topCellViewModelList(): List<ShopTheSetCellViewModel>? {
        return shopTheSet.itemSets?.let { nonNullItemSets ->
            nonNullItemSets.firstOrNull()?.let { items ->
                val cellViewList = arrayListOf<ShopTheSetCellViewModel>()
                items.forEach {
                    cellViewList.add(ShopTheSetCellViewModel(it, shopTheSetInfo.shopTheSetConfig))
                }
                // Same halving as the bottom list, for example 6 items give 3.
                val startingItemIndex = items.size/2

                return cellViewList.rotate(startingItemIndex)
            } ?: run {
                return null
            }
        } ?: run {
            return null
        }
    }
    fun topProductCellViewModel() : ShopTheSetCellViewModel?{
        return topCellViewModelList()?.get(indexOfTop())
    }
    fun topProductSelectedPosition(value: Int){
        topProductSelectedPosition = value
    }

    fun updateWidgetDetails(
        updatedShopTheSet: ShopTheSet?,
        widgetConfigs: IWidgetConfig?,
    ) {
        widgetConfigs?.let {
            // Configs of any other IWidgetConfig type are ignored and the current config stays.
            if (it !is ShopTheSetConfigs) return@let
            this.shopTheSetInfo.shopTheSetConfig = it
        }

        updatedShopTheSet?.let {
            // The three trackers' viewed lists are reset only when new data arrives, not on a
            // config-only update.
            trackTopItem.clearViewedOutfitList()
            trackBottomItem.clearViewedOutfitList()
            trackSet.clearViewedSetList()

            // onWidgetRefresh receives the old shopTheSet, so this call must come before
            // shopTheSet is replaced.
            val updatedWidgetProducts = updatedShopTheSet.onWidgetRefresh(shopTheSet)
            if(updatedWidgetProducts.isNotEmpty()) {
                WidgetRefreshObservable.onWidgetDataRefresh(updatedWidgetProducts)
            }

            shopTheSet = it
        }

         // Runs for config-only updates too, so cells pick up a new shopTheSetConfig; the selected
         // positions are left unchanged.
         topProductCellViewModelList =  topCellViewModelList()
         bottomProductCellViewModelList =  bottomCellViewModelList()
    }
}
