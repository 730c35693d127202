/*
 * Identifies a pickup location by ID and name. It can be used with kotlinx.serialization and also
 * as a Parcelable, which flattens it to two strings.
 */
package com.vallario.core.model.store

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class StorePickupLocation(
    val locationID: String,
    val locationName: String,
) : Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them, ID first and then name; a
     * missing string throws NullPointerException through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationID)
        parcel.writeString(locationName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StorePickupLocation> {
            override fun createFromParcel(parcel: Parcel): StorePickupLocation {
                return StorePickupLocation(parcel)
            }

            override fun newArray(size: Int): Array<StorePickupLocation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
