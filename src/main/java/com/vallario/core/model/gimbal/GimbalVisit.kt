package com.vallario.core.model.gimbal

/**
 * A Gimbal place visit as the app uses it, built by Visit.toGimbalVisit(). [isStoreMode] and
 * [storeNumber] come from the place's attributes.
 */
data class GimbalVisit(
    val fenceType: String,
    val dwellTimeInSeconds: Long,
    val placeID: String,
    val placeName: String,
    val arrivalTimeInMillis: Long,
    val departureTimeInSecond: Long,
    val visitID: String,
    val isStoreMode: Boolean,
    val storeNumber: String
) {
    /** Only a store-mode place with a store number can switch on store mode. */
    val isValid: Boolean
        get() = isStoreMode && storeNumber.isNotEmpty()
}
