/*
 * Wraps the JSON "orders" array, which Gson maps into the purchases list.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class Purchases(
    @SerializedName("orders")
    val purchases: List<Purchase>
)
