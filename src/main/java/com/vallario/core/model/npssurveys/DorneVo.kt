package com.vallario.core.model.npssurveys

import com.google.gson.annotations.SerializedName

/**
 * A feedback survey as the REST call Feedback/NPS/FetchSurvey returns it.
 */
data class DorneVo(
    @SerializedName("questions")
    val questions: List<NPSQuestion>?,
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
)
