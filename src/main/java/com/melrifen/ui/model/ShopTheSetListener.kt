package com.melrifen.ui.model

import com.melrifen.styliticsdata.model.engagements.ShopTheSetItemsInfo

/**
 * Each callback takes the chosen set's items info; both are optional.
 */
data class ShopTheSetListener(
    val onItemClick: ((ShopTheSetItemsInfo) -> Unit)? = null,
    val onItemView: ((ShopTheSetItemsInfo) -> Unit)? = null
)
