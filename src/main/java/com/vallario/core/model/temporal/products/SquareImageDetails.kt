/*
 * Lets a product image's square URLs and title cross between screens as a Parcelable, written and
 * read as six strings in constructor order.
 */
package com.vallario.core.model.temporal.products

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The square renditions of a product image. Any of the URLs may be absent.
 */
data class SquareImageDetails(
    @SerializedName("url")
    val url: String?,
    @SerializedName("altUrl")
    val altUrl: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("primaryImageUrl")
    val primaryImageUrl: String?,
    @SerializedName("labelImageUrl")
    val labelImageUrl: String?,
    @SerializedName("title")
    val title: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Any of the six may be null; writeString records the null, so readString returns null again.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(altUrl)
        dest.writeString(imageUrl)
        dest.writeString(primaryImageUrl)
        dest.writeString(labelImageUrl)
        dest.writeString(title)
    }

    /**
     * Image.createFromParcel delegates to this CREATOR after reading its 0/1 flag.
     */
    companion object CREATOR : Parcelable.Creator<SquareImageDetails> {
        /**
         * Reads by position, so a new field must be added here and in writeToParcel at the same
         * place.
         */
        override fun createFromParcel(parcel: Parcel): SquareImageDetails =
            SquareImageDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<SquareImageDetails?> = arrayOfNulls(size)
    }
}
