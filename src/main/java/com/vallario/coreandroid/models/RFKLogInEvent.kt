/*
 * Envelope that sends a sign-in event's fields under the JSON key data.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class RFKLogInEvent(
    @SerializedName("data")
    val data: RFKLogInEventData
)
