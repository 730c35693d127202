/*
 * Builds one item cell view model for each item of the bundle when it is constructed, all sharing
 * the same product-list config and listener, and serves them by position.
 */
package com.melrifen.ui.viewmodel

import com.melrifen.styliticsdata.model.OutfitBundle
import com.melrifen.ui.model.OutfitBundleProductListConfig
import com.melrifen.ui.model.OutfitBundleProductListListener

internal class DynamicGalleryProductListViewModel(
    private val outfitBundle: OutfitBundle,
    private val productListConfig: OutfitBundleProductListConfig = OutfitBundleProductListConfig(),
    private val productListListener: OutfitBundleProductListListener? = null
) {

    /**
     * This is null when the bundle has no items list. It is built once, so each position keeps the
     * same cell model across calls.
     */
    val dynamicGalleryItemCellViewModelList: List<DynamicGalleryItemCellViewModel>? =
        outfitBundle.items?.map {
            DynamicGalleryItemCellViewModel(outfitBundle, it, productListConfig, productListListener)
        }

    fun getProductListItemCellViewModel(position: Int): DynamicGalleryItemCellViewModel? {
        // Returns null only when the list is null. A position outside the list throws from get.
        return dynamicGalleryItemCellViewModelList?.get(position)
    }

    fun getBundleItemSize(): Int {
        // Gives 0 when items is null, which matches the null cell list.
        return outfitBundle.items?.size ?: 0
    }

}
