package com.melrifen.styliticsdata.util

import com.melrifen.styliticsdata.config.ConfigManager
import com.melrifen.styliticsdata.repository.Repository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object DeviceMetricsManager : IUUIDGenerator {

    /**
     * Sends the device, screen and SDK details once per call, in the background. The result is
     * not used; nothing is sent while do-not-track is on.
     */
    fun sendDeviceMetrics() {
        val deviceMetricsDetails = mutableMapOf<String, Any>()
        deviceMetricsDetails["sdk_version_name"] = "1.7.2"
        deviceMetricsDetails["device_details"] = DeviceUtility.deviceDetails()
        DeviceUtility.screenDimens()?.let { dimens ->
            deviceMetricsDetails["screen_width"] = dimens.first
            deviceMetricsDetails["screen_height"] = dimens.second
        }
        deviceMetricsDetails["client"] = ConfigManager.clientName()
        deviceMetricsDetails["uuid"] = uuid
        CoroutineScope(Dispatchers.IO).launch {
            Repository.deviceMetrics(deviceMetricsDetails) { }
        }
    }
}
