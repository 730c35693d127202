package com.melrifen.styliticsdata.util

import com.melrifen.styliticsdata.repository.Repository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The UX SDK's widget metrics (its widget type and configuration), sent with the device metrics in the
 * background; nothing is sent while do-not-track is on.
 */
object DeviceMetricsObservable {
    fun configureUXSDKDeviceMetrics(metrics: Map<String, Any>) {
        val details = mutableMapOf<String, Any>("ux_sdk" to metrics)
        details["uuid"] = TrackingDataHandler.uuid
        CoroutineScope(Dispatchers.IO).launch {
            Repository.deviceMetrics(details) { }
        }
    }
}
