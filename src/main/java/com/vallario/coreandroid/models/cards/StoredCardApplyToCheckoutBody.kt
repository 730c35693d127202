package com.vallario.coreandroid.models.cards

import com.google.gson.annotations.SerializedName

/**
 * Request body for paying with a stored card: the card's nickname and its security code.
 */
data class StoredCardApplyToCheckoutBody(
    @SerializedName("nickName")
    val nickName: String,
    @SerializedName("securityCode")
    val securityCode: String
)
