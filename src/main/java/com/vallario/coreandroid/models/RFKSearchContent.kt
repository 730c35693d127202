package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * The body of a search-bar suggestions request.
 */
data class RFKSearchContent(
    @SerializedName("query")
    val query: RFKSearchContentQuery,
    @SerializedName("suggestion")
    val suggestion: RFKSuggestion,
    @SerializedName("products")
    val products: RFKContentProduct,
    @SerializedName("similarMax")
    val similarMax: Int,
    @SerializedName("context")
    val context: RFKContext,
    @SerializedName("widget")
    val widget: RFKRequestWidget
)
