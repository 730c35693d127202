/*
 * How many keyphrase suggestions a search request asks for; a null max is left out.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class RFKSearchSuggestion(
    @SerializedName("keyphrase")
    val keyphrase: RFKSuggestionKeyPhrase
)
