/*
 * Remembers which widget type each request id belongs to, so the type's value can be looked up by
 * id.
 */
package com.melrifen.ui.utils

object TrackingUtility {
    private var requestIdWidgetType = mutableMapOf<String, WidgetType>()
    fun addWidgetType(requestId: String, widgetType: WidgetType) {
        requestIdWidgetType[requestId] = widgetType
    }

    /**
     * An unknown id gives null, and a later add for the same id overwrites the earlier type.
     */
    fun widgetType(requestId: String): String? {
        return requestIdWidgetType.get(requestId)?.value
    }
}
