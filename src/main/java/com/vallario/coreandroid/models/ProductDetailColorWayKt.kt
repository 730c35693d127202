/*
 * Derives stock and pickup facts from a colorway's SKUs: totalInventory adds the online and
 * in-store sums, and each in-stock check compares one of these sums with zero.
 */
@file:JvmName("ProductDetailColorWayKt")

package com.vallario.coreandroid.models

fun ProductDetailColorWay.inStock() = totalInventory() > 0

fun ProductDetailColorWay.onlineAvailability() = skus.map { sku -> sku.onlineQuantity }.sum()

/**
 * A null in-store quantity counts as 0, so SKUs with 2, null and 3 give 5.
 */
fun ProductDetailColorWay.storeAvailability() = skus.map { sku -> sku.inStoreQuantity ?: 0 }.sum()

fun ProductDetailColorWay.totalInventory() = onlineAvailability() + storeAvailability()

fun ProductDetailColorWay.inStockOnline() = onlineAvailability() > 0

fun ProductDetailColorWay.inStockInStore() = storeAvailability() > 0

fun ProductDetailColorWay.styleColor() = "${styleId}_${colorId}"

/**
 * bopEnabled may be null, and comparing with true treats null as false.
 */
fun ProductDetailColorWay.ispuEnabledOrBopEnabled(): Boolean = ispuEnabled || bopEnabled == true
