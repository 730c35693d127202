/*
 * Envelope that sends a recommendation widget appear event under the key data.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class RFKRecommendationAppearedEvent(
    @SerializedName("data")
    val data: RFKRecommendationAppearedEventData
)
