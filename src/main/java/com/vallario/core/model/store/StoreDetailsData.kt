/*
 * Wraps a private list of store location numbers, visible outside only through equals, hashCode
 * and toString.
 */
package com.vallario.core.model.store

data class StoreDetailsData(
    private val storeLocationNumbers: List<String>,
)
