/*
 * Defines the hours-splitting constants and saves a Store as JSON under PREF_STORE.
 */
@file:JvmName("StoreKt")

package com.vallario.coreandroid.models

import com.google.gson.Gson
import y9.PreferenceStore

const val CLOSE_TIME_POSITION = 1
const val OPEN_TIME_POSITION = 0
const val TIME_DELIMITER = "-"

fun Store.setPreferred() {
    val json = Gson().toJson(this)
    PreferenceStore.putString(Store.PREF_STORE, json)
}
