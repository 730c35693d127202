package com.vallario.core.model.temporal.products

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One product image; the screens read its square renditions.
 */
data class Image(
    @SerializedName("squareImageDetails")
    val squareImageDetails: SquareImageDetails?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * A 0/1 flag comes first, so a null squareImageDetails reads back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (squareImageDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            squareImageDetails.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image =
            Image(if (parcel.readInt() == 0) null else SquareImageDetails.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
    }
}
