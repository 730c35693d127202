/*
 * One survey question as fetched: its id, wording, answer kind (null when unknown) and offered
 * choices.
 */
package com.vallario.core.model.npssurveys

import com.google.gson.annotations.SerializedName

data class NPSQuestion(
    @SerializedName("id")
    val id: String,
    @SerializedName("text")
    val text: String?,
    @SerializedName("responseType")
    val responseType: ResponseType?,
    @SerializedName("choices")
    val choices: List<NPSChoice>?
)
