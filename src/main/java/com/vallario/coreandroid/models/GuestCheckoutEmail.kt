package com.vallario.coreandroid.models

/**
 * Without SerializedName annotations, the property names act as keys in any Gson serialization.
 */
data class GuestCheckoutEmail(
    val email: String,
    val receiveEmail: Boolean,
)
