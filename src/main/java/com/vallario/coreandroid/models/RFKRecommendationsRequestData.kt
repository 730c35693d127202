/*
 * Envelope that sends a recommendations request body under the JSON key data.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class RFKRecommendationsRequestData(
    @SerializedName("data")
    val data: RFKRecommendationsRequest
)
