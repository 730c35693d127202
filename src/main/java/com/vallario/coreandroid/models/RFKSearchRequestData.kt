/*
 * Envelope that sends a search request body under the JSON key data.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class RFKSearchRequestData(
    @SerializedName("data")
    val data: RFKSearchRequest
)
