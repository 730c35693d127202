/*
 * Pairs a store's address with a description that stays private to the class.
 */
package com.vallario.core.model.store

import com.vallario.core.model.address.Address

data class StorePickupDetail(
    private val description: String,
    val storeAddress: Address,
)
