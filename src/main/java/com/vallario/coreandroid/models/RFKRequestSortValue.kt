/*
 * The sort of a search request, a list of field and order pairs.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class RFKRequestSortValue(
    @SerializedName("value")
    val value: List<RFKRequestSortItem>
)
