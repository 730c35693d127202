/*
 * Holds the SDK configuration and the Application in process-wide companion state and serves
 * settings from them, falling back to defaults when no config is set. initializeConfig must run
 * before context() or anything built on it, because context() throws while no Application is
 * stored. handleIfDifferentClient compares the current client name with one saved in shared
 * preferences. When they differ, it wipes stored item data through StoredDataManager and saves the
 * new name.
 */
package com.melrifen.styliticsdata.config

import android.app.Application
import android.content.Context
import com.melrifen.styliticsdata.datastore.StoredDataManager
import com.melrifen.styliticsdata.model.MelrifenConfig
import com.melrifen.styliticsdata.util.SharedPrefUtil
import com.melrifen.styliticsdata.util.toEncryptedValue

internal class ConfigManager {
    /**
     * Clears the shared companion config, so isConfigured turns false and every getter falls back
     * to its default until initializeConfig runs again.
     */
    fun clearConfig() {
        config = null
    }

    companion object {
        private var config: MelrifenConfig? = null
        private var application: Application? = null
        fun isConfigured(): Boolean = config != null

        fun initializeConfig(config: MelrifenConfig, application: Application? = null) {
            this.config = config
            this.application = application
        }

        fun context(): Context? {
            if (application == null) throw RuntimeException("Application context is required, please initialise it using MelrifenData.configure(this) method.")
            return application?.applicationContext
        }

        fun locale(): String? = config?.locale

        fun clientName(): String {
            return config?.clientName ?: ""
        }

        /**
         * The profile id goes through toEncryptedValue on every call; the result is null when no
         * config or id is set.
         */
        fun customerProfileId(): String? {
            return config?.customerProfileId?.toEncryptedValue()
        }

        /**
         * Has no effect when no config is set; the same holds for updateCustomerProfileId.
         */
        fun updateLocale(locale: String?) {
            config?.locale = locale
        }

        fun updateCustomerProfileId(customerProfileId: String?) {
            config?.customerProfileId = customerProfileId
        }

        fun timeoutInSecs(): Long {
            return config?.timeout ?: 60
        }

        fun enableDebugLogs(): Boolean {
            return config?.enableDebugLogs ?: false
        }

        /**
         * Example: a Custom("h") setting yields "h"; a null config or null setting yields the
         * Production host.
         */
        fun dataApisHost(): String = config?.dataApisHost?.let { DataApisHost.host(it) } ?: DataApisHost.host(DataApisHost.Production)

        fun deviceMetricsHost(): String = "device-metrics.service.example"

        /**
         * The host set in the app's environment settings (e.g. "http://127.0.0.1:8484"), or null
         * when none is set.
         */
        fun environmentHost(): String? = context()?.getSharedPreferences("environment", Context.MODE_PRIVATE)
            ?.getString("host", null)?.takeIf { it.isNotEmpty() }

        fun trackingApisHost(): String = config?.trackingApisHost?.let { TrackingApisHost.host(it) } ?: TrackingApisHost.host(TrackingApisHost.Production)

        fun handleIfDifferentClient() {
            val clientName = clientName()
            val sharedPrefUtil = SharedPrefUtil
            val oldClientName = sharedPrefUtil.getClientName("client")
            // A mismatch also happens when no config is set, since clientName() then returns an
            // empty string.
            if(oldClientName != clientName) {
                StoredDataManager().deleteAllData()
                sharedPrefUtil.saveClientName("client",clientName)
            }
        }
    }
}
