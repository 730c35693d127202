/*
 * Holds the settings for a product list screen, including a nested header style; every parameter
 * has a default, so callers name only the ones they change.
 */
package com.melrifen.ui.model

import com.melrifen.ui.R
import com.melrifen.ui.utils.ProductListListener

data class ProductListScreenConfig(
    val itemListHeader: ItemListHeader = ItemListHeader(),
    var productListConfig: ProductListConfig = ProductListConfig(),
    val productListListener: ProductListListener? = null,
    val presentationStyle: PresentationStyle = PresentationStyle.FULL_SCREEN
) {

    /**
     * The font and colour fields are resource IDs from R, not raw font or colour values.
     */
    data class ItemListHeader(
        val title: String = "Product List",
        val productListScreenHeaderAlign: ProductListScreenHeaderAlign = ProductListScreenHeaderAlign.TOP,
        val fontFamilyAndWeight: Int = R.font.helvetica_neue_medium,
        val fontSize: Float = 16f,
        val fontColor: Int = R.color.d_standard_product_list_screen_title_font_color
    )
}
