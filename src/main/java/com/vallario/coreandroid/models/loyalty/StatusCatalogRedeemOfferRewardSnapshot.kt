/*
 * Records the reward tied to a redeemed line item: its type, ids, coupon number and integer
 * amount, with the purchase date kept as a plain string.
 */
package com.vallario.coreandroid.models.loyalty

import com.google.gson.annotations.SerializedName

data class StatusCatalogRedeemOfferRewardSnapshot (
    @SerializedName("offerType") var offerType: String?,
    @SerializedName("rewardId") var rewardId: String?,
    @SerializedName("purchaseDate") var purchaseDate: String?,
    @SerializedName("description") var description: String?,
    @SerializedName("couponNumber") var couponNumber: String?,
    @SerializedName("amount") var amount: Int?
)
