/*
 * Content part of search and recommendations requests, wrapping one product entry.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class RFKRequestSearchContent(
    @SerializedName("product")
    val product: RFKEventProduct
)
