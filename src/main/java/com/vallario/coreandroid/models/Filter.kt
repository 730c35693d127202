/*
 * Holds one selectable filter option and flattens it to and from an Android Parcel, so it can be
 * passed on its own or nested inside a Filters group.
 */
package com.vallario.coreandroid.models

import android.os.Parcel
import android.os.Parcelable

data class Filter (

    override val text: String,
    override val identifier: String?,
    override val imageUrl: String?,
    val isSelected: Boolean,
    val filtersIdentifier: String?

) : ImageResource, Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here must match the read order in createFromParcel, and Filters writes each of
     * its options through this method too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(identifier)
        dest.writeString(imageUrl)
        // The flag is written as 1 or 0 and read back as true for any nonzero int.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeString(filtersIdentifier)
    }

    companion object CREATOR : Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel): Filter {
            return Filter(
                text = parcel.readString()!!,
                identifier = parcel.readString(),
                imageUrl = parcel.readString(),
                isSelected = parcel.readInt() != 0,
                filtersIdentifier = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }
}
