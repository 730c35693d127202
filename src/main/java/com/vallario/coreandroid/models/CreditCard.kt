package com.vallario.coreandroid.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import payment.CardTypes

/**
 * A card as typed in by the user; it travels between the card screens as a Parcelable.
 */
data class CreditCard(
    @SerializedName("number")
    val number: String,
    @SerializedName("expirationMonth")
    val expirationMonth: String?,
    @SerializedName("expirationYear")
    val expirationYear: String?,
    @SerializedName("securityCode")
    val securityCode: String?
) : Parcelable {

    /**
     * Reads in writeToParcel order; a null number in the parcel throws on the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeString(expirationMonth)
        parcel.writeString(expirationYear)
        parcel.writeString(securityCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditCard> {
        override fun createFromParcel(parcel: Parcel): CreditCard {
            return CreditCard(parcel)
        }

        override fun newArray(size: Int): Array<CreditCard?> {
            return arrayOfNulls(size)
        }

        /** The brand of a card number by its leading digits, or null. */
        fun typeOf(number: String): CardTypes? = CardTypes.fromNumber(number)

        /**
         * True for a number of a known brand that passes the Luhn check (spaces ignored) and a
         * CVV of 3 digits, or 4 for American Express.
         */
        fun validate(number: String, cvv: String): Boolean {
            val digits = number.replace(" ", "")
            val type = typeOf(digits) ?: return false
            if (digits.isEmpty() || !digits.all { it.isDigit() }) return false
            val sum = digits.reversed().mapIndexed { i, c ->
                val d = c - '0'
                if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
            }.sum()
            val cvvLength = if (type == CardTypes.AMEX) 4 else 3
            return sum % 10 == 0 && cvv.length == cvvLength && cvv.all { it.isDigit() }
        }
    }
}
