/*
 * Associates a date range string with a list of item strings, compares them by value, and parcels
 * them so they can be passed between Android components.
 */
package com.vallario.coreandroid.models

import android.os.Parcel
import android.os.Parcelable

class ItemLevelShippingDetails(
    val dateRange: String,
    val items: List<String>
): Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemLevelShippingDetails) return false

        if (dateRange != other.dateRange) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dateRange.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItemLevelShippingDetails(dateRange=$dateRange, items=$items)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the range, then the list; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(dateRange)
        writeStringList(items)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<ItemLevelShippingDetails> {
            // createStringArrayList rebuilds the list as an ArrayList; each !! throws
            // NullPointerException if the parcel yields null for that field.
            override fun createFromParcel(parcel: Parcel): ItemLevelShippingDetails = parcel.run {
                ItemLevelShippingDetails(
                    dateRange = readString()!!,
                    items = createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<ItemLevelShippingDetails?> = arrayOfNulls(size)
        }
    }
}
