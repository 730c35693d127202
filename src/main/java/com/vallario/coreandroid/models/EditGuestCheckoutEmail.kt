/*
 * Gson body pairing an old and new email address with a receive-email flag; only newEmailAddress
 * is publicly readable.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class EditGuestCheckoutEmail(
    @SerializedName("oldEmailAddress")
    private val oldEmailAddress: String,
    @SerializedName("newEmailAddress")
    val newEmailAddress: String,
    @SerializedName("receiveEmail")
    private val receiveEmail: Boolean,
)
