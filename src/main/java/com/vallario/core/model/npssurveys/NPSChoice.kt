package com.vallario.core.model.npssurveys

import com.google.gson.annotations.SerializedName

/**
 * One selectable answer of a question; for a star rating, value is the star count ("1".."5").
 */
data class NPSChoice(
    @SerializedName("value")
    val value: String?,
    @SerializedName("label")
    val label: String?
)
