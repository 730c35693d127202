package com.vallario.core.model

import com.google.gson.annotations.SerializedName

/**
 * Loyalty part of the REST account. Null statusInfo means the account has no status membership.
 */
data class LoyaltyInfo(
    @SerializedName("statusInfo")
    val statusInfo: StatusLoyaltyInfo?
)
