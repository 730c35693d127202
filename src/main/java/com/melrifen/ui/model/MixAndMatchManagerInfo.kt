/*
 * Tracks item-swap state across outfits: the replacement IDs for each outfit item, the request IDs
 * for each replacement ID, the cached ReplacementItem for each ID, and the displayed-item list for
 * each outfit ID. updateSwappedItems must create an outfit's list first, since appendSwappedItem,
 * updateSwappedItem and removeSwappedItem use getValue and throw NoSuchElementException for an
 * unknown outfit ID.
 */
package com.melrifen.ui.model

import com.melrifen.styliticsdata.model.Outfit
import com.melrifen.styliticsdata.model.ReplacementItem

//mix and match manager info holds information about mix and match feature
// This class maintains mapping between original items and their replacements
data class MixAndMatchManagerInfo(
    val outfitArray: List<Outfit> = emptyList(),
    private val outfitIdMapForSwappedItems: MutableMap<Int, MutableList<DisplayedItem>> = mutableMapOf(),
    val isMixAndMatchEnabled: Boolean = false,
    // Map to track request IDs for replacement item IDs
    private var replacementIdMapForRequestIds: MutableMap<Int, MutableSet<String>> = mutableMapOf(),
    // Map to store replacement items
    private var replacementMap: MutableMap<Int, ReplacementItem> = mutableMapOf(),
    private var outfitItemIdMapForReplacementIds: MutableMap<Int, List<Int>> = mutableMapOf()
) {
    /**
     * Replaces any earlier list for this outfit item rather than merging with it.
     */
    fun addReplacementItemIds(outfitItemId: Int, replacementIds: List<Int>) {
        outfitItemIdMapForReplacementIds[outfitItemId] = replacementIds
    }

    /**
     * Adds requestId to the set for replacementId, creating that set on first use; because it is a
     * set, a repeated request ID is kept only once.
     */
    fun appendRequestIds(requestId: String, replacementId: Int) {
        if (replacementIdMapForRequestIds.containsKey(replacementId)) {
            replacementIdMapForRequestIds.getValue(replacementId).add(requestId)
        } else {
            replacementIdMapForRequestIds[replacementId] = mutableSetOf(requestId)
        }
    }

    fun appendSwappedItem(
        outfitId: Int,
        displayedItem: DisplayedItem
    ) {
        outfitIdMapForSwappedItems.getValue(outfitId).add(displayedItem)
    }

    fun getReplacementIds(outfitItemId: Int): List<Int>? {
        return outfitItemIdMapForReplacementIds[outfitItemId]
    }

    fun getReplacementItem(replacementId: Int): ReplacementItem? {
        return replacementMap[replacementId]
    }

    /**
     * Returns the stored set itself, so changes made by the caller alter this map.
     */
    fun getRequestIds(replacementId: Int): MutableSet<String>? {
        return replacementIdMapForRequestIds[replacementId]
    }

    /**
     * An unknown outfit ID yields an empty list instead of throwing; a known ID returns the live
     * stored list.
     */
    fun getSwappedItems(outfitId: Int): List<DisplayedItem> {
        return if (outfitIdMapForSwappedItems.containsKey(outfitId)) {
            outfitIdMapForSwappedItems.getValue(outfitId)
        } else {
            emptyList()
        }
    }

    /**
     * Drops every outfit item whose replacement list contains replacementId, using the key
     * iterator so that removal during the loop is allowed; for example, {1:[5,6], 2:[7]} with 5
     * leaves {2:[7]}.
     */
    fun removeOutfitItemId(replacementId: Int) {
        // Create a MutableIterator
        val iterator = outfitItemIdMapForReplacementIds.keys.iterator()

        // Iterate through the map
        while (iterator.hasNext()) {
            val key = iterator.next()

            // Check if map[key] contains the value
            if (outfitItemIdMapForReplacementIds[key]?.contains(replacementId) == true) {
                // Remove the key-value pair
                iterator.remove()
            }
        }
    }

    fun removeReplacementId(replacementId: Int) {
        replacementIdMapForRequestIds.remove(replacementId)
    }

    fun removeReplacementItem(replacementId: Int) {
        replacementMap.remove(replacementId)
    }

    fun removeSwappedItem(
        outfitId: Int,
        index: Int
    ) {
        // index must fall within the outfit's list or removeAt throws IndexOutOfBoundsException;
        // the items after it shift down by one.
        outfitIdMapForSwappedItems.getValue(outfitId).removeAt(index)
    }

    fun updateReplacementMap(
        itemId: Int,
        replacementItem: ReplacementItem
    ) {
        replacementMap[itemId] = replacementItem
    }

    fun updateSwappedItem(
        outfitId: Int,
        displayedItem: DisplayedItem,
        index: Int
    ) {
        outfitIdMapForSwappedItems.getValue(outfitId).set(index, displayedItem)
    }

    fun updateSwappedItems(
        outfitId: Int,
        displayedItemArray: MutableList<DisplayedItem>
    ) {
        // Stores the given list itself, so later edits through the other swap methods also change
        // the caller's list.
        outfitIdMapForSwappedItems[outfitId] = displayedItemArray
    }
}
