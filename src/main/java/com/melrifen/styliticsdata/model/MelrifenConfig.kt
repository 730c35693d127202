package com.melrifen.styliticsdata.model

import com.melrifen.styliticsdata.config.DataApisHost
import com.melrifen.styliticsdata.config.TrackingApisHost

/**
 * Describes the config for the library
 *
 * @param[clientName] Client name
 */
data class MelrifenConfig(
    val clientName: String,
    val timeout: Long? = null,
    val enableDebugLogs: Boolean? = null,
    val dataApisHost: DataApisHost? = null,
    val trackingApisHost: TrackingApisHost? = null,
    var locale: String? = null,
    var customerProfileId: String? = null
)
