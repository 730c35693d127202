/*
 * Wraps Tracking.track for outfits, bundles and shop-the-set items, and stops view events from
 * being sent twice. Each view event is first checked against a list of viewed positions, or of top
 * and bottom position pairs for sets, and a match returns early. Otherwise the event is sent, and
 * its completion callback records the key only when it reports true, so an unconfirmed view can be
 * sent again. Other event types skip the check and are never recorded. The lists last until the
 * clear methods run.
 */
package com.melrifen.ui.utils

import com.melrifen.styliticsdata.model.Outfit
import com.melrifen.styliticsdata.model.OutfitBundle
import com.melrifen.styliticsdata.model.engagements.ShopTheSetItemsInfo
import com.melrifen.styliticsdata.tracking.engagements.Event
import com.melrifen.styliticsdata.util.ShopTheSetEventType
import com.melrifen.ui.tracking.Tracking

class TrackOutfits {

    /**
     * Holds positions whose view was confirmed. The outfit, bundle and position-based shop-the-set
     * calls all share it, so position 3 from any of them blocks the others.
     */
    private val viewedOutfitList: MutableList<Int> = mutableListOf()
    /**
     * Holds pairs of top and bottom item positions, where (1, 2) and (2, 1) are separate keys.
     */
    private val viewedSetList: MutableList<Pair<Int, Int>> = mutableListOf()

    private fun isOutfitViewTracked(position: Int): Boolean {
        return viewedOutfitList.contains(position)
    }

    private fun isSetViewTracked(setPositionPair: Pair<Int, Int>): Boolean {
        return viewedSetList.contains(setPositionPair)
    }

    internal fun markViewed(position: Int) = viewedOutfitList.add(position)
    internal fun markedSetViewed(setPositionPair: Pair<Int, Int>) = viewedSetList.add(setPositionPair)
    /**
     * Clearing lets every position send its view event again.
     */
    fun clearViewedOutfitList() = viewedOutfitList.clear()
    fun clearViewedSetList() = viewedSetList.clear()


    /**
     * Skips repeats by the top and bottom position pair, unlike the shop-the-set track overload,
     * which keys on the item's single position.
     */
    fun setTrack(
        event: Event,
        shopTheSetItemsInfo: ShopTheSetItemsInfo,
        shopTheSetEventType: ShopTheSetEventType,
        extraParams: Map<String, Any>? = null,
        isViewed: ((Boolean) -> Unit)? = null
    ) {

        val setPositionPair = Pair(
            shopTheSetItemsInfo.topItemPosition,
            shopTheSetItemsInfo.bottomItemPosition
        )

        val isViewEvent = event == Event.VIEW

        if (isViewEvent) {
            if (isSetViewTracked(setPositionPair)) {
                return
            }
            // This runs only for view events not yet recorded, and it runs before the event is
            // sent.
            isViewed?.invoke(isSetViewTracked(setPositionPair))
        }

        Tracking.track(
            event,
            shopTheSetItemsInfo,
            shopTheSetEventType,
            extraParams
        ) { isViewed: Boolean ->
            if (isViewEvent && isViewed) {
                // Here isViewed is the result from Tracking and hides the parameter of the same
                // name.
                markedSetViewed(setPositionPair)
            }
        }
    }

    fun track(
        event: Event,
        outfit: Outfit,
        position: Int,
        extraParams: Map<String, Any>? = null,
        isViewed: ((Boolean) -> Unit)? = null
    ) {
        val isViewEvent = event == Event.VIEW


        if (isViewEvent) {
            // After position 4 is confirmed, a second VIEW for 4 sends nothing, while a non-view
            // event for 4 still goes through.
            if (isOutfitViewTracked(position)) return
            isViewed?.invoke(isOutfitViewTracked(position))
        }

        Tracking.track(
            event, outfit, position, extraParams
        ) { viewed: Boolean ->
            if (isViewEvent && viewed) {
                markViewed(position)
            }
        }
    }

    fun track(
        event: Event,
        outfitBundle: OutfitBundle,
        position: Int,
        extraParams: Map<String, Any>? = null,
        isViewed: ((Boolean) -> Unit)? = null
    ) {
        val isViewEvent = event == Event.VIEW

        if (isViewEvent) {
            if (isOutfitViewTracked(position)) return
            isViewed?.invoke(isOutfitViewTracked(position))
        }

        Tracking.track(
            event,
            outfitBundle,
            position,
            extraParams
        ) { viewed ->
            if (isViewEvent && viewed) {
                markViewed(position)
            }
        }
    }

    fun track(
        event: Event,
        shopTheSetItemsInfo: ShopTheSetItemsInfo,
        shopTheSetEventType: ShopTheSetEventType,
        extraParams: Map<String, Any>? = null,
        isViewed: ((Boolean) -> Unit)? = null
    ) {
        val isViewEvent = event == Event.VIEW

        if (isViewEvent) {
            // Keys on the item's position in the same list as outfits, not on the pair that
            // setTrack uses.
            if (isOutfitViewTracked(shopTheSetItemsInfo.position)) return
            isViewed?.invoke(isOutfitViewTracked(shopTheSetItemsInfo.position))
        }

        Tracking.track(
            event,
            shopTheSetItemsInfo,
            shopTheSetEventType,
            extraParams
        ) { isViewed ->
            if (isViewEvent && isViewed) {
                markViewed(shopTheSetItemsInfo.position)
            }
        }
    }

}
