package com.melrifen.ui.model

/**
 * Callbacks are star-projected, so their argument and result types go unchecked here.
 */
data class ShopTheSetListener(
    val onItemClick: Function1<*, *>? = null,
    val onItemView: Function1<*, *>? = null
)
