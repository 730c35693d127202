/*
 * Records, for each request id, which list positions are expanded, in one shared object. A
 * position is stored at most once per id, an unknown id reads as not expanded, and clearing drops
 * the id's whole set.
 */
package com.melrifen.ui.utils

object ExpandedItemStatus {
    private val expandedCellPositions = mutableMapOf<String, MutableSet<Int>>()

    fun addItem(requestId: String, position: Int) {
        expandedCellPositions.getOrPut(requestId) { mutableSetOf() }.add(position)
    }

    fun removeItem(requestId: String, position: Int) {
        expandedCellPositions[requestId]?.remove(position)
    }

    fun isExpanded(requestId: String, position: Int): Boolean {
        return expandedCellPositions[requestId]?.contains(position) ?: false
    }

    fun clearExpandedStatus(requestId : String) {
        expandedCellPositions.remove(requestId)
    }
}
