/*
 * Holds a catalog redemption order as Gson maps it: the offer, the loyalty member, the order
 * number and status, and the line items, given both as bare references and as full objects.
 */
package com.vallario.coreandroid.models.loyalty

import com.google.gson.annotations.SerializedName

data class StatusCatalogRedeemOffer(
    @SerializedName("offerId") var offerId: String?,
    @SerializedName("loyaltyNumber") var loyaltyNumber: String?,
    @SerializedName("orderNumber") var orderNumber: String?,
    @SerializedName("orderStatus") var orderStatus: String?,
    @SerializedName("catalogFascia") var catalogFascia: String?,
    @SerializedName("orderLineItemRefs") var orderLineItemRefs: List<String>?,
    @SerializedName("orderLineItems") var orderLineItems: List<StatusCatalogRedeemOfferOrderLineItem>?
)
