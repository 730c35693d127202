/*
 * Reads and writes the do-not-track flag as a boolean in shared preferences under one fixed key.
 */
package com.melrifen.styliticsdata.util

internal object DoNotTrackManager {

    fun isDoNotTrackEnabled(): Boolean {
        return SharedPrefUtil.getBooleanFromPrefs("melrifen.doNotTrack")
    }

    fun saveDoNotTrack(value: Boolean) {
        SharedPrefUtil.saveToPrefs("melrifen.doNotTrack", value)
    }

}
