package com.vallario.coreandroid.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A category of the shop menu with its entries.
 */
data class Category(
    @SerializedName("categoryName")
    val categoryName: String?,
    @SerializedName("categoryItems")
    val categoryItems: List<CategoryItem>?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * A 0/1 flag comes before the items, so a null list reads back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryName)
        if (categoryItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeTypedList(categoryItems)
        }
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category =
            Category(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.createTypedArrayList(CategoryItem.CREATOR)
            )

        override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
    }
}
