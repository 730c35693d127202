/*
 * Describes one preferred store by number, priority, name, banner and address, readable from JSON
 * through its Gson names and passable between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor reads them back in that same
 * order. The banner and address are written and read by their own writeToParcel and CREATOR.
 */
package com.vallario.core.model.store

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoreLocationPreference(
    @SerializedName(value = "storeLocationNumber", alternate = ["storeNumber"])
    val storeLocationNumber: String,
    @SerializedName("priorityOrder")
    val priorityOrder: Int,
    @SerializedName("storeName")
    val storeName: String,
    @SerializedName("banner")
    val banner: StoreType,
    @SerializedName("address")
    val address: StoreAddress,
) : Parcelable {
    /**
     * The read order must match writeToParcel exactly; a null string in the parcel throws
     * NullPointerException here instead of producing an object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        StoreType.CREATOR.createFromParcel(parcel),
        StoreAddress.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeLocationNumber)
        parcel.writeInt(priorityOrder)
        parcel.writeString(storeName)
        banner.writeToParcel(parcel, flags)
        address.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreLocationPreference> {
            override fun createFromParcel(parcel: Parcel): StoreLocationPreference {
                return StoreLocationPreference(parcel)
            }

            override fun newArray(size: Int): Array<StoreLocationPreference?> {
                return arrayOfNulls(size)
            }
        }
    }
}
