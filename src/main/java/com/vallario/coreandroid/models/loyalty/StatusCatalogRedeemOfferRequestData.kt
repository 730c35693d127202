/*
 * Bundles a loyalty number with the list of offer and quantity pairs to redeem.
 */
package com.vallario.coreandroid.models.loyalty

import com.google.gson.annotations.SerializedName

data class StatusCatalogRedeemOfferRequestData (
    @SerializedName("loyaltyNumber") var loyaltyNumber: String?,
    @SerializedName("orderDetails") var orderDetails: List<StatusCatalogRedeemOfferOrderDetail>?
)
