/*
 * Describes one cart line: product, sku, quantity and an updated flag, each nullable. Gson names
 * are pinned by annotation and match the property names kotlinx serialization uses.
 */
package com.vallario.core.model.account

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class CartUpdateItem(
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("skuId")
    val skuId: String?,
    @SerializedName("quantity")
    var quantity: Int?,
    @SerializedName("updated")
    var updated: Boolean?
)
