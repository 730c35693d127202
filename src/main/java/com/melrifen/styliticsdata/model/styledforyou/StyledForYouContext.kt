package com.melrifen.styliticsdata.model.styledforyou

import W6.c_2
import java.io.Serializable

/**
 * Has product list for [requested] and [additional] product for given context.
 *
 * @property requested Personalized product list.
 * @property additional Additional product list.
 */
data class StyledForYouContext(

    @c_2("requested")
    val requested: List<StyledForYouContextItem>?,

    @c_2("additional")
    val additional: List<StyledForYouContextItem>?,

    ) : Serializable
