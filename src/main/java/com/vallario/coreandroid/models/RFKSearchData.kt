/*
 * Wraps the body of a search-bar suggestions request under the JSON key content.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class RFKSearchData(
    @SerializedName("content")
    val content: RFKSearchContent
)
