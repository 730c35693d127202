/*
 * The list of types in the query of a search-bar suggestions request.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class RFKSearchContentQuery(
    @SerializedName("type")
    val type: List<String>
)
