/*
 * Envelope that sends a search result click event under the key data.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class RFKSearchSelectedEvent(
    @SerializedName("data")
    val data: RFKSearchSelectedEventData
)
