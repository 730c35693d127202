/*
 * Holds a store's postal address and carries it across Android Parcels with hand-written code.
 * writeToParcel writes the six strings in declaration order, and CREATOR reads them back in the
 * same order. Each read asserts non-null, which holds because every field is a non-null String.
 * equals, hashCode and toString cover all six fields, including the private postalCodeExt, so two
 * addresses that differ only in that extension are unequal.
 */
package com.vallario.core.model.store

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class StoreAddress(
    @SerializedName("streetAddress1")
    val streetAddress1: String,
    @SerializedName("streetAddress2")
    val streetAddress2: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("stateProvince")
    val stateProvince: String,
    @SerializedName("postalCode")
    val postalCode: String,
    @SerializedName("postalCodeExt")
    private val postalCodeExt: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(streetAddress1)
            writeString(streetAddress2)
            writeString(city)
            writeString(stateProvince)
            writeString(postalCode)
            writeString(postalCodeExt)
        }
    }

    override fun describeContents() = 0

    /**
     * Returns true at once for the same instance, otherwise only when all six fields match. This
     * stays consistent with hashCode, which mixes the same fields.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is StoreAddress) {
            return false
        }
        if (streetAddress1 != other.streetAddress1) return false
        if (streetAddress2 != other.streetAddress2) return false
        if (city != other.city) return false
        if (stateProvince != other.stateProvince) return false
        if (postalCode != other.postalCode) return false
        if (postalCodeExt != other.postalCodeExt) return false

        return true
    }

    /**
     * Combines the same six fields that equals compares using a multiplier of 31, so equal
     * addresses get equal hashes. Int overflow simply wraps around.
     */
    override fun hashCode(): Int {
        var result = streetAddress1.hashCode()
        result = 31 * result + streetAddress2.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + stateProvince.hashCode()
        result = 31 * result + postalCode.hashCode()
        result = 31 * result + postalCodeExt.hashCode()
        return result
    }

    override fun toString(): String {
        return "StoreAddress(streetAddress1=$streetAddress1, streetAddress2=$streetAddress2, city=$city, stateProvince=$stateProvince, postalCode=$postalCode, postalCodeExt=$postalCodeExt)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreAddress> {
            // Reads in writeToParcel's order; reordering either side would shift values into the
            // wrong fields without any error.
            override fun createFromParcel(parcel: Parcel) = StoreAddress(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<StoreAddress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
