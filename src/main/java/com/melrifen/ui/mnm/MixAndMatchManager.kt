/*
 * Keeps one MixAndMatchManagerInfo per request id and uses it to offer replacement items for
 * outfit items and to record which items the user has swapped in. updateMixAndMatchData stores the
 * info for a request. When mix and match is enabled, it also asks ReplacementsManager for
 * replacements of every distinct item id, and the response fills the info's replacement maps. The
 * UI methods then read that shared map to list, cycle and record swaps. clearData, reached through
 * the CleanUpObservable registration, drops a request's entry and its share of the replacement
 * data.
 */
package com.melrifen.ui.mnm

import com.melrifen.styliticsdata.model.Outfit
import com.melrifen.styliticsdata.model.Outfits
import com.melrifen.styliticsdata.model.ReplacementItem
import com.melrifen.styliticsdata.network.NetworkResponse
import com.melrifen.ui.model.DisplayedItem
import com.melrifen.ui.model.MixAndMatchManagerInfo
import com.melrifen.ui.utils.CleanUpObservable
import com.melrifen.ui.utils.CleanUpObserver
import com.melrifen.ui.utils.ReplacementObservable
import com.melrifen.ui.utils.toDisplayItem
import com.melrifen.ui.utils.trackSwapEvent

object MixAndMatchManager : CleanUpObserver {
    /**
     * Keyed by request id. Entries are added only by updateMixAndMatchData and removed only by
     * clearData.
     */
    private val mixAndMatchManagerInfoMap = mutableMapOf<String, MixAndMatchManagerInfo>()

    init {
        // Registration runs once, when the object is first accessed, so clearData can only be
        // reached after something has used this object.
        addObserver()
    }

    private fun addObserver() {
        CleanUpObservable.register("MELRIFEN_CLEAR_DATA_FOR_REQUEST", this)
    }

    private fun append(requestId: String, replacementId: Int) {
        // Does nothing when the request has no entry, for example if clearData ran before the
        // fetch callback.
        getMixAndMatchManagerInfo(requestId)?.appendRequestIds(requestId, replacementId)
    }

    private fun clearOutfitItemIds(replacementId: Int, mixAndMatchManagerInfo: MixAndMatchManagerInfo) {
        mixAndMatchManagerInfo.removeOutfitItemId(replacementId)
    }

    private fun clearReplacement(mixAndMatchManagerInfo: MixAndMatchManagerInfo?, requestId: String) {
        if (mixAndMatchManagerInfo != null && mixAndMatchManagerInfo.isMixAndMatchEnabled) {
            // Gathers every replacement id offered for any item in this request's outfits, so each
            // one can be checked for which requests still reference it.
            val outfitItemIds = getUniqueOutfitItemIds(mixAndMatchManagerInfo.outfitArray)

            val replacementIds: MutableSet<Int> = mutableSetOf()
            outfitItemIds.forEach { outfitItemId ->
                mixAndMatchManagerInfo.getReplacementIds(outfitItemId)?.let {
                    replacementIds.addAll(it)
                }
            }

            if (replacementIds.isNotEmpty()) {
                replacementIds.forEach {

                    val requestIds = mixAndMatchManagerInfo.getRequestIds(it)
                    if (requestIds?.contains(requestId) == true) {
                        //if count 1, only one request exists clear all the details from maps
                        if (requestIds.size == 1) {
                            mixAndMatchManagerInfo.removeReplacementItem(it)
                            mixAndMatchManagerInfo.removeReplacementId(it)
                            clearOutfitItemIds(it, mixAndMatchManagerInfo)
                        } else {
                            // Other requests still reference this replacement, so only this
                            // request's id is dropped and the item data stays.
                            requestIds.remove(requestId)
                        }
                    }
                }
            }
        }
    }

    private fun fetchReplacementsData(outfitArray: List<Outfit>, requestId: String) {
        // Example: outfits with items 5, 7 and 7, 9 give "5,7,9".
        val outfitItemIds = filterUniqueOutfitItemIds(outfitArray, requestId)
        // No request is made when no outfit item has an id.
        if (outfitItemIds.isNotEmpty()) {
            ReplacementsManager.fetch(outfitItemIds, requestId) {
                // Only a successful response changes state. After an error the request has no
                // replacements, so hasReplacementItems keeps returning false for it.
                if (it is NetworkResponse.Success) {
                    processReplacementsResponse(it.body.items, requestId)
                } else if (it is NetworkResponse.ApiError) {

                } else if (it is NetworkResponse.NetworkError) {

                }
            }
        }
    }

    private fun filterUniqueOutfitItemIds(outfitArray: List<Outfit>, requestId: String): String {
        return getUniqueOutfitItemIds(outfitArray).joinToString(separator = ",")
    }

    /**
     * Keeps the order of first appearance and skips null ids.
     */
    private fun getUniqueOutfitItemIds(outfitArray: List<Outfit>): MutableList<Int> {
        val outfitItemIds = mutableListOf<Int>()
        outfitArray.forEach { outfit ->
            outfit.items?.forEach {
                it.itemId?.let { id ->
                    if (!outfitItemIds.contains(id)) {
                        outfitItemIds.add(id)
                    }
                }
            }
        }
        return outfitItemIds
    }

    private fun processReplacementsResponse(response: Map<String, List<ReplacementItem>>, requestId: String) {
        // Each key is an outfit item id in string form. key.toInt() throws if a key is not
        // numeric.
        response.forEach { (key, value) ->
            val replacementIds: MutableList<Int> = mutableListOf()
            val mixAndMatchManagerInfo = getMixAndMatchManagerInfo(requestId)
            value.forEach { replacementItem ->
                replacementItem.itemId?.let {
                    mixAndMatchManagerInfo?.updateReplacementMap(it, replacementItem)
                    replacementIds.add(it)
                    // Records requestId against each replacement id so clearReplacement can tell
                    // whether other requests share it.
                    MixAndMatchManager.append(requestId, it)
                }
            }
            // Stores replacements in the order the response lists them, which is the order
            // nextItemToDisplay cycles through.
            mixAndMatchManagerInfo?.addReplacementItemIds(key.toInt(), replacementIds)
        }
    }

    override fun clearData(requestId: String) {
        if (mixAndMatchManagerInfoMap.containsKey(requestId)) {
            // Must run before the remove below, because clearReplacement reads this entry.
            clearReplacement(mixAndMatchManagerInfoMap[requestId], requestId)
            mixAndMatchManagerInfoMap.remove(requestId)
        }
    }

    /**
     * For a request id already present, the existing entry is reused, so the earlier outfit list
     * and enabled flag are kept rather than the new ones.
     */
    private fun getMixAndMatchManagerInfo(requestId: String, outfits: Outfits): MixAndMatchManagerInfo {
        return if (mixAndMatchManagerInfoMap.containsKey(requestId)) {
            mixAndMatchManagerInfoMap[requestId]!!
        } else {
            MixAndMatchManagerInfo(outfits.list, isMixAndMatchEnabled = outfits.isMixAndMatchEnabled)
        }
    }

    fun getMixAndMatchManagerInfo(requestId: String): MixAndMatchManagerInfo? {
        return when {
            mixAndMatchManagerInfoMap.containsKey(requestId) -> {
                mixAndMatchManagerInfoMap[requestId]
            }
            else -> null
        }
    }

    /**
     * True only after replacements for this item have arrived, and only while mix and match is
     * enabled for its request.
     */
    fun hasReplacementItems(displayedItem: DisplayedItem): Boolean {
        val mixAndMatchManagerInfo = getMixAndMatchManagerInfo(displayedItem.requestId)
        if (mixAndMatchManagerInfo != null && mixAndMatchManagerInfo.isMixAndMatchEnabled) {
            val replacementIds = mixAndMatchManagerInfo.getReplacementIds(displayedItem.outfitItemId)
            return !replacementIds.isNullOrEmpty()
        }
        return false
    }

    /**
     * The row starts with the original item, if found, followed by one entry per replacement in
     * stored order. Replacements are left out when the original item is not found.
     */
    fun itemsForMixAndMatchRow(outfit: Outfit, outfitItemId: Int): List<DisplayedItem> {
        val itemsForMixAndMatchRow = mutableListOf<DisplayedItem>()
        val outfitItem = outfit.items?.firstOrNull { it.itemId == outfitItemId }
        outfitItem?.toDisplayItem()?.let {
            itemsForMixAndMatchRow.add(it)
        }
        val replacementIds = getMixAndMatchManagerInfo(outfit.requestId)?.getReplacementIds(outfitItemId)
        replacementIds?.forEach { replacementId ->
            val replacementItem = getMixAndMatchManagerInfo(outfit.requestId)?.getReplacementItem(replacementId)

            if (outfitItem != null) {
                replacementItem?.toDisplayItem(outfitItem)?.let { itemsForMixAndMatchRow.add(it) }
            }
        }
        return itemsForMixAndMatchRow
    }

    /**
     * Each item is shown as its recorded swap for this outfit, or else as itself. mapNotNull drops
     * items whose toDisplayItem gives null. Returns null when the outfit has no items.
     */
    fun itemsToDisplayFor(outfit: Outfit): List<DisplayedItem>? {
        val swappedItems: List<DisplayedItem> = outfit.id?.let { getMixAndMatchManagerInfo(outfit.requestId)?.getSwappedItems(it) }
            ?: emptyList()
        return outfit.items?.mapNotNull { outfitItem ->
            swappedItems.firstOrNull { it.outfitItemId == outfitItem.itemId } ?: outfitItem.toDisplayItem()
        }
    }

    fun nextItemToDisplay(outfit: Outfit, outfitItemId: Int, replacementId: Int?): DisplayedItem? {
        val originalItem = outfit.items?.firstOrNull { it.itemId == outfitItemId }
        val mixAndMatchManagerInfo = getMixAndMatchManagerInfo(outfit.requestId) ?: return null
        val replacementIds = mixAndMatchManagerInfo.getReplacementIds(outfitItemId) ?: return null
        if (replacementId != null) {
            // Cycles original, first replacement, and so on to the last, then back to original.
            // Example: ids [11, 22, 33] and current 22 give index 1, so 33 is next. Current 33
            // gives index 2, and size 3 equals 3, so the original is returned. An id not in the
            // list gives index -1, so the first replacement follows.
            val index = replacementIds.indexOf(replacementId)
            return if (replacementIds.size == index + 1) {
                //end of replacement
                originalItem?.toDisplayItem()
            } else {
                val nextId = replacementIds[index + 1]
                mixAndMatchManagerInfo.getReplacementItem(nextId)?.let { replacementItem ->
                    originalItem?.let { original ->
                        replacementItem.toDisplayItem(original)
                    }
                }
            }
        }
        // Reached when no replacement is currently shown, so the first replacement is returned.
        replacementIds.firstOrNull()?.let { first ->
            mixAndMatchManagerInfo.getReplacementItem(first)?.let { replacementItem ->
                originalItem?.let {
                    return replacementItem.toDisplayItem(it)
                }
            }
        }
        return null
    }

    fun notifyItemChanged(outfit: Outfit) {
        val mixAndMatchManagerInfo = getMixAndMatchManagerInfo(outfit.requestId)
        // Each observer gets the outfit's position from indexOf on the stored list, so the outfit
        // must compare equal to an entry there.
        ReplacementObservable.observe("MELRIFEN_UPDATE_REPLACEMENT").forEach {
            mixAndMatchManagerInfo?.outfitArray?.indexOf(outfit)?.let { index -> it.replacement(index) }
        }
    }

    fun outfitIndex(outfit: Outfit): Int? {
        val mixAndMatchManagerInfo = getMixAndMatchManagerInfo(outfit.requestId)
        // Null when the request is unknown or the outfit is not in its stored list.
        return if (mixAndMatchManagerInfo?.outfitArray?.indexOf(outfit) == -1) {
            null
        } else {
            mixAndMatchManagerInfo?.outfitArray?.indexOf(outfit)
        }
    }

    fun replacementItem(replacementItemId: Int, requestId: String): ReplacementItem? {
        return getMixAndMatchManagerInfo(requestId)?.getReplacementItem(replacementItemId)
    }

    fun swapped(item: DisplayedItem, outfit: Outfit) {
        // Holds the previously swapped entry for this outfit item, passed to trackSwapEvent. It
        // stays null when no entry existed.
        var originalItem: DisplayedItem? = null
        outfit.id?.let { outfitId ->
            val mixAndMatchManagerInfo = getMixAndMatchManagerInfo(outfit.requestId)
            val existingSwappedItems = mixAndMatchManagerInfo?.getSwappedItems(outfitId)
            // The first swap for an outfit creates its list, and a swap for a new outfit item
            // appends to it.
            if (existingSwappedItems.isNullOrEmpty()) {
                mixAndMatchManagerInfo?.updateSwappedItems(outfitId, mutableListOf(item))
            } else {
                val existingSwappedItem = existingSwappedItems.firstOrNull { it.outfitItemId == item.outfitItemId }
                if (existingSwappedItem == null) {
                    mixAndMatchManagerInfo?.appendSwappedItem(outfitId, item)
                } else {
                    val index = existingSwappedItems.indexOf(existingSwappedItem)
                    originalItem = existingSwappedItems[index]
                    // A replacement overwrites the earlier swap. Going back to the original
                    // removes the entry, so itemsToDisplayFor shows the original again.
                    if (item.isReplacementItem) {
                        mixAndMatchManagerInfo?.updateSwappedItem(outfitId, item, index)
                    } else {
                        mixAndMatchManagerInfo?.removeSwappedItem(outfitId, index)
                    }
                }
            }
        }
        // The event is tracked even when the outfit id is null, as long as the outfit item is
        // found.
        outfit.items?.firstOrNull { it.itemId == item.outfitItemId }?.let {
            trackSwapEvent(outfit, it, originalItem, item)
        }
    }

    fun updateMixAndMatchData(outfits: Outfits) {
        // The request id is taken from the first outfit. An empty list or a null request id does
        // nothing.
        outfits.list.firstOrNull()?.requestId?.let { requestId ->
            val mixAndMatchManagerInfo = getMixAndMatchManagerInfo(requestId, outfits)
            // Stored before the fetch so that the response callback finds the entry.
            mixAndMatchManagerInfoMap[requestId] = mixAndMatchManagerInfo
            if (outfits.isMixAndMatchEnabled) {
                fetchReplacementsData(outfits.list, requestId)
            }
        }
    }
}
