/*
 * Carries a list price and a final price both as display strings and as integer cents, with a sale
 * flag and a masking flag. Instances are made directly, from raw amounts, empty, or from a Parcel,
 * and writeToParcel must keep the same field order that the Parcel constructor reads. The
 * companion serves as the Parcelable creator and also offers cents to turn a dotted price string
 * into an integer.
 */
package com.vallario.coreandroid.models

import android.os.Parcel
import android.os.Parcelable
import java.text.NumberFormat
import java.util.Locale

data class Price(
    var price: String,
    var finalPrice: String,
    val isOnSale: Boolean,
    val isPriceMasked: Boolean,
    val priceCents: Int,
    val finalPriceCents: Int
) : Parcelable {

    /**
     * Builds the price strings as US currency from the given amounts.
     */
    constructor(
        listPriceCents: Int,
        salePriceCents: Int,
        isOnSale: Boolean,
        isPriceMasked: Boolean
    ) :
            this(
                price = String.format(
                    NumberFormat.getCurrencyInstance(Locale.US).format(listPriceCents)
                ),
                finalPrice = String.format(
                    NumberFormat.getCurrencyInstance(Locale.US)
                        .format(salePriceCents)
                ),
                isOnSale = isOnSale,
                isPriceMasked = isPriceMasked,
                priceCents = listPriceCents,
                finalPriceCents = salePriceCents
            )

    /**
     * Empty price with zero cents and both flags false.
     */
    constructor() : this(
        "",
        "",
        false,
        false,
        0,
        0
    )

    /**
     * Reads fields in the order writeToParcel writes them; a null string turns into the text
     * "null" through toString, and any nonzero byte counts as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * final price without the $ symbol
     */
    val rawFinalPrice: String
        get() = finalPrice.replace("$", "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(price)
        parcel.writeString(finalPrice)
        parcel.writeByte(if (isOnSale) 1 else 0)
        parcel.writeByte(if (isPriceMasked) 1 else 0)
        parcel.writeInt(priceCents)
        parcel.writeInt(finalPriceCents)
    }

    override fun describeContents(): Int = 0

    /**
     * cents multiplies the part before the dot by 100 and adds the part after it, so "12.05" gives
     * 1205 and "7" gives 700; a non-numeric part throws NumberFormatException.
     */
    companion object CREATOR : Parcelable.Creator<Price> {

        /**
         * split on the basis of . and add cents at the end of price
         */
        fun cents(string: String) =
            with(string.split(".")) {
                (this.firstOrNull() ?: "0").toInt() * 100 + (this.getOrNull(1)
                    ?: "0").toInt()
            }

        override fun createFromParcel(parcel: Parcel): Price = Price(parcel)

        override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)
    }

}
