/*
 * Records uncaught exceptions as stack traces and posts them to the server with the SDK version,
 * device details, stored request info and a uuid. initialize installs a handler that wraps the
 * existing default handler, then resends any crash log a previous run left in shared preferences.
 * handleCrash saves the trace under "crash_log" before sending it. A successful send clears the
 * stored crash keys. An API or network error schedules one delayed retry that rereads the stored
 * log.
 */
package com.melrifen.styliticsdata.util

import com.melrifen.styliticsdata.MelrifenData
import com.melrifen.styliticsdata.network.NetworkResponse
import java.io.PrintWriter
import java.io.StringWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object MelrifenCrashLogger : IUUIDGenerator {
    private var isInitialized = false
    private const val maxRetryCount = 1
    /**
     * Only incremented, never reset, so with maxRetryCount 1 at most one retry is ever scheduled
     * while the object lives.
     */
    private var retryCount = 0

    fun initialize() {
        if(!isInitialized) {
            // Returning here leaves isInitialized false, so a later call checks do-not-track
            // again.
            if(DoNotTrackManager.isDoNotTrackEnabled()) {
                return
            }
            // Passing the previous handler lets it still run after the crash is recorded.
            Thread.setDefaultUncaughtExceptionHandler(HandleUncaughtException(Thread.getDefaultUncaughtExceptionHandler()))
            isInitialized = true
            // A non-null value here is a trace saved before an earlier crash ended the process
            // without a confirmed send.
            val crashReport = SharedPrefUtil.getCrashLog("crash_log")
            crashReport?.apply {
                sendCrashReportToServer(this)
            }
        }
    }

    class HandleUncaughtException(private val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, throwable: Throwable) {
            try {
                handleCrash(throwable)
            } finally {
                // In finally, so the previous handler runs even if recording or sending throws.
                uncaughtExceptionHandler?.uncaughtException(thread, throwable)
            }
        }
    }

    private fun handleCrash(throwable: Throwable) {
        val stringWriter = StringWriter()
        val printWriter = PrintWriter(stringWriter)
        throwable.printStackTrace(printWriter)
        val stackTrace = stringWriter.toString()
        // Saved before the send, so the trace survives if the process dies before the network call
        // finishes, and initialize resends it.
        SharedPrefUtil.saveCrashLog("crash_log", stackTrace)
        sendCrashReportToServer(stackTrace)
    }

    private fun sendCrashReportToServer(crashReport: String) {
        val requestInfo = SharedPrefUtil.getRequestInfo("request_info")
        val crashesMap = mutableMapOf<String, Any>()
        crashesMap["sdk_version_name"] = "1.7.2"
        crashesMap["device_details"] = DeviceUtility.deviceDetails()
        val endPoint = SharedPrefUtil.getUrl("request_url")
        // If stored request info exists, its "url" is overwritten by the stored endpoint.
        // Otherwise request_info is just {"url": endpoint}. If neither exists, request_info is
        // left out.
        if (requestInfo != null) {
            endPoint?.let {
                requestInfo["url"] = it
            }
            crashesMap["request_info"] = requestInfo
        } else {
            endPoint?.apply {
                crashesMap["request_info"] = mapOf("url" to this)
            }
        }
        crashesMap["stacktrace"] = crashReport
        crashesMap["uuid"] = uuid
        // A fresh scope per call, so the send is not cancelled by any caller's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            MelrifenData.crashes(crashesMap) {
                when (it) {
                    is NetworkResponse.Success -> {
                        SharedPrefUtil.clearCrashLogger()
                    }
                    is NetworkResponse.ApiError -> {
                        retryApiCall()
                    }
                    is NetworkResponse.NetworkError -> {
                        retryApiCall()
                    }
                }
            }
        }
    }

    private fun retryApiCall() {
        // First failure: 0 < 1, so a retry is scheduled; any later failure finds 1 < 1 false and
        // stops.
        if (retryCount < maxRetryCount) {
            retryCount++
            // Add a delay before retrying (you can adjust the delay as per your requirement)
            CoroutineScope(Dispatchers.IO).launch {
                delay(30000) // 30 seconds
                // Retry the API call
                val crashReport = SharedPrefUtil.getCrashLog("crash_log")
                crashReport?.apply {
                    sendCrashReportToServer(this)
                }
            }
        }
    }

}
