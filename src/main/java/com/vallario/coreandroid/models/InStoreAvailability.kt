/*
 * Pairs a store id with a list of product ids and compares them by value. Equality and hashing use
 * the store id and the list's elements in order, so the same ids in another order are unequal.
 */
package com.vallario.coreandroid.models

class InStoreAvailability(
    private val storeId: String,
    private val productIds: List<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InStoreAvailability) return false

        if (storeId != other.storeId) return false
        if (productIds != other.productIds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = storeId.hashCode()
        result = 31 * result + productIds.hashCode()
        return result
    }

    override fun toString(): String {
        return "InStoreAvailability(storeId=$storeId, productIds=$productIds)"
    }
}
