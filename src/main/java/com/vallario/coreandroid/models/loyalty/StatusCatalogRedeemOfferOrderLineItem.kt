/*
 * Holds one line of a redeemed order, linking the order, offer and line item ids with a creation
 * date string and the reward snapshot.
 */
package com.vallario.coreandroid.models.loyalty

import com.google.gson.annotations.SerializedName

data class StatusCatalogRedeemOfferOrderLineItem(
    @SerializedName("orderId") var orderId: String?,
    @SerializedName("offerId") var offerId: String?,
    @SerializedName("lineItemId") var lineItemId: String?,
    @SerializedName("createdDate") var createdDate: String?,
    @SerializedName("rewardSnapshot") var rewardSnapshot: StatusCatalogRedeemOfferRewardSnapshot?
)
