/*
 * Pairs a store's priority value with whether that store is selected.
 */
package com.vallario.core.model.store

data class StoreLocationState(
    val priority: Int,
    val selected: Boolean,
)
