/*
 * The keyphrase of a search query, sent as a list of values.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class RFKRequestKeyphrase(
    @SerializedName("values")
    val values: List<String>
)
