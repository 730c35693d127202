/*
 * Holds a tag's value and color, filled by Gson from JSON keys of the same names and made
 * Parcelable so it can pass between Android components.
 */
package com.vallario.coreandroid.models.loyalty

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class StatusCatalogOfferDetailTags(

    @SerializedName("value")
    val value: String?,

    @SerializedName("color")
    val color: String?

):Parcelable{
    /**
     * Reads value, then color, the same order writeToParcel writes them. Swapping either pair
     * would silently swap the two fields, and nulls pass through unchanged.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StatusCatalogOfferDetailTags> {
        override fun createFromParcel(parcel: Parcel): StatusCatalogOfferDetailTags {
            return StatusCatalogOfferDetailTags(parcel)
        }

        override fun newArray(size: Int): Array<StatusCatalogOfferDetailTags?> {
            return arrayOfNulls(size)
        }
    }


}
