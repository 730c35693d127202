/*
 * Holds one cart line for an update, readable by Gson under fixed JSON names and by
 * kotlinx.serialization; every field is nullable.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class CartUpdateItem(
    @SerializedName("productId") val productId: String?,
    @SerializedName("skuId") val skuId: String?,
    @SerializedName("quantity") var quantity: Int?,
    @SerializedName("updated") var updated: Boolean?
)
