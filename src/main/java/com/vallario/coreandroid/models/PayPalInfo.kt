package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * Reply of the PayPal token call: the PayPal page to open.
 */
data class PayPalInfo(
    @SerializedName("url")
    val url: String?
)
