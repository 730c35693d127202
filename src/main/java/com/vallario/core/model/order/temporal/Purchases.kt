package com.vallario.core.model.order.temporal

import com.google.gson.annotations.SerializedName

/**
 * An account's pre-orders as REST Account/Preorders/History/{accountId} returns them. A missing
 * list means none.
 */
data class Purchases(
    @SerializedName("orders")
    val purchases: List<Purchase>?,
) {
    /** One pre-order: its number, when it was placed (epoch seconds) and its status text. */
    data class Purchase(
        @SerializedName("id")
        val id: String,
        @SerializedName("timestamp")
        val timestamp: Long,
        @SerializedName("status")
        val status: String,
    )
}
