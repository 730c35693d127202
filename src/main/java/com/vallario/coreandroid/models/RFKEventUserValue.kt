/*
 * Wraps the signed-in user as the value of a sign-in event.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class RFKEventUserValue(
    @SerializedName("user")
    val user: RFKEventUser
)
