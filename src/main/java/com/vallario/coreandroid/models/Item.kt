/*
 * Describes one promotional tile: its image size, the page it leads to and that page's type, its
 * names, image URL and promo type, all mapped from JSON by Gson. It implements Parcelable so it
 * can travel in an Intent or Bundle. writeToParcel and CREATOR form a single format and must list
 * the fields in the same order and with the same types.
 */
package com.vallario.coreandroid.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Item(
    @SerializedName("imageWidth")
    private val imageWidth: Int,

    @SerializedName("imageHeight")
    private val imageHeight: Int,

    @SerializedName("targetPageType")
    private val targetPageType: PageType,

    @SerializedName("targetPage")
    private val targetPage: String,

    @SerializedName("name")
    private val name: String,

    @SerializedName("imageURL")
    private val imageURL: String,

    @SerializedName("itemType")
    private val itemType: PromoType,

    @SerializedName("displayName")
    private val displayName: String

): Parcelable {
    /**
     * Equal only when all eight fields match, including both enum values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Item) return false

        if (imageWidth != other.imageWidth) return false
        if (imageHeight != other.imageHeight) return false
        if (targetPageType != other.targetPageType) return false
        if (targetPage != other.targetPage) return false
        if (name != other.name) return false
        if (imageURL != other.imageURL) return false
        if (itemType != other.itemType) return false
        if (displayName != other.displayName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageWidth.hashCode()
        result = 31 * result + imageHeight.hashCode()
        result = 31 * result + targetPageType.hashCode()
        result = 31 * result + targetPage.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + imageURL.hashCode()
        result = 31 * result + itemType.hashCode()
        result = 31 * result + displayName.hashCode()
        return result
    }

    override fun toString(): String {
        return "Item(imageWidth=$imageWidth, imageHeight=$imageHeight, targetPageType=$targetPageType, targetPage=$targetPage, name=$name, imageURL=$imageURL, itemType=$itemType, displayName=$displayName)"
    }

    /**
     * Returns 0: no file descriptors are flagged in the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the two Ints, then six strings in constructor order. Both enums are written by
     * constant name rather than ordinal, so reordering enum constants does not change what is read
     * back, but renaming one does.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(imageWidth)
        writeInt(imageHeight)
        writeString(targetPageType.name)
        writeString(targetPage)
        writeString(name)
        writeString(imageURL)
        writeString(itemType.name)
        writeString(displayName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Item> {
            // Reads in exactly the write order. valueOf throws IllegalArgumentException for a name
            // that is not a constant of its enum, and each !! throws NullPointerException if a
            // null string is read.
            override fun createFromParcel(parcel: Parcel): Item = parcel.run {
                Item(
                    readInt(),
                    readInt(),
                    PageType.valueOf(readString()!!),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    PromoType.valueOf(readString()!!),
                    readString()!!
                )
            }

            override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
        }
    }
}
