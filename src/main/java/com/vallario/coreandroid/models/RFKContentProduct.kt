/*
 * Wraps one Reflektion search product under a product key.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class RFKContentProduct(
    @SerializedName("product")
    val product: RFKSearchProduct
)
