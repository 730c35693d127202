/*
 * Chooses how a single outfit's product list is rendered. load passes the context, view, outfit
 * and the Standard template, with its config and optional listener, to a new
 * StandardProductListLoader.
 */
package com.melrifen.ui.utils

import android.content.Context
import android.view.View

import com.melrifen.styliticsdata.model.Outfit
import com.melrifen.ui.model.ProductListConfig

sealed class ProductListTemplate {
    class Standard(
        val productListConfig: ProductListConfig = ProductListConfig(),
        val productListListener: ProductListListener? = null
    ) : ProductListTemplate()

    companion object {
        /**
         * Loads the product list for the given outfit.
         **/
        fun load(
            context: Context,
            view: View,
            outfit: Outfit,
            productListTemplate: ProductListTemplate
        ) {
            // Standard is the only subclass, so every call currently reaches the loader; a new
            // subclass would need its own branch here.
            when (productListTemplate) {
                is Standard -> {
                    StandardProductListLoader().loadView(context, view, outfit, productListTemplate)
                }
            }
        }
    }
}
