package com.vallario.coreandroid.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An entry of a shop menu category: its title and the link it opens. A null or empty url opens a
 * product list instead.
 */
data class CategoryItem(
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<CategoryItem> {
        override fun createFromParcel(parcel: Parcel): CategoryItem =
            CategoryItem(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<CategoryItem?> = arrayOfNulls(size)
    }
}
