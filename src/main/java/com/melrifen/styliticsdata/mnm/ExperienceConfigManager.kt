/*
 * Holds an in-memory map of experiment settings from the data API and answers label-style,
 * mix-and-match and widget questions from it. fetch registers for app-start events and sends a
 * request on an IO coroutine; success replaces the map and stamps its time, while failure
 * schedules one delayed retry. Foreground events refetch once the data is an hour old, and until a
 * response arrives an empty map yields each getter's default.
 */
package com.melrifen.styliticsdata.mnm

import androidx.lifecycle.Lifecycle
import com.melrifen.styliticsdata.config.ConfigManager
import com.melrifen.styliticsdata.network.NetworkResponse
import com.melrifen.styliticsdata.network.RetrofitBuilder
import com.melrifen.styliticsdata.util.AppLifecycleListener
import com.melrifen.styliticsdata.util.DataApiType
import com.melrifen.styliticsdata.util.DateTimeUtils
import com.melrifen.styliticsdata.util.IAppLifeCycleListener
import com.melrifen.styliticsdata.util.SharedPrefUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Timer
import kotlin.concurrent.timerTask

object ExperienceConfigManager: IAppLifeCycleListener {

    internal var experienceResponseMap: Map<String, Any> = LinkedHashMap()
        private set
    private var currentRetryCount = 0
    private const val maxRetryCount = 1
    private const val retryIntervalInMilliSecs: Long = 5000
    private var maxDataValidityInHours: Double = 1.0
    private var successDate: Date? = null

    private val labelPresenceTestKey = "exp.${ConfigManager.clientName()}.label-presence-test"
    private val labelStyleKey = "exp.${ConfigManager.clientName()}.label-style"

    // The label style is sent unless the presence test says otherwise
    private fun shouldSendLabelStyle() = experienceResponseMap.containsKey(labelPresenceTestKey).let {
        if (it) {
            // Compared case-insensitively, so "Present" enables the style and any other value,
            // such as "control", suppresses it.
            val testPresence = experienceResponseMap.getValue(labelPresenceTestKey).toString().lowercase()
            testPresence == "present"
        } else true
    }

    private fun mixAndMatchKey() = "exp.${ConfigManager.clientName()}.mix-and-match"

    private fun checkForRetry() {
        // With maxRetryCount 1, a failure at count 0 schedules a retry after 5 s; the task raises
        // the count to 1, so a further failure stops listening for app starts instead of retrying.
        if (currentRetryCount < maxRetryCount) {
            fun checkForRetryTimerTask() = timerTask {
                fetchExperiencesConfig()
                currentRetryCount += 1
            }
            Timer().schedule(checkForRetryTimerTask(), retryIntervalInMilliSecs)
        } else {
            AppLifecycleListener.deregister(Lifecycle.Event.ON_START, this)
        }
    }

    private fun fetchExperiencesConfig() {
        SharedPrefUtil.clearCrashLogger()
        CoroutineScope(Dispatchers.IO).launch {
            val response = RetrofitBuilder.dataApisRequest.experiences()
            if (response is NetworkResponse.Success) {
                successDate = Date()
                experienceResponseMap = response.body
                currentRetryCount = 0
            } else {
                checkForRetry()
            }
        }
    }

    fun fetch() {
        AppLifecycleListener.register(Lifecycle.Event.ON_START, this)
        fetchExperiencesConfig()
    }

    fun getLabelStyle(): String? =
        if (shouldSendLabelStyle() && experienceResponseMap.containsKey(labelStyleKey))
            experienceResponseMap.getValue(labelStyleKey) as String else null

    fun isMixAndMatchEnabled(): Boolean = if (experienceResponseMap.containsKey(mixAndMatchKey()))
        experienceResponseMap.getValue(mixAndMatchKey()) as Boolean else false

    fun refreshExperiencesData() {
        // Fires once successDate is at least maxDataValidityInHours (1.0) behind now, e.g. 90
        // minutes after the last success.
        if (DateTimeUtils.timeDifferenceInHours(
                successDate,
                Date()
            ) >= maxDataValidityInHours
        ) fetchExperiencesConfig()
    }

    fun reset() {
        // Only the map is cleared; successDate and the retry count are kept, so a foreground
        // refresh still waits for the hour to pass.
        experienceResponseMap = LinkedHashMap()
    }

    internal fun getTestPresenceAndroid(dataApiType: DataApiType) = experienceResponseMap[dataApiType.value]?.toString()?.lowercase(Locale.ROOT)

    internal fun showWidget(dataApiType: DataApiType): Boolean {
        // A missing key gives null, which is not "control", so the widget is shown by default;
        // "CONTROL" hides it after lowercasing.
        return getTestPresenceAndroid(dataApiType) != "control"
    }

    override fun foreground() {
        refreshExperiencesData()
    }

}
