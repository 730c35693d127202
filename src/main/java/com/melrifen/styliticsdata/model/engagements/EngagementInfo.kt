/*
 * Models the context of a user engagement as a sealed set of cases, each carrying the outfit,
 * bundle, item or request id involved, and turns any case into a tracking map and a request id.
 * getTrackingInfo sends outfit- and bundle-level cases to OutfitTrackingInfo and single-item cases
 * to OutfitItemTrackingInfo, passing the Event only to the outfit-level builder. requestId reads
 * the id straight from the carried object. Because the class is sealed, both when expressions must
 * cover every case, so a new case fails to compile until both handle it.
 */
package com.melrifen.styliticsdata.model.engagements

import com.melrifen.styliticsdata.model.Outfit
import com.melrifen.styliticsdata.model.OutfitBundle
import com.melrifen.styliticsdata.model.OutfitBundleItem
import com.melrifen.styliticsdata.model.OutfitItem
import com.melrifen.styliticsdata.tracking.engagements.Event
import com.melrifen.styliticsdata.util.ShopTheSetEventType

sealed class EngagementInfo {
    data class OutfitData(
        val outfit: Outfit,
        val position: Int
    ) : EngagementInfo()

    data class OutfitItemData(
        val outfitItem: OutfitItem,
        val position: Int
    ) : EngagementInfo()

    /**
     * Both items are nullable, so callers can report a replacement even when one side is absent;
     * this case yields no tracking data and takes its request id from the outfit.
     */
    data class Replacement(
        val outfit: Outfit,
        val oldOutfitItem: OutfitItem?,
        val newOutfitItem: OutfitItem?
    ) : EngagementInfo()

    /**
     * Carries only a request id; requestId returns it as is, and getTrackingInfo gives an empty
     * map.
     */
    data class EventDetails(
        val requestId: String
    ) : EngagementInfo()

    data class GalleryBundleData(
        val outfitBundle: OutfitBundle,
        val position: Int
    ) : EngagementInfo()

    data class GalleryBundleItemData(
        val outfitBundleItem: OutfitBundleItem,
        val position: Int
    ) : EngagementInfo()

    data class StyledForYouBundleData(
        val outfitBundle: OutfitBundle,
        val position: Int
    ) : EngagementInfo()

    data class StyledForYouBundleItemData(
        val outfitBundleItem: OutfitBundleItem,
        val position: Int
    ) : EngagementInfo()

    /**
     * Unlike the other item cases it has no position; its request id comes from the top item of
     * shopTheSetItemsInfo.
     */
    data class ShopTheSetItemData(
        val shopTheSetItemsInfo: ShopTheSetItemsInfo,
        val shopTheSetEventType: ShopTheSetEventType
    ) : EngagementInfo()

    data class OutfitLandingPageBundleData(
        val outfitBundle: OutfitBundle,
        val position: Int
    ) : EngagementInfo()

    data class OutfitLandingPageBundleItemData(
        val outfitBundleItem: OutfitBundleItem,
        val position: Int
    ) : EngagementInfo()

    companion object {
        /**
         * Declared as extensions inside the companion object, so callers outside the class need
         * the companion in scope, for example through an import of
         * EngagementInfo.Companion.getTrackingInfo, to call it on an instance. Replacement and
         * EventDetails produce an empty map rather than null, so callers can merge the result
         * unconditionally.
         */
        fun EngagementInfo.getTrackingInfo(event: Event): Map<String, Any> {
            return when (this) {
                is EngagementInfo.GalleryBundleData -> {
                    OutfitTrackingInfo(
                        event = event,
                        outfitBundle = outfitBundle,
                        position = position
                    ).trackingData()
                }
                is EngagementInfo.OutfitData -> {
                    OutfitTrackingInfo(
                        event = event,
                        outfit = outfit,
                        position = position
                    ).trackingData()
                }
                is EngagementInfo.ShopTheSetItemData -> {
                    // The shop-the-set event type is passed in place of a position, and no Event
                    // is given.
                    OutfitItemTrackingInfo(
                        shopTheSetItemsInfo = shopTheSetItemsInfo,
                        shopTheSetEventType = shopTheSetEventType
                    ).trackingData()
                }
                is EngagementInfo.GalleryBundleItemData -> {
                    OutfitItemTrackingInfo(
                        outfitBundleItem = outfitBundleItem,
                        position = position
                    ).trackingData()
                }
                is EngagementInfo.OutfitItemData -> {
                    OutfitItemTrackingInfo(
                        outfitItem = outfitItem,
                        position = position,
                    ).trackingData()
                }
                is EngagementInfo.StyledForYouBundleData -> {
                    // This is the only branch that sets needContextId to true; it is otherwise
                    // built the same way as the gallery and landing-page bundle branches.
                    OutfitTrackingInfo(
                        event = event,
                        outfitBundle = outfitBundle,
                        position = position,
                        needContextId = true
                    ).trackingData()
                }
                is EngagementInfo.StyledForYouBundleItemData -> {
                    OutfitItemTrackingInfo(
                        outfitBundleItem = outfitBundleItem,
                        position = position
                    ).trackingData()
                }
                is OutfitLandingPageBundleData -> {
                    OutfitTrackingInfo(
                        event = event,
                        outfitBundle = outfitBundle,
                        position = position,
                    ).trackingData()
                }
                is OutfitLandingPageBundleItemData -> {
                    OutfitItemTrackingInfo(
                        outfitBundleItem = outfitBundleItem,
                        position = position
                    ).trackingData()
                }

                is Replacement -> emptyMap()
                is EventDetails -> emptyMap()
            }
        }

        /**
         * Every case resolves to a non-null String, because each branch reads requestId from the
         * object the case carries, or from its own field for EventDetails.
         */
        fun EngagementInfo.requestId(): String {
            return when (this) {
                is GalleryBundleData -> outfitBundle.requestId
                is GalleryBundleItemData -> this.outfitBundleItem.requestId
                is OutfitData -> outfit.requestId
                is OutfitItemData -> this.outfitItem.requestId
                is Replacement -> outfit.requestId
                is ShopTheSetItemData -> this.shopTheSetItemsInfo.topItem.requestId
                is StyledForYouBundleData -> this.outfitBundle.requestId
                is StyledForYouBundleItemData -> this.outfitBundleItem.requestId
                is OutfitLandingPageBundleData -> this.outfitBundle.requestId
                is OutfitLandingPageBundleItemData -> this.outfitBundleItem.requestId
                is EventDetails -> requestId
            }
        }
    }
}
