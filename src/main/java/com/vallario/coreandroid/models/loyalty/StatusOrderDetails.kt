/*
 * Holds the order number, size and SKU of an order line and makes it Parcelable. All three fields
 * are non-null, so the writer and the reader must keep the same field order.
 */
package com.vallario.coreandroid.models.loyalty

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class StatusOrderDetails(

    @SerializedName("orderNumber")
    val orderNumber: String,

    @SerializedName("size")
    val size: String,

    @SerializedName("skuId")
    val skuId: String
) : Parcelable{
    /**
     * Reads orderNumber, size and skuId in the order they were written. A null string in the
     * parcel throws NullPointerException at the !! call.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNumber)
        parcel.writeString(size)
        parcel.writeString(skuId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StatusOrderDetails> {
        override fun createFromParcel(parcel: Parcel): StatusOrderDetails {
            return StatusOrderDetails(parcel)
        }

        override fun newArray(size: Int): Array<StatusOrderDetails?> {
            return arrayOfNulls(size)
        }
    }
}
