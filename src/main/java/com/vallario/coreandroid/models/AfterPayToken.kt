package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * Request body of the continue-from-AfterPay call: the token of the AfterPay checkout (its order
 * id).
 */
data class AfterPayToken(
    @SerializedName("token")
    val token: String?
)
