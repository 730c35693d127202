/*
 * Envelope that sends a recommendation or search-bar click event under the key data.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class RFKRecommendationSelectedEvent(
    @SerializedName("data")
    val data: RFKRecommendationSelectedEventData
)
