/*
 * Groups list styling with an optional listener; the config stays reassignable.
 */
package com.melrifen.ui.model

data class OutfitBundleProductListInfo(
    var productListConfigs: OutfitBundleProductListConfig = OutfitBundleProductListConfig(),
    val productListListener: OutfitBundleProductListListener? = null
)
