package com.melrifen.styliticsdata.model.styledforyou

import W6.c_2
import java.io.Serializable

/**
 * Holds styled-for-you recommendations.
 */
data class StyledForYou(

    /**
     * Recommendations based on the user's purchases.
     */
    @c_2("purchased")
    val purchased: StyledForYouContext?,

    /**
     * Recommendations based on the user's browsed items.
     */
    @c_2("browsed")
    val browsed: StyledForYouContext?,

    ) : Serializable
