/*
 * Holds an order's number, bar code, optional status and items, read by Gson and passed as a
 * Parcelable. writeToParcel writes three strings, then the item count, then each OrderItem inline.
 * createFromParcel reads them back in exactly that order, so the two must change together.
 */
package com.vallario.coreandroid.models.storeMode

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class BopisOrder(
    @SerializedName("orderNumber")
    val orderNumber: String,
    @SerializedName("barCode")
    private val barCode: String,
    @SerializedName("orderStatus")
    private var orderStatus: String?,
    @SerializedName("orderItems")
    private val orderItems: MutableList<OrderItem>

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNumber)
        parcel.writeString(barCode)
        parcel.writeString(orderStatus)
        // The count tells createFromParcel how many OrderItem records follow, so 2 items are
        // written as 2 followed by eight strings.
        parcel.writeInt(orderItems.size)
        orderItems.forEach { orderItem ->
            orderItem.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BopisOrder> {
        override fun createFromParcel(parcel: Parcel): BopisOrder {
            val orderNumber = parcel.readString()
            val barCode = parcel.readString()
            val orderStatus = parcel.readString()
            val orderItemsSize = parcel.readInt()
            val orderItems = ArrayList<OrderItem>(orderItemsSize)
            repeat(orderItemsSize) {
                orderItems.add(OrderItem.createFromParcel(parcel))
            }
            // The !! throws if the parcel held null for the number or bar code, while the status
            // may stay null.
            return BopisOrder(orderNumber!!, barCode!!, orderStatus, orderItems)
        }

        override fun newArray(size: Int): Array<BopisOrder?> {
            return arrayOfNulls(size)
        }
    }
}
