/*
 * A store, sent with only its id under the JSON key id.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class RFKStore(
    @SerializedName("id")
    val id: String
)
