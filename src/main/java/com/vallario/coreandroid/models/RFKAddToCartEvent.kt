/*
 * An add-to-cart event body, with the event fields nested under a data key.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class RFKAddToCartEvent(
    @SerializedName("data")
    val data: RFKAddToCartEventData
)
