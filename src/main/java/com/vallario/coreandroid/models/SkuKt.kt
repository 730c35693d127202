@file:JvmName("SkuKt")

package com.vallario.coreandroid.models

/**
 * A size that is shown and in stock somewhere: online, or at the selected store when its stock
 * there is known. Whether it can go to the bag depends on the shipping method.
 */
fun Sku.isAvailable(): Boolean = !hidden && (onlineQuantity > 0 || isAvailableInStore())
