package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * Request body for committing the order. storeId is set for pickup orders only.
 */
data class CommitOrder(
    @SerializedName("forceChallenge")
    val forceChallenge: Boolean,
    @SerializedName("isAddressValid")
    val isAddressValid: Boolean,
    @SerializedName("storeId")
    val storeId: String?,
    @SerializedName("cartAvailable")
    val cartAvailable: Boolean?,
    @SerializedName("isAfterPay")
    val isAfterPay: Boolean
)
