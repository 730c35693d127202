/*
 * Turns an optional regular price and an optional sale price into one styled, colored label.
 * Display text comes from the matching localized string when one is given; otherwise it is the
 * currency prefix followed by the value rounded half-up. priceToDisplay chooses what to show by
 * comparing the numeric values only. A real sale, where price is greater than salePrice, shows the
 * sale price alone under HIDE, and otherwise shows both with the regular price struck through. For
 * example, price 10.0, salePrice 7.5, currency "$", decimal 2 and swap off gives "$10.00  $7.50",
 * with the strike over "$10.00".
 */
package com.melrifen.ui.utils

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan

import androidx.core.content.ContextCompat

import com.melrifen.ui.model.PriceConfigs
import com.melrifen.ui.model.PriceStrikeThrough

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The numeric values drive every decision; the localized strings only replace the text shown,
 * never the comparison.
 */
class PriceUtility(
    private val price: Double?,
    private val salePrice: Double?,
    private val priceLocalized: String?,
    private val salePriceLocalized: String?
) {

    /**
     * A non-null priceLocalized wins even when price is null, and in that case decimal and
     * currency are unused.
     */
    private fun getPriceDisplayString(currency: String, decimal: Int = 2): String =
        priceLocalized ?: formattedPrice(currency, price, decimal)

    private fun getSalePriceDisplayString(currency: String, decimal: Int = 2): String =
        salePriceLocalized ?: formattedPrice(currency, salePrice, decimal)

    /**
     * Returns an immutable SpannedString, which is empty only when both price and salePrice are
     * null.
     */
    fun priceToDisplay(context: Context, currency: String, priceConfigs: PriceConfigs): SpannedString {
        price?.let { actualPrice ->
            val priceText = SpannableString(getPriceDisplayString(currency, priceConfigs.priceDecimal))
            // Every path inside this block returns, so the code after it runs only when salePrice
            // is null.
            salePrice?.let { actualSalePrice ->
                if (actualPrice <= actualSalePrice) {
                    priceText.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, priceConfigs.priceFontColor)),
                        0,
                        priceText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    return SpannableStringBuilder().run {
                        append(priceText)
                        SpannedString(this)
                    }
                }
                // Sale text is colored with salePriceFontColor only when a real sale is shown.
                val salePriceText = SpannableString(getSalePriceDisplayString(currency, priceConfigs.priceDecimal))
                salePriceText.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, priceConfigs.salePriceFontColor)),
                    0,
                    salePriceText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Any style other than HIDE, including unknown future values, falls through to the
                // strikethrough layout.
                when (priceConfigs.style) {
                    PriceStrikeThrough.HIDE -> {
                        return SpannableStringBuilder().run {
                            append(salePriceText)
                            SpannedString(this)
                        }
                    }

                    else -> {
                        return SpannableStringBuilder().run {
                            // priceText has no color span yet on this path, so
                            // strikeThroughPriceFontColor becomes its only color.
                            priceText.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        context,
                                        priceConfigs.strikeThroughPriceFontColor
                                    )
                                ),
                                0,
                                priceText.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            if (priceConfigs.swapPricesPosition) {
                                append(salePriceText)
                                append("  ")
                                // start is taken after the sale price and the two spaces, so only
                                // the regular price is struck; for "$7.50  $10.00" the span covers
                                // characters 7 to 13.
                                val start = length
                                append(priceText)
                                setSpan(
                                    StrikethroughSpan(),
                                    start,
                                    length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            } else {
                                // The builder is still empty here, so start is 0 and the strike
                                // begins at the first character.
                                val start = length
                                append(priceText)
                                setSpan(
                                    StrikethroughSpan(),
                                    start,
                                    length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                // The separator goes in after the span is set, and the span's
                                // exclusive end keeps the spaces and the sale price unstruck.
                                append("  ")
                                append(salePriceText)
                            }

                            SpannedString(this)
                        }
                    }
                }
            }

            // Reached only with a price and no salePrice; the regular price is shown plainly in
            // priceFontColor.
            priceText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, priceConfigs.priceFontColor)),
                0,
                priceText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            return SpannableStringBuilder().run {
                append(priceText)
                SpannedString(this)
            }
        }

        // Reached only when price is null; the lone sale price uses priceFontColor, not
        // salePriceFontColor, and carries no strikethrough.
        salePrice?.let {
            val salePriceText = SpannableString(getSalePriceDisplayString(currency, priceConfigs.priceDecimal))
            salePriceText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, priceConfigs.priceFontColor)),
                0,
                salePriceText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            return SpannableStringBuilder().run {
                append(salePriceText)
                SpannedString(this)
            }
        }

        return SpannedString("")
    }

    private fun formattedPrice(currency: String, price: Double?, decimal: Int): String {
        var priceString = ""
        price?.let {
            // BigDecimal(Double) keeps the double's exact binary value, so 19.999 at scale 2
            // becomes 20.00, while 2.675 becomes 2.67 because it is stored just below 2.675.
            priceString = "$currency${BigDecimal(it).setScale(decimal, RoundingMode.HALF_UP)}"
        }
        return priceString
    }
}
