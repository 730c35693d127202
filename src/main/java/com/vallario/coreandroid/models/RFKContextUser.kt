package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * userId is the Reflektion user ID, empty when none is known.
 */
data class RFKContextUser(
    @SerializedName("userId")
    val userId: String
)
