/*
 * Holds the shop landing menu parsed by Gson and passes it between Android components as a
 * Parcelable. Two helpers read the first menu item's label and children. The parcel format
 * hand-writes each MenuItem after a null marker and a count, and createFromParcel reads them back
 * in the same order.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class ShopLanding(
    @SerializedName("menuItems" ) val menuItems: List<MenuItem>?
): Parcelable {

    /**
     * Falls back to "" when there are no menu items or the first item has no category name.
     */
    fun getFirstMenuItemLabel(): String {
        return if (menuItems != null && menuItems.isNotEmpty()) {
            menuItems.first().categoryName ?: ""
        } else {
            ""
        }
    }

    /**
     * Returns null, not an empty list, when menuItems is missing or empty.
     */
    fun getFirstMenuItemChildren(): List<CategoryItem?>? {
        return if (menuItems != null && menuItems.isNotEmpty()) {
            menuItems.first().categoryItems
        } else {
            null
        }
    }

    // A leading 0/1 marks a null list; otherwise the size follows, then each item.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (menuItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(menuItems.size)
            for (item in menuItems) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopLanding> {
        override fun createFromParcel(parcel: Parcel): ShopLanding {
            val list: ArrayList<MenuItem>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                var i = 0
                while (i != size) {
                    // Items carry no marker of their own, so MenuItem.CREATOR must consume exactly
                    // what item.writeToParcel produced, or every later read shifts. A count of 0
                    // gives an empty list rather than null.
                    list.add(MenuItem.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return ShopLanding(list)
        }

        override fun newArray(size: Int): Array<ShopLanding?> {
            return arrayOfNulls(size)
        }
    }

}
