/*
 * Gson model of one SKU's in-store stock count, which findSkuQuantity matches on skuId to return
 * its quantity. Equality also includes quantity, so the same SKU with a different count is
 * unequal.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

class InStoreSku(
    @SerializedName("skuId")
    val skuId: String,

    @SerializedName("quantity")
    val quantity: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InStoreSku) return false

        if (skuId != other.skuId) return false
        if (quantity != other.quantity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = skuId.hashCode()
        result = 31 * result + quantity.hashCode()
        return result
    }

    override fun toString(): String {
        return "InStoreSku(skuId=$skuId, quantity=$quantity)"
    }
}
