package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * Reply of the AfterPay info call: the checkout token and the URL to open for it.
 */
data class AfterPayInfo(
    @SerializedName("token")
    val token: String?,
    @SerializedName("redirectUrl")
    val redirectUrl: String?
)
