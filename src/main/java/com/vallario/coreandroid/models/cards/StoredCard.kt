package com.vallario.coreandroid.models.cards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vallario.core.model.address.Address

/**
 * A card saved on the account. cardNumber is as the server sends it (the screens show its last
 * four digits). The expiration month and year are vars: the edit screen changes them in place and
 * sends the same object back. A data class, so lists of cards can be compared by value.
 */
data class StoredCard(
    @SerializedName("id")
    val id: String?,
    @SerializedName("cardType")
    val cardType: String?,
    @SerializedName("cardNumber")
    val cardNumber: String?,
    @SerializedName("expirationMonth")
    var expirationMonth: String?,
    @SerializedName("expirationYear")
    var expirationYear: String?,
    @SerializedName("address")
    val address: Address,
    @SerializedName("isDefault")
    val isDefault: Boolean
) : Parcelable {

    /**
     * Reads in writeToParcel order; a null address in the parcel throws on the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Address::class.java.classLoader)!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(cardType)
        parcel.writeString(cardNumber)
        parcel.writeString(expirationMonth)
        parcel.writeString(expirationYear)
        parcel.writeParcelable(address, flags)
        parcel.writeInt(if (isDefault) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoredCard> {
        override fun createFromParcel(parcel: Parcel): StoredCard {
            return StoredCard(parcel)
        }

        override fun newArray(size: Int): Array<StoredCard?> {
            return arrayOfNulls(size)
        }
    }
}
