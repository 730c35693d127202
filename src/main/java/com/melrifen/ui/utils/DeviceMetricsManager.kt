/*
 * Sends the widget config and type as device metrics only on the first call in the process. Later
 * calls build the map but send nothing.
 */
package com.melrifen.ui.utils

import com.melrifen.styliticsdata.util.DeviceMetricsObservable

object DeviceMetricsManager {
    private var isDeviceMetricsSent = false

    fun updateSDKParameters(configs: Map<String, Any?>, widgetType: WidgetType) {
        val metrics = mapOf("widget_config" to configs,
            "widget_type" to widgetType.value)
        if (!isDeviceMetricsSent) {
            DeviceMetricsObservable.configureUXSDKDeviceMetrics(metrics)
            isDeviceMetricsSent = true
        }
    }
}
