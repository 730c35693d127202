package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName
import com.vallario.core.model.temporal.reflektion.RFKProductValue

/**
 * A Reflektion search or recommendation reply: the products and, for search-bar requests, the
 * suggestions and the autocompleted text; a search also brings the facets to filter its products by.
 */
data class RFKListResult(
    @SerializedName("content")
    val content: Content,
    @SerializedName("suggestions")
    val suggestions: Suggestions?,
    @SerializedName("autocomplete")
    val autocomplete: String?,
    /** A search reply's facets by their key ("brand"), each with its values; null in other replies. */
    @SerializedName("facet")
    val facets: Map<String, RFKFacet>? = null,
    /** The facet keys in the order they are shown. */
    @SerializedName("facet_names")
    val facetNames: List<String>? = null
) {
    data class Content(
        @SerializedName("product")
        val product: Product
    )

    data class Product(
        @SerializedName("value")
        val value: List<RFKProductValue>
    )

    /**
     * Each list is null when the reply leaves it out.
     */
    data class Suggestions(
        @SerializedName("recentSearches")
        val recentSearches: List<RFKSearchKeyPhraseList>?,
        @SerializedName("trendingCategories")
        val trendingCategories: List<RFKSearchKeyPhraseList>?,
        @SerializedName("keyPhrases")
        val keyPhrases: List<RFKSearchKeyPhraseList>?
    )
}
