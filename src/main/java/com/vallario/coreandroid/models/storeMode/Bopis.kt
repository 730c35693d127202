/*
 * Holds a customer email and store id under those Gson JSON keys.
 */
package com.vallario.coreandroid.models.storeMode

import com.google.gson.annotations.SerializedName

data class Bopis(
    @SerializedName("customerEmail")
    private val customerEmail: String,
    @SerializedName("storeId")
    private val storeId: String
)
