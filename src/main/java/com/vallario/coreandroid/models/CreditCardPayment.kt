package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * Request body for paying with a card typed in at checkout. cardType is the card type code, null
 * when the number matches no known type.
 */
data class CreditCardPayment(
    @SerializedName("number")
    val number: String,
    @SerializedName("cardType")
    val cardType: String?,
    @SerializedName("expirationMonth")
    val expirationMonth: String?,
    @SerializedName("expirationYear")
    val expirationYear: String?,
    @SerializedName("securityCode")
    val securityCode: String?,
    @SerializedName("addressLine1")
    val addressLine1: String?
)
