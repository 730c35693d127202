/*
 * Runs on each request of a client it is added to. With no connection it fails the call with an
 * IOException before anything is sent. Otherwise it stores the request URL in shared preferences
 * unless do-not-track is on, then forwards the request unchanged.
 */
package com.melrifen.styliticsdata.network

import android.app.Application
import com.melrifen.styliticsdata.config.ConfigManager
import com.melrifen.styliticsdata.util.DoNotTrackManager
import com.melrifen.styliticsdata.util.SharedPrefUtil
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

internal class NetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if(!CheckInternetConnection.hasInternetConnection(ConfigManager.context() as Application)){
            throw IOException("No internet connection")
        }
        val request = chain.request()

        if(!DoNotTrackManager.isDoNotTrackEnabled())
            SharedPrefUtil.saveUrl("request_url",request.url.toString())
        return chain.proceed(request)
    }
}
