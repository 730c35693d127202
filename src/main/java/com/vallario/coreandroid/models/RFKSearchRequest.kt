package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * A search request. sort is left out for the default relevance order.
 */
data class RFKSearchRequest(
    @SerializedName("context")
    val context: RFKContext,
    @SerializedName("content")
    val content: RFKRequestSearchContent,
    @SerializedName("facet")
    val facet: RFKFacetOptions,
    @SerializedName("count")
    val count: Int,
    @SerializedName("page")
    val page: Int?,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("query")
    val query: RFKRequestQuery,
    @SerializedName("sort")
    val sort: RFKRequestSortValue?,
    @SerializedName("widget")
    val widget: RFKRequestWidget,
    @SerializedName("filter")
    val filter: List<String>?,
    @SerializedName("suggestion")
    val suggestion: RFKSearchSuggestion,
    @SerializedName("fields")
    val fields: List<String>
)
