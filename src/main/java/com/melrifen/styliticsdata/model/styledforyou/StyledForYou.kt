package com.melrifen.styliticsdata.model.styledforyou

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Holds styled-for-you recommendations.
 */
data class StyledForYou(

    /**
     * Recommendations based on the user's purchases.
     */
    @SerializedName("purchased")
    val purchased: StyledForYouContext?,

    /**
     * Recommendations based on the user's browsed items.
     */
    @SerializedName("browsed")
    val browsed: StyledForYouContext?,

    ) : Serializable
