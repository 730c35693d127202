package com.melrifen.styliticsdata.model.styledforyou

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Has product list for [requested] and [additional] product for given context.
 *
 * @property requested Personalized product list.
 * @property additional Additional product list.
 */
data class StyledForYouContext(

    @SerializedName("requested")
    val requested: MutableList<StyledForYouContextItem>?,

    @SerializedName("additional")
    val additional: MutableList<StyledForYouContextItem>?,

    ) : Serializable
