package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * Request body of the AfterPay info call: an express (in-store) checkout sends the item quantity
 * and the store.
 */
data class AfterPaySetup(
    @SerializedName("isExpress")
    val isExpress: Boolean,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("storeId")
    val storeId: String?
)
