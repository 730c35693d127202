/*
 * Pairs a reassignable shop-the-set configuration with optional event callbacks.
 */
package com.melrifen.ui.model

data class ShopTheSetInfo(
    var shopTheSetConfig: ShopTheSetConfigs = ShopTheSetConfigs(),
    val shopTheSetListener: ShopTheSetListener? = null,
)
