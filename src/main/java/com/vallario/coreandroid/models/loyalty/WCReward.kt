package com.vallario.coreandroid.models.loyalty

import com.google.gson.annotations.SerializedName

/**
 * One reward coupon that can be applied at checkout. expirationTime is in epoch milliseconds, and
 * an amount of 0 or less means the coupon has no cash value.
 */
data class WCReward(
    @SerializedName("number")
    val number: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("date")
    val date: Long?,
    @SerializedName("expirationTime")
    val expirationTime: Long,
    @SerializedName("isFlagged")
    val isFlagged: Boolean
)
