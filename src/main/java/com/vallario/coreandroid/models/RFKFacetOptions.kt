/*
 * Facet settings a search request sends: the facetOnPage flag and the perPage count.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class RFKFacetOptions(
    @SerializedName("facetOnPage")
    val facetOnPage: Boolean,
    @SerializedName("perPage")
    val perPage: Int
)
