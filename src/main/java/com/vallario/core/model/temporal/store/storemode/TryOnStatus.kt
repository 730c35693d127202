package com.vallario.core.model.temporal.store.storemode

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Reply of StoreMode/RequestTryOn and StoreMode/TryOnStatus. locationId is set by the app to the
 * pickup location the try-on was requested for.
 */
@Parcelize
data class TryOnStatus(
    @SerializedName("status")
    var status: Status?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("locationId")
    var locationId: String?
) : Parcelable {

    /**
     * Steps of a try-on. FULFILLED, NOT_FOUND and ERROR end it.
     */
    @Parcelize
    enum class Status : Parcelable {
        RECEIVED,
        IN_PROGRESS,
        PICKED,
        FULFILLED,
        NOT_FOUND,
        ERROR
    }
}
