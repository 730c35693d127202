/*
 * Envelope that sends an order confirmation event under the JSON key data.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class RFKOrderEvent(
    @SerializedName("data")
    val data: RFKOrderEventData
)
