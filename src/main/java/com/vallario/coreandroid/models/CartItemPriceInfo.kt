package com.vallario.coreandroid.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import com.vallario.core.model.temporal.products.Price

/**
 * Prices of one cart line. totalPrice is in cents for the whole line, so the unit price is
 * totalPrice / quantity.
 */
@Parcelize
data class CartItemPriceInfo(
    @SerializedName("price")
    val price: Price?,
    @SerializedName("listingPrice")
    val listingPrice: Price?,
    @SerializedName("totalPrice")
    val totalPrice: Int,
    @SerializedName("currencyCode")
    val currencyCode: String?
) : Parcelable
