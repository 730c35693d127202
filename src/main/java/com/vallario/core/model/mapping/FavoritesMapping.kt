package com.vallario.core.model.mapping

import com.vallario.core.model.temporal.products.ShopListProduct

/**
 * These products with isFavorite set from [favorites]: true for a product that is among them (the
 * same product id, style and colour), false for any other.
 */
fun List<ShopListProduct>.applyFavorites(favorites: List<ShopListProduct>): List<ShopListProduct> =
    map { product ->
        val favorite = favorites.any {
            it.productId == product.productId && it.styleId == product.styleId && it.colorId == product.colorId
        }
        if (favorite == product.isFavorite) product else product.copyWith(isFavorite = favorite)
    }
