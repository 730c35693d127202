/*
 * Gift card number and PIN paired with an address, mapped to JSON by Gson and passed between
 * Android components as a Parcelable.
 */
package com.vallario.coreandroid.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vallario.core.model.address.Address

data class GiftCard(
    @SerializedName("address")
    var address: Address,
    @SerializedName("giftCardNumber")
    private val giftCardNumber: String?,
    @SerializedName("giftCardPin")
    private val giftCardPin: String?
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them; the address is asserted non-null,
     * so a parcel without one throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Address::class.java.classLoader)!!,
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Builds a card with the address from Address.empty(), for use when only the number and PIN
     * are known.
     */
    constructor(giftCardNumber: String, giftCardPin: String) : this(Address.empty(), giftCardNumber, giftCardPin)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(address, flags)
        parcel.writeString(giftCardNumber)
        parcel.writeString(giftCardPin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftCard> {
        override fun createFromParcel(parcel: Parcel): GiftCard {
            return GiftCard(parcel)
        }

        override fun newArray(size: Int): Array<GiftCard?> {
            return arrayOfNulls(size)
        }
    }
}
