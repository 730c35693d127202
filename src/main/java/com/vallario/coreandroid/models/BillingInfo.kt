package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName
import com.vallario.core.model.address.Address

/**
 * Request body for a new billing address with a new card. address is a var because checkout
 * fills it in after the card (shipping address first, else the newly created one).
 */
data class BillingInfo(
    @SerializedName("address")
    var address: Address,
    @SerializedName("expirationMonth")
    val expirationMonth: String?,
    @SerializedName("expirationYear")
    val expirationYear: String?,
    @SerializedName("securityCode")
    val securityCode: String?,
    @SerializedName("number")
    val number: String,
    @SerializedName("isNewCard")
    val isNewCard: Boolean = true
)
