/*
 * Keeps a process-wide registry of refresh observers for each view id. Callers register observers
 * under an id, then fetch that id's list to push new data to each observer.
 */
package com.melrifen.ui.utils

object TemplateRefreshObservable {
    private val observersMap = mutableMapOf<String, MutableList<TemplateRefreshObserver>>()

    /**
     * An id with no registrations gives an empty list, so fetching and iterating works before any
     * register call.
     */
    fun observe(viewId: String): List<TemplateRefreshObserver> {
        return if (observersMap.containsKey(viewId))
            observersMap.getValue(viewId)
        else {
            emptyList()
        }
    }

    fun register(viewId: String, listener: TemplateRefreshObserver) {
        if (observersMap.containsKey(viewId))
            observersMap.getValue(viewId).add(listener)
        else {
            observersMap[viewId] = mutableListOf(listener)
        }
    }
}
