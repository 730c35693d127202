package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * Why the cart line lineItemId cannot be shipped with the chosen methods.
 */
data class ShippingMethodRestriction(
    @SerializedName("lineItemId")
    val lineItemId: String?,
    @SerializedName("message")
    val message: String?
)
