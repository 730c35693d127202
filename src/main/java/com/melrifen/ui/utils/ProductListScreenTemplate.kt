package com.melrifen.ui.utils

import com.melrifen.ui.model.ProductListScreenConfig

/**
 * ProductListScreenTemplate is a sealed class to define the Product List Screen.
 *
 * @see Standard
 *
 **/
sealed class ProductListScreenTemplate {
    /**
     * Can be used for product list screen configuration to be shown.
     *
     * @see ProductListScreenConfig
     **/
    class Standard(val productListScreenConfig: ProductListScreenConfig = ProductListScreenConfig()) :
        ProductListScreenTemplate()

    /**
     * Sets whether the anchor item is hidden from the product list screen of a [Standard] template.
     *
     * @param value true to hide the anchor item
     *
     **/
    fun hideAnchorItemConfig(value: Boolean) {
        /**
         * Only a Standard template has a config to change. The value is set on its existing
         * productListConfig, and nothing is returned.
         */
        when (this) {
            is Standard -> {
                productListScreenConfig.productListConfig.updateHideAnchorItemValue(value)
            }
        }
    }
}
