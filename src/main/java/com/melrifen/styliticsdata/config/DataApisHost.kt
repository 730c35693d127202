/*
 * Maps each data API environment to a host string: Production and Staging give fixed hosts, and
 * Custom returns its own host unchanged.
 */
package com.melrifen.styliticsdata.config

sealed class DataApisHost {
    object Production : DataApisHost()
    object Staging : DataApisHost()
    data class Custom(val host: String) : DataApisHost()

    companion object {
        fun host(dataApisHost: DataApisHost) = when (dataApisHost) {
            Production -> "widget-api.service.example"
            Staging -> "widget-api-staging.service.example"
            is Custom -> dataApisHost.host
        }
    }
}
