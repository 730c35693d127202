package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * user is null for a guest order.
 */
data class RFKEventOrderValue(
    @SerializedName("products")
    val products: List<RFKEventProduct>,
    @SerializedName("user")
    val user: RFKEventUser?,
    @SerializedName("checkout")
    val checkout: RFKEventCheckout
)
