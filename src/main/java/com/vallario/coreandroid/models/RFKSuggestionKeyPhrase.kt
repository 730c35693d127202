package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * How many suggestions of one kind to return; left out when null.
 */
data class RFKSuggestionKeyPhrase(
    @SerializedName("max")
    val max: Int? = null
)
