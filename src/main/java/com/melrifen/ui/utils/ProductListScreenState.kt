/*
 * Switches the product list screen on, with its config defaulting to a new
 * ProductListScreenConfig, or off with no data.
 */
package com.melrifen.ui.utils

import com.melrifen.ui.model.ProductListScreenConfig

sealed class ProductListScreenState {
    class Enable(val productListScreenConfig: ProductListScreenConfig = ProductListScreenConfig()) :
        ProductListScreenState()

    object Disable :
        ProductListScreenState()
}
