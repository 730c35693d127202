package com.vallario.core.model.npssurveys

import com.google.gson.annotations.SerializedName

/**
 * A type the app does not know parses as null, and the question is shown with the fallback row.
 */
enum class ResponseType {
    @SerializedName("STAR_RATING")
    STAR_RATING,
    @SerializedName("FREEFORM_TEXT")
    FREEFORM_TEXT
}
