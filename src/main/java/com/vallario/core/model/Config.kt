package com.vallario.core.model

import com.google.gson.annotations.SerializedName

/**
 * The app configuration returned by the commerce API's Config call. appVersion is the latest
 * released app version, which the forced-update gate compares with the running one.
 */
data class Config(
    @SerializedName("appVersion")
    val appVersion: String,
    @SerializedName("isRecaptchaEnabled")
    val isRecaptchaEnabled: Boolean,
    /** When true, carts with restricted items may still pay with PayPal, Afterpay or gift cards. */
    @SerializedName("isEnabled")
    val isEnabled: Boolean = false
)
