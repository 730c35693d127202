/*
 * Plain data pair of a guest checkout email and its receive-email flag.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class GuestCheckoutEmail(
    val email: String,
    val receiveEmail: Boolean,
)
