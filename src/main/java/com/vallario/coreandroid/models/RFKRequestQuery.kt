/*
 * A search request's query, which holds the keyphrase to search for.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class RFKRequestQuery(
    @SerializedName("keyphrase")
    val keyphrase: RFKRequestKeyphrase
)
