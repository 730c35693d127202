/*
 * Suggestion limits of a search-bar request: categories, keyword and max, each one leaving out a
 * null max.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class RFKSuggestion(
    @SerializedName("categories")
    val categories: RFKSuggestionKeyPhrase,
    @SerializedName("keyword")
    val keyword: RFKSuggestionKeyPhrase,
    @SerializedName("max")
    val max: RFKSuggestionKeyPhrase
)
