package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * A sort field and its order, "asc" or "desc".
 */
data class RFKRequestSortItem(
    @SerializedName("name")
    val name: String,
    @SerializedName("order")
    val order: String?
)
