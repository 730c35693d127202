package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * The signed-in customer; email is sent as an MD5 hash in order events.
 */
data class RFKEventUser(
    @SerializedName("id")
    val id: String,
    @SerializedName("email")
    val email: String?
)
