/*
 * Carries one tax amount in whole cents, read from taxCents.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class TaxPriceInfo(
    @SerializedName("taxCents")
    val taxCents: Int
)
