package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * Discounts applied to the cart: the coupon, the loyalty reward and the gift cards. Amounts are in
 * cents.
 */
data class CartDiscounts(
    @SerializedName("totalCents")
    val totalCents: Int,
    @SerializedName("couponCode")
    val couponCode: String?,
    @SerializedName("rewardValue")
    val rewardValue: Int?,
    @SerializedName("rewardText")
    val rewardText: String?,
    @SerializedName("giftCards")
    val giftCards: List<CartGiftCard>?
)
