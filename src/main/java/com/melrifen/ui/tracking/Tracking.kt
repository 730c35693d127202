/*
 * Reports user engagement events from widget UI code to the analytics backend without blocking the
 * caller. Each overload wraps its subject (an outfit, an outfit item, a replacement, a bundle, a
 * bundle item or shop-the-set items) in a matching EngagementInfo case. It packs that case with
 * the event and extraParams into one EngagementsTrackingInfo, then sends it through
 * MelrifenData.engagements in a new coroutine on the IO dispatcher. Overloads that take isSuccess
 * report the outcome through it, and the rest send and forget. No state is shared between calls.
 */
package com.melrifen.ui.tracking

import com.melrifen.styliticsdata.MelrifenData
import com.melrifen.styliticsdata.model.Outfit
import com.melrifen.styliticsdata.model.OutfitBundle
import com.melrifen.styliticsdata.model.OutfitBundleItem
import com.melrifen.styliticsdata.model.OutfitItem
import com.melrifen.styliticsdata.model.engagements.EngagementInfo
import com.melrifen.styliticsdata.model.engagements.EngagementsTrackingInfo
import com.melrifen.styliticsdata.model.engagements.ShopTheSetItemsInfo
import com.melrifen.styliticsdata.network.NetworkResponse
import com.melrifen.styliticsdata.tracking.engagements.Event
import com.melrifen.styliticsdata.util.ShopTheSetEventType
import com.melrifen.ui.utils.WidgetType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Stateless singleton, so the overloads can be called in any order and from any thread that can
 * launch a coroutine.
 */
object Tracking {
    /**
     * Used to send an engagement event for outfit card.
     * @param event Event for which engagement has to be tracked
     * @param outfit Outfit corresponding to which this event is generated
     * @param position Position of the outfit card in the widget
     * @param extraParams Any other additional fields that needs to be along with the event
     * @param isSuccess Lambda, which will be invoked after the event request is sent. Value 'true' passed to the lambda represents event request has been successfully submitted, else false
     */
    fun track(
        event: Event,
        outfit: Outfit,
        position: Int,
        extraParams: Map<String, Any>? = null,
        isSuccess: ((Boolean) -> Unit)
    ) {
        val analyticsTrackingInfo = EngagementsTrackingInfo(
            event, EngagementInfo.OutfitData(outfit, position), extraParams
        )
        // A fresh scope per call, so track returns at once and each request runs independently of
        // the others; the result reaches the caller only through isSuccess.
        CoroutineScope(Dispatchers.IO).launch {
            MelrifenData.engagements(analyticsTrackingInfo) {
                // True only for a NetworkResponse.Success; every other response type is reported
                // as false.
                isSuccess.invoke(it is NetworkResponse.Success)
            }
        }
    }

    /**
     * Same as the outfit overload but for one item in a card, with no result callback, so a failed
     * request goes unnoticed by the caller.
     */
    fun track(
        event: Event,
        outfitItem: OutfitItem,
        position: Int,
        extraParams: Map<String, Any>? = null
    ) {
        val analyticsTrackingInfo = EngagementsTrackingInfo(
            event, EngagementInfo.OutfitItemData(outfitItem, position), extraParams
        )
        CoroutineScope(Dispatchers.IO).launch {
            MelrifenData.engagements(analyticsTrackingInfo)
        }
    }

    /**
     * Describes swapping one item of an outfit for another; either item may be null and is passed
     * on unchanged.
     */
    fun track(
        event: Event,
        outfit: Outfit,
        oldOutfitItem: OutfitItem?,
        newOutfitItem: OutfitItem?,
        extraParams: Map<String, Any>? = null
    ) {
        val analyticsTrackingInfo = EngagementsTrackingInfo(
            event, EngagementInfo.Replacement(outfit, oldOutfitItem, newOutfitItem), extraParams
        )
        CoroutineScope(Dispatchers.IO).launch {
            MelrifenData.engagements(analyticsTrackingInfo)
        }
    }

    /**
     * The widget type decides which bundle case is reported, so the same bundle is tracked
     * differently in galleries, styled-for-you and the outfit landing page.
     */
    fun track(
        event: Event,
        outfitBundle: OutfitBundle,
        position: Int,
        extraParams: Map<String, Any>? = null,
        isSuccess: ((Boolean) -> Unit)
    ) {
        val analyticsTrackingInfo: EngagementsTrackingInfo
        // When extraParams is non-null it must hold a widget_type key, because getValue throws for
        // a missing key. When extraParams is null, the subject is null and falls to the else
        // branch.
        when(extraParams?.getValue("widget_type")) {
            WidgetType.DYNAMIC_GALLERIES.value -> {
                analyticsTrackingInfo = EngagementsTrackingInfo(
                    event, EngagementInfo.GalleryBundleData(outfitBundle, position), extraParams
                )
            }
            WidgetType.STYLED_FOR_YOU.value -> {
                analyticsTrackingInfo = EngagementsTrackingInfo(
                    event, EngagementInfo.StyledForYouBundleData(outfitBundle, position), extraParams
                )
            }
            WidgetType.OUTFIT_LANDING_PAGE.value -> {
                analyticsTrackingInfo = EngagementsTrackingInfo(
                    event, EngagementInfo.OutfitLandingPageBundleData(outfitBundle, position), extraParams
                )
            }
            else -> {
                // Unknown or absent widget type: nothing is sent and isSuccess is never invoked,
                // so callers cannot rely on always getting a callback.
                return
            }
        }
        CoroutineScope(Dispatchers.IO).launch {
            MelrifenData.engagements(analyticsTrackingInfo) {
                isSuccess.invoke(it is NetworkResponse.Success)
            }
        }
    }

    /**
     * Item-level twin of the bundle overload, with the same widget_type rules but no result
     * callback.
     */
    fun track(
        event: Event,
        outfitBundleItem: OutfitBundleItem,
        position: Int,
        extraParams: Map<String, Any>? = null
    ) {
        val analyticsTrackingInfo: EngagementsTrackingInfo
        when(extraParams?.getValue("widget_type")) {
            WidgetType.DYNAMIC_GALLERIES.value -> {
                analyticsTrackingInfo = EngagementsTrackingInfo(
                    event, EngagementInfo.GalleryBundleItemData(outfitBundleItem, position), extraParams
                )
            }
            WidgetType.STYLED_FOR_YOU.value -> {
                analyticsTrackingInfo = EngagementsTrackingInfo(
                    event, EngagementInfo.StyledForYouBundleItemData(outfitBundleItem, position), extraParams
                )
            }
            WidgetType.OUTFIT_LANDING_PAGE.value -> {
                analyticsTrackingInfo = EngagementsTrackingInfo(
                    event, EngagementInfo.OutfitLandingPageBundleItemData(outfitBundleItem, position), extraParams
                )
            }
            else -> {
                // As with bundles, an unmatched widget type drops the event silently.
                return
            }
        }
        CoroutineScope(Dispatchers.IO).launch {
            MelrifenData.engagements(analyticsTrackingInfo)
        }
    }

    /**
     * Shop-the-set events carry no position; the event type is passed by name to the
     * ShopTheSetItemData case.
     */
    fun track(
        event: Event,
        shopTheSetItemsInfo: ShopTheSetItemsInfo,
        shopTheSetEventType: ShopTheSetEventType,
        extraParams: Map<String, Any>? = null,
        isSuccess: ((Boolean) -> Unit)
    ) {
        val analyticsTrackingInfo = EngagementsTrackingInfo(
            event, EngagementInfo.ShopTheSetItemData(shopTheSetItemsInfo, shopTheSetEventType=shopTheSetEventType), extraParams
        )
        CoroutineScope(Dispatchers.IO).launch {
            // As in the other callback overloads, isSuccess gets true only for
            // NetworkResponse.Success.
            MelrifenData.engagements(analyticsTrackingInfo) {
                isSuccess.invoke(it is NetworkResponse.Success)
            }
        }
    }
}
