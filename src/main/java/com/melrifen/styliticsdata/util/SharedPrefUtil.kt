/*
 * Wraps one private SharedPreferences file with typed save and read helpers for strings, booleans,
 * URLs and request info. Request info is kept as Gson JSON and parsed back into a map. Every write
 * uses apply, so it is queued rather than written at once. The crash logger relies on the
 * null-returning readers to decide whether anything is stored.
 */
package com.melrifen.styliticsdata.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melrifen.styliticsdata.config.ConfigManager

object SharedPrefUtil {

    /**
     * Evaluated once, when the object is first used. If ConfigManager.context() is null at that
     * moment, every later write is skipped and every reader returns null or false.
     */
    private val sharedData: SharedPreferences? =
        ConfigManager.context()?.getSharedPreferences("SHARED_PREFERENCE", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun saveClientName(key: String, clientName: String) {
        val editor = sharedData?.edit()
        editor?.putString(key, clientName)
        editor?.apply()
    }

    fun saveCrashLog(key: String, crashLog: String) {
        val editor = sharedData?.edit()
        editor?.putString(key, crashLog)
        editor?.apply()
    }

    fun saveRequestInfo(key: String, requestInfo: Map<String, Any?>) {
        val editor = sharedData?.edit()
        editor?.putString(key, gson.toJson(requestInfo))
        editor?.apply()
    }

    fun saveUrl(key: String, url: String) {
        val editor = sharedData?.edit()
        editor?.putString(key, url)
        editor?.apply()
    }

    fun saveToPrefs(key: String, value: String) {
        sharedData?.edit()?.putString(key, value)?.apply()
    }

    fun saveToPrefs(key: String, value: Boolean) {
        sharedData?.edit()?.putBoolean(key, value)?.apply()
    }

    fun getFromPrefs(key: String): String? {
        // A missing key yields "" rather than null; null only means preferences are unavailable.
        return sharedData?.getString(key, "")
    }

    fun getClientName(key: String): String? {
        return sharedData?.getString(key, "")
    }

    fun getCrashLog(key: String): String? {
        // Unlike getFromPrefs, a missing key gives null here, which the crash logger uses to skip
        // sending.
        return sharedData?.getString(key, null)
    }
    fun getBooleanFromPrefs(key: String): Boolean {
        return sharedData?.getBoolean(key, false) ?: false

    }

    fun getRequestInfo(key: String): MutableMap<String, Any>? {
        val json = sharedData?.getString(key, null)
        val type = object : TypeToken<Map<String, Any>>() {}.type
        // Gson returns null for null JSON. Numbers come back as Double in the untyped map, and the
        // map it builds is mutable, so callers can edit it.
        return gson.fromJson(json, type)
    }

    fun getUrl(key: String): String? {
        return sharedData?.getString(key, null)
    }

    fun clearCrashLogger() {
        // These keys must match the ones MelrifenCrashLogger writes and reads.
        val keysToRemove = listOf("crash_log", "request_info", "request_url")
        removeKeyValuePair(keysToRemove)
    }

    fun removeKeyValuePair(keys: List<String>) {
        // Each key gets its own editor and apply call.
        keys.forEach { key ->
            sharedData?.edit()?.also {
                it.remove(key)
                it.apply()
            }
        }
    }
}
