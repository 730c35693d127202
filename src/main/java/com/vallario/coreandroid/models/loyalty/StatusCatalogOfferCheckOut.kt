package com.vallario.coreandroid.models.loyalty

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The catalog offer as handed to the reward checkout, built by StatusCatalogOffer.toCheckoutOffer.
 * [offerExpiryDate] is in milliseconds and null when the offer has no end date.
 */
@Parcelize
data class StatusCatalogOfferCheckOut(
    val offerTitle: String,
    val offerId: String,
    val linkedOfferId: String,
    val productId: String,
    val pointValue: Int,
    val termsAndConditions: String,
    val preOrderLaunchDate: Long,
    val offerExpiryDate: Long?,
    val imageUrl: String,
    val styleAndColorId: String,
    val styleId: String,
    val colorId: String,
    val colorDescription: String,
    val description: String
) : Parcelable
