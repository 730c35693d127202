/*
 * Maps a possibly null Gimbal Visit to the app's GimbalVisit, using empty strings, zero times and
 * an unknown fence type wherever the visit or its place is missing. The fence type, store mode and
 * store number come from the place attributes.
 */
package com.vallario.coreandroid.models

import com.gimbal.android.Visit
import com.vallario.core.model.gimbal.GimbalVisit
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Dwell and departure times are cut from milliseconds to whole seconds, so 1999 ms gives 1, while
 * arrival stays in milliseconds; store mode is true only when the attribute equals "true" in any
 * case.
 */
fun Visit?.toGimbalVisit(): GimbalVisit = GimbalVisit(
    fenceType = this?.place?.attributes?.getValue(FENCE_TYPE_KEY)?.lowercase(Locale.getDefault()) ?: FENCE_TYPE_UNKNOW,
    dwellTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(this?.dwellTimeInMillis ?: 0),
    placeID = this?.place?.identifier ?: "",
    placeName =  this?.place?.name ?: "",
    arrivalTimeInMillis = this?.arrivalTimeInMillis ?: 0,
    departureTimeInSecond =  TimeUnit.MILLISECONDS.toSeconds(this?.departureTimeInMillis ?: 0),
    visitID =  this?.visitID?.uppercase(Locale.getDefault()) ?: "",
    isStoreMode = this?.place?.attributes?.getValue(STORE_MODE).equals(TRUE, true),
    storeNumber =  this?.place?.attributes?.getValue(STORE_NUMBER) ?: "",
)


private const val FENCE_TYPE_KEY = "Fence-Type"
private const val FENCE_TYPE_UNKNOW = "unknown"
private const val STORE_NUMBER = "Store Number"
private const val STORE_MODE = "Store Mode"
private const val TRUE = "true"
