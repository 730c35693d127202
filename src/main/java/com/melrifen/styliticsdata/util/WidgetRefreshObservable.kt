/*
 * Holds one observer; setObserver replaces any earlier one, and onWidgetDataRefresh forwards the
 * map or drops it when none is set.
 */
package com.melrifen.styliticsdata.util

object WidgetRefreshObservable {
    private var observer: WidgetRefreshObserver? = null

    fun setObserver(observer: WidgetRefreshObserver) {
        this.observer = observer
    }

    private fun notifyObservers(refreshInfoMap: Map<String, String>) {
        observer?.onWidgetDataRefresh(refreshInfoMap)
    }

    fun onWidgetDataRefresh(refreshInfoMap: Map<String, String>) {
        notifyObservers(refreshInfoMap)
    }
}
