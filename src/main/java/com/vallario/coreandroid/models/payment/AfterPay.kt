/*
 * Holds a message and an optional infoLink flag, read from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel and createFromParcel must keep the same order: the
 * message string, a presence int, then the flag int only when present.
 */
package com.vallario.coreandroid.models.payment

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class AfterPay(
    @SerializedName(value = "message")
    val message: String?,
    @SerializedName(value = "infoLink")
    var infoLink: Boolean?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AfterPay> {
        override fun createFromParcel(parcel: Parcel): AfterPay {
            return AfterPay(
                parcel.readString(),
                // A leading 0 marks a null infoLink; otherwise the value follows
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AfterPay?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // The var is copied into a local so the null check smart-casts it to Boolean.
        val infoLink = infoLink
        if (infoLink == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (infoLink) 1 else 0)
        }
    }
}
