/*
 * Asks the system ConnectivityManager for the active network and its capabilities, and treats the
 * network as online if its transport is Wi-Fi, cellular or Ethernet.
 */
package com.melrifen.styliticsdata.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

internal object CheckInternetConnection {

    /**
     * True when the active network goes over Wi-Fi, cellular or Ethernet.
     */
    fun hasInternetConnection(application: Application): Boolean {
        val connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or one whose capabilities can't be read, counts as offline.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // Only the transport type is tested; other capabilities are not checked.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }
}
