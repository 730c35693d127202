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
    var locationId: String?,
    /** The try-on's id, by which StoreMode/TryOnStatus is asked for its progress. */
    @SerializedName("id")
    val id: String? = null
) : Parcelable {

    /**
     * Steps of a try-on. FULFILLED, NOT_FOUND and ERROR end it.
     */
    @Parcelize
    enum class Status(val statusData: StatusData) : Parcelable {
        RECEIVED(StatusData("Request received", "A store associate will get your items.", null)),
        IN_PROGRESS(StatusData("Getting your items", "Your items are on their way to the fitting room.", null)),
        PICKED(StatusData("Ready to try on", "Your items are waiting at the fitting room.", null)),
        FULFILLED(StatusData("Try-on complete", null, "Your try-on is complete. Enjoy your items.")),
        NOT_FOUND(StatusData("Item not found", null, "We could not find this item in the store.")),
        ERROR(StatusData("Try-on", null, "The try-on request could not be sent."))
    }

    /**
     * The words for one status: a step's title and subtitle, and the message of the dialog shown
     * for a status outside the steps.
     */
    @Parcelize
    data class StatusData(val title: String?, val subtitle: String?, val message: String?) : Parcelable
}
