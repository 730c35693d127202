/*
 * Keeps a process-wide registry of CleanUpObserver lists grouped by string key. register appends
 * to a key's list and creates the list on first use; observe returns that list, or an empty one
 * for an unknown key.
 */
package com.melrifen.ui.utils

internal object CleanUpObservable {

    private val observersMap: MutableMap<String, ArrayList<CleanUpObserver>> = mutableMapOf()

    fun observe(clearData: String): List<CleanUpObserver> {
        return if (observersMap.containsKey(clearData)) {
            observersMap.getValue(clearData)
        } else {
            emptyList()
        }
    }

    fun register(clearData: String, listener: CleanUpObserver) {
        if (observersMap.containsKey(clearData)) {
            // Duplicates are not checked, so a listener registered twice is stored twice.
            observersMap.getValue(clearData).add(listener)
        } else {
            observersMap[clearData] = arrayListOf(listener)
        }
    }
}
