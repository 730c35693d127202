/*
 * Adds an in-store stock lookup for one SKU across every product of a response.
 */
@file:JvmName("InStoreProductsKt")

package com.vallario.coreandroid.models

fun InStoreProducts.findSkuQuantity(selectedSku: Sku): Int {
    val inStoreSkus = arrayListOf<InStoreSku>().apply {
        this@findSkuQuantity.products.forEach {
            this@apply.addAll(it.skus)
        }
    }
    // The first skuId match in product-then-SKU order wins; no match returns 0.
    val inStoreSku = inStoreSkus.find { it.skuId == selectedSku.skuId }
    return inStoreSku?.quantity ?: 0
}
