/*
 * Keeps a process-wide map from a string key to the observers registered under it. register
 * appends observers in call order, and observe returns the list for a key.
 */
package com.melrifen.ui.utils

object ReplacementObservable {
    /**
     * Entries are never removed, so a listener registered twice is held twice.
     */
    private val observersMap = mutableMapOf<String, MutableList<ReplacementObserver>>()

    /**
     * Returns the stored list itself rather than a copy, and an unknown key gives an empty list.
     */
    fun observe(key: String): List<ReplacementObserver> {
        return if (observersMap.containsKey(key))
            observersMap.getValue(key)
        else {
            emptyList()
        }
    }

    fun register(key: String, listener: ReplacementObserver) {
        if (observersMap.containsKey(key))
            observersMap.getValue(key).add(listener)
        else {
            observersMap[key] = mutableListOf(listener)
        }
    }
}
