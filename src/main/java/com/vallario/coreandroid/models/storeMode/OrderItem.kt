/*
 * Holds one item's sku, status, style and color, read by Gson and written to a Parcel as four
 * strings in declaration order. createFromParcel reads the same four strings back, so the two must
 * agree on order. BopisOrder and OrderItems embed these records in their own parcels.
 */
package com.vallario.coreandroid.models.storeMode

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class OrderItem(
    @SerializedName("sku")
    private val sku: String,
    @SerializedName("itemStatus")
    private val itemStatus: String,
    @SerializedName("style")
    private val style: String,
    @SerializedName("color")
    private val color: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sku)
        parcel.writeString(itemStatus)
        parcel.writeString(style)
        parcel.writeString(color)
    }

    companion object CREATOR : Parcelable.Creator<OrderItem> {
        override fun createFromParcel(parcel: Parcel): OrderItem {
            // Each !! throws NullPointerException if a null string was read.
            return OrderItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OrderItem?> {
            return arrayOfNulls(size)
        }
    }
}
