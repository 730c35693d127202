/*
 * Keeps an in-memory map from request id to OutfitReqResTrackingInfo, with lookups by outfit,
 * outfit item or raw id. Also turns the experience config's test presence into an A/B group value.
 * On first use the object registers itself as the sole WidgetRefreshObservable observer. After
 * that, a refresh copies the instanceId from the old request's entry onto the new one.
 */
package com.melrifen.styliticsdata.util

import com.melrifen.styliticsdata.mnm.ExperienceConfigManager
import com.melrifen.styliticsdata.model.Outfit
import com.melrifen.styliticsdata.model.OutfitItem
import com.melrifen.styliticsdata.model.OutfitReqResTrackingInfo
import com.melrifen.styliticsdata.tracking.common.ABGroup

object TrackingDataHandler : IUUIDGenerator, WidgetRefreshObserver {

    /**
     * Not thread-safe; a repeated request id overwrites the earlier entry, and nothing here
     * removes entries.
     */
    private val outfitReqResTrackingMap = mutableMapOf<String, OutfitReqResTrackingInfo>()

    init {
        WidgetRefreshObservable.setObserver(this)
    }

    fun abGroup(dataApiType: DataApiType): String {
        val testPresence = ExperienceConfigManager.getTestPresenceAndroid(dataApiType)
        // "present" maps to PRESENT and "control" to CONTROL; any other value, including an
        // unknown string, maps to INELIGIBLE.
        return when (testPresence) {
            "present" -> ABGroup.PRESENT.value
            "control" -> ABGroup.CONTROL.value
            else -> ABGroup.INELIGIBLE.value
        }
    }

    fun setOutfitReqResTrackingMap(requestId: String,  outfitReqResTrackingInfo: OutfitReqResTrackingInfo) {
        outfitReqResTrackingMap[requestId] = outfitReqResTrackingInfo
    }

    fun getOutfitReqResTrackingInfo(outfit: Outfit): OutfitReqResTrackingInfo? {
        return if (outfitReqResTrackingMap.containsKey(outfit.requestId)) {
            outfitReqResTrackingMap[outfit.requestId]
        } else null
    }

    fun getOutfitReqResTrackingInfo(requestId: String): OutfitReqResTrackingInfo? {
        return if (outfitReqResTrackingMap.containsKey(requestId)) {
            outfitReqResTrackingMap[requestId]
        } else null
    }

    fun getOutfitReqResTrackingInfo(outfitItem: OutfitItem): OutfitReqResTrackingInfo? {
        return if (outfitReqResTrackingMap.containsKey(outfitItem.requestId)) {
            outfitReqResTrackingMap[outfitItem.requestId]
        } else null
    }

    override fun onWidgetDataRefresh(refreshInfoMap: Map<String, String>) {
        val oldRequestId = refreshInfoMap["oldRequestId"]
        val newRequestId = refreshInfoMap["newRequestId"]
        // Example: old "a" with instanceId "x" and an existing entry "b" leaves "b" with "x". A
        // missing id or a null instanceId changes nothing, and no new entry is created.
        outfitReqResTrackingMap[oldRequestId]?.apply {
            instanceId?.apply {
                outfitReqResTrackingMap[newRequestId]?.instanceId = this
            }
        }
    }
}
