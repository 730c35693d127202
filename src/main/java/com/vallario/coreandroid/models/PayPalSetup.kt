package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * Request body of the PayPal token call: whether the checkout is an express (in-store) one.
 */
data class PayPalSetup(
    @SerializedName("isExpress")
    val isExpress: Boolean
)
