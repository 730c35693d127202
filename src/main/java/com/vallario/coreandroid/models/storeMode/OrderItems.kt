/*
 * Wraps a single OrderItem for Gson and Parcelable use. writeParcelable stores the item together
 * with its class name. The secondary constructor, which the creator calls, reads it back with
 * readParcelable through OrderItem's class loader.
 */
package com.vallario.coreandroid.models.storeMode

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class OrderItems(
    @SerializedName("orderItem")
    private val orderItem: OrderItem
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Unlike BopisOrder, which writes items inline, this stores a class-name-tagged
        // parcelable.
        parcel.writeParcelable(orderItem, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderItems> {
        override fun createFromParcel(parcel: Parcel): OrderItems {
            return OrderItems(parcel)
        }

        override fun newArray(size: Int): Array<OrderItems?> {
            return arrayOfNulls(size)
        }
    }

    // Falls back to an empty item when the parcel holds none
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(OrderItem::class.java.classLoader) ?: OrderItem("", "", "", "")
    )
}
