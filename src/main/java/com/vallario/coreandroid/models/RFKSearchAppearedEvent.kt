/*
 * Envelope that sends a search bar appear event under the key data.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class RFKSearchAppearedEvent(
    @SerializedName("data")
    val data: RFKSearchAppearedEventData
)
