package com.vallario.coreandroid.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The reservation window of a release product. [startMillis] and [endMillis] hold epoch seconds
 * despite their names. [data] is not part of the payload: the product fills it in with the drop
 * state for the current time, and it is not parcelled.
 */
@Parcelize
class ReservationEvent(
    @SerializedName("eventId")
    val eventId: Int? = null,
    @SerializedName("startMillis")
    val startMillis: Long = 0,
    @SerializedName("endMillis")
    val endMillis: Long = 0,
    @SerializedName("isReservable")
    val isReservable: Boolean = false
) : Parcelable {

    @IgnoredOnParcel
    var data: ReservationEventData? = null

    /**
     * Where a drop stands: before, during or after its reservation window, or on its release day.
     */
    enum class DropType {
        UPCOMING,
        TODAY,
        OPEN,
        OVER,
        CLOSED,
        NON_RESERVABLE,
        LAUNCHING_TODAY,
        LAUNCHING_TODAY_OVER,
        NONE
    }

    /**
     * The drop state with its texts: [label] is the headline, [message] the line under it (such
     * as the opening time), [endDate] and [releaseDate] the formatted dates. Unused texts are empty.
     */
    class ReservationEventData(
        val dropType: DropType,
        val label: String,
        val message: String = "",
        val endDate: String = "",
        val releaseDate: String = ""
    )
}
