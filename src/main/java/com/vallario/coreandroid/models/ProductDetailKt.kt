/*
 * Converts between a ProductDetail and the in-store availability model. toInStoreProducts gathers
 * SKUs into one product entry, and applyInStoreProducts writes looked-up quantities into copied
 * SKUs and colorways. The other two functions decide which colorways to show for inclusive-sizing
 * products.
 */
@file:JvmName("ProductDetailKt")

package com.vallario.coreandroid.models

fun ProductDetail.toInStoreProducts(): InStoreProducts {
    // Flattens the SKUs of all colorways and keeps only those that isAvailableInStore accepts.
    val productSkus = colorWays.map { it.skus }.flatten().filter { it.isAvailableInStore() }
    return InStoreProducts(
        ispuEnabled = colorWays.any { it.ispuEnabled },
        products = listOf(
            InStoreProduct(
                productId = productId,
                skus = productSkus.map { InStoreSku(it.skuId, it.inStoreQuantity ?: 0) }
            )
        )
    )
}

fun ProductDetail.applyInStoreProducts(inStoreProducts: InStoreProducts): ProductDetail {
    // Keyed by styleColor, so colorways that share a style and color collapse into one entry, and
    // the last one's SKUs win.
    val updatedSkus = colorWays.associate { colorWay ->
        colorWay.styleColor() to colorWay.skus.map { sku ->
            val quantity = inStoreProducts.findSkuQuantity(sku)
            sku.copy(inStoreQuantity = quantity)
        }
    }

    // Each key is matched back to the first colorway with that styleColor. The output keeps the
    // order in which keys first appeared.
    val updatedColorWays = updatedSkus.map { (key, value) ->
        colorWays.firstOrNull { key == it.styleColor() }?.copy(skus = value)
    }.filterNotNull()

    return copy(colorWays = updatedColorWays)
}

fun ProductDetail.getAvailableColorWays(): List<ProductDetailColorWay> =
    if (isInclusiveSizingProduct()) {
        colorWays.filter { needToShowColorway ->
            needToShowColorway.skus.any {
                // A colorway is kept when at least one visible SKU points its
                // inclusiveSizingStyleColor at a different styleColor.
                it.inclusiveSizingStyleColor != needToShowColorway.styleColor() && !it.hidden
            }
        }
    } else {
        colorWays
    }

/**
 * Only the first colorway's SKUs are checked. An empty colorway list, or no SKU with a non-null
 * inclusiveSizingStyleColor, gives false.
 */
fun ProductDetail.isInclusiveSizingProduct() =
    colorWays.firstOrNull()?.skus?.firstOrNull { it.inclusiveSizingStyleColor != null } != null
