package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * One facet of a Reflektion search response, such as "Brand" or "On Sale", with its values.
 */
data class RFKFacet(
    @SerializedName("display_name")
    val name: String,
    @SerializedName("value")
    val values: List<Value>
) {
    /**
     * A facet value: [id] is the facet id sent back to filter, [value] the text shown.
     */
    data class Value(
        @SerializedName("id")
        val id: String?,
        @SerializedName("text")
        val value: String
    )
}
