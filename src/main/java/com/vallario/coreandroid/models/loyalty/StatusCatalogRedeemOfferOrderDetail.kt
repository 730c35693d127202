/*
 * Pairs one offer id with a requested quantity, both nullable for Gson.
 */
package com.vallario.coreandroid.models.loyalty

import com.google.gson.annotations.SerializedName

data class StatusCatalogRedeemOfferOrderDetail(
    @SerializedName("offerId") var offerId: String?,
    @SerializedName("quantity") var quantity: Int?
)
