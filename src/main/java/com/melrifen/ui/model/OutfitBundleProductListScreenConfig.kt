/*
 * Groups the settings for an outfit bundle product list screen: a header, list configs, an
 * optional listener and a presentation style. Every field has a default, so an empty constructor
 * yields a full-screen list.
 */
package com.melrifen.ui.model

import com.melrifen.ui.R as AppResources

data class OutfitBundleProductListScreenConfig(
    val itemListHeader: ItemListHeader = ItemListHeader(),
    val productListConfigs: OutfitBundleProductListConfig = OutfitBundleProductListConfig(),
    val productListListener: OutfitBundleProductListListener? = null,
    val presentationStyle: OutfitBundleProductListPresentationStyle = OutfitBundleProductListPresentationStyle.FULL_SCREEN
) {
    /**
     * Font family and font color hold resource ids from the app's R class rather than loaded
     * values, while font size is a plain float.
     */
    data class ItemListHeader(
        val title: String = "Shop this look",
        val productListScreenHeaderAlign: OutfitBundleProductListScreenHeaderAlign = OutfitBundleProductListScreenHeaderAlign.TOP,
        val fontFamilyAndWeight: Int = AppResources.font.roboto_regular,
        val fontSize: Float = 22f,
        val fontColor: Int = AppResources.color.gallery_product_list_title_color
    )
}
