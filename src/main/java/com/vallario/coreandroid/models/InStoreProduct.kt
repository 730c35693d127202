/*
 * Gson model of one product's in-store stock, keyed by productId, holding the SKU entries that
 * findSkuQuantity flattens across products. Equality covers both the id and the full SKU list,
 * quantities included.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

class InStoreProduct(
    @SerializedName("productId")
    private val productId: String,

    @SerializedName("skus")
    val skus: List<InStoreSku>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InStoreProduct) return false

        if (productId != other.productId) return false
        if (skus != other.skus) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + skus.hashCode()
        return result
    }

    override fun toString(): String {
        return "InStoreProduct(productId=$productId, skus=$skus)"
    }
}
