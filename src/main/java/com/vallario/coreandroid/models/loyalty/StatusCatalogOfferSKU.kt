/*
 * Describes one size variant of a catalog offer and makes it Parcelable. The nullable stock level
 * is written as a presence flag followed by the value, so the parcel constructor must read that
 * flag before the number.
 */
package com.vallario.coreandroid.models.loyalty

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class StatusCatalogOfferSKU(

    @SerializedName("skuId")
    val skuId: String?,

    @SerializedName("size")
    val size: String?,

    @SerializedName("stockLevel")
    val stockLevel: Int?,

    @SerializedName("offerId")
    val offerId: String?
) : Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(skuId)
        parcel.writeString(size)
        if (stockLevel == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(stockLevel)
        }
        parcel.writeString(offerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StatusCatalogOfferSKU> {
        override fun createFromParcel(parcel: Parcel): StatusCatalogOfferSKU {
            return StatusCatalogOfferSKU(parcel)
        }

        override fun newArray(size: Int): Array<StatusCatalogOfferSKU?> {
            return arrayOfNulls(size)
        }
    }
}
