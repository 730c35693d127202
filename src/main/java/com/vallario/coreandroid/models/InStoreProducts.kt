/*
 * Gson model of an in-store stock response: an ispuEnabled flag and the product list.
 * findSkuQuantity reads only the products, but the flag takes part in equality and hashing, so two
 * responses with the same products and different flags are unequal.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

class InStoreProducts(
    @SerializedName("ispuEnabled")
    val ispuEnabled: Boolean,

    @SerializedName("products")
    val products: List<InStoreProduct>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InStoreProducts) return false

        if (ispuEnabled != other.ispuEnabled) return false
        if (products != other.products) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ispuEnabled.hashCode()
        result = 31 * result + products.hashCode()
        return result
    }

    override fun toString(): String {
        return "InStoreProducts(ispuEnabled=$ispuEnabled, products=$products)"
    }
}
