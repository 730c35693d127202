/*
 * Maps each tracking API environment to its host string: Production and Staging resolve to fixed
 * hosts, while Custom passes its own host through.
 */
package com.melrifen.styliticsdata.config

sealed class TrackingApisHost {
    object Production : TrackingApisHost()
    object Staging : TrackingApisHost()
    data class Custom(val host: String) : TrackingApisHost()

    companion object {
        fun host(trackingApisHost: TrackingApisHost) = when (trackingApisHost) {
            Production -> "datastream.service.example"
            Staging -> "datastream-staging.service.example"
            is Custom -> trackingApisHost.host
        }
    }
}
