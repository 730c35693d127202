package com.vallario.core.model.temporal.products

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * A product price in cents. A list price of -1 marks a price not yet known ([default]).
 */
data class Price(
    val listPriceCents: Int,
    val salePriceCents: Int,
    val currency: String,
    val isPriceMasked: Boolean
) : Parcelable {

    /** The price charged, in cents; -1 when unknown. */
    val amount: Int
        get() = priceCents()

    /** The list price, in cents. */
    val baseAmount: Int
        get() = listPriceCents

    /** Whether a label is shown in place of the price (the price is masked). */
    fun hasPriceLabel(): Boolean = isPriceMasked

    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(listPriceCents)
        dest.writeInt(salePriceCents)
        dest.writeString(currency)
        dest.writeInt(if (isPriceMasked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Price> {
        const val DEFAULT_CURRENCY = "USD"

        fun fromCents(listPriceCents: Int, salePriceCents: Int, currency: String): Price =
            Price(listPriceCents, salePriceCents, currency, false)

        fun fromCents(listPriceCents: Int, salePriceCents: Int, isPriceMasked: Boolean): Price =
            Price(listPriceCents, salePriceCents, DEFAULT_CURRENCY, isPriceMasked)

        /** The unknown price: both cent values -1. */
        fun default(): Price = Price(-1, -1, DEFAULT_CURRENCY, false)

        /**
         * A decimal amount as cents, rounded half up: "120.5" gives 12050. A blank or non-numeric
         * amount gives 0.
         */
        fun toCents(amount: String): Int =
            amount.trim().toBigDecimalOrNull()
                ?.movePointRight(2)
                ?.setScale(0, RoundingMode.HALF_UP)
                ?.toInt()
                ?: 0

        override fun createFromParcel(parcel: Parcel): Price =
            Price(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString() ?: DEFAULT_CURRENCY,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)
    }
}

/** Whether the sale price is below the list price; an unknown price (-1) is never on sale. */
fun Price.isOnSale(): Boolean = salePriceCents in 0 until listPriceCents

/** The price charged, in cents: the sale price when on sale, else the list price. */
fun Price.priceCents(): Int = if (isOnSale()) salePriceCents else listPriceCents

/** How much the sale takes off, in cents; 0 when the product is not on sale. */
fun Price.discountCents(): Int = if (isOnSale()) listPriceCents - salePriceCents else 0

/** The list price in currency units: 12999 cents gives 129.99. */
fun originalPriceOf(price: Price): Double = price.listPriceCents / 100.0

/** The price charged in currency units. */
fun salePriceOf(price: Price): Double = price.priceCents() / 100.0

/** The price charged in currency units, as a member. */
fun Price.priceValue(): Double = salePriceOf(this)

/** Cents in this price's currency: 12999 gives "$129.99". */
private fun Price.formatCents(cents: Int): String =
    NumberFormat.getCurrencyInstance(Locale.US).apply { currency = Currency.getInstance(this@formatCents.currency) }
        .format(cents / 100.0)

/** The price charged, formatted. */
fun Price.formatPrice(): String = formatCents(priceCents())

/** The list price, formatted. */
fun Price.formatOriginalPrice(): String = formatCents(listPriceCents)

/** The sale price, formatted. */
fun Price.formatSalePrice(): String = formatCents(salePriceCents)

/** How much the sale takes off, formatted. */
fun Price.formatDiscount(): String = formatCents(discountCents())
