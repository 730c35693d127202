/*
 * Wraps a nullable list of categories from JSON and exposes only the first category's items and
 * name. It is Parcelable: it writes a presence flag, a count, and then each Category through
 * Category's own parcel format.
 */
package com.vallario.coreandroid.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MenuItem(

    @SerializedName("categories")
    private val _categories: List<Category>?

): Parcelable {

    /**
     * Null when the list is null or empty; otherwise returns the first category's items and
     * ignores any later categories.
     */
    val categoryItems: List<CategoryItem>?
        get() {
            if (!_categories.isNullOrEmpty()) {
                return _categories.first().categoryItems
            }
            return null
        }

    /**
     * Falls back to an empty string when there is no category or the first one has no name.
     */
    val categoryName: String
        get() {
            if (!_categories.isNullOrEmpty()) {
                _categories.first().categoryName?.also {
                    return it
                }
            }
            return ""
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuItem) return false

        if (_categories != other._categories) return false

        return true
    }

    override fun hashCode(): Int {
        return _categories?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MenuItem(_categories=$_categories)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout is 0 for a null list, otherwise 1, then the size, then each Category in order. For
     * example, two categories A and B give 1, 2, A, B.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        if (_categories == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(_categories.size)
            _categories.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MenuItem> {
            override fun createFromParcel(parcel: Parcel): MenuItem = parcel.run {
                if (readInt() == 0) {
                    MenuItem(null)
                } else {
                    val size = readInt()
                    val list = ArrayList<Category>(size)
                    repeat(size) {
                        // Each Category is read from the current parcel position, so Category's
                        // write and read must stay symmetric or later entries misalign.
                        list.add(Category.CREATOR.createFromParcel(parcel))
                    }
                    MenuItem(list)
                }
            }

            override fun newArray(size: Int): Array<MenuItem?> = arrayOfNulls(size)
        }
    }
}
