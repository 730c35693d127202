/*
 * Callback for widget refresh events; TrackingDataHandler reads oldRequestId and newRequestId from
 * the map.
 */
package com.melrifen.styliticsdata.util

interface WidgetRefreshObserver {
    fun onWidgetDataRefresh(refreshInfoMap: Map<String, String>)
}
