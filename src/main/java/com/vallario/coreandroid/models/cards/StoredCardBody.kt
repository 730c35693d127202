package com.vallario.coreandroid.models.cards

import com.google.gson.annotations.SerializedName
import com.vallario.coreandroid.models.CreditCard

/**
 * Request body for saving a new card on the account with the nickname of its billing address.
 */
data class StoredCardBody(
    @SerializedName("creditCard")
    val creditCard: CreditCard,
    @SerializedName("addressNickname")
    val addressNickname: String
)
