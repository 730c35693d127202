/*
 * Envelope that sends a product view event under the JSON key data.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class RFKProductEvent(
    @SerializedName("data")
    val data: RFKProductEventData
)
