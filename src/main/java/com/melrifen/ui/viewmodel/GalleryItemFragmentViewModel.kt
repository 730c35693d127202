/*
 * Forwards item click and view events from a gallery product-list screen to the screen config's
 * product-list listener, and hands back the bundle and screen config. Callers supply the bundle
 * and item info themselves. Unlike the cell models, it does no tracking, and the listener is
 * called without a null check.
 */
package com.melrifen.ui.viewmodel

import android.content.Context
import com.melrifen.styliticsdata.model.OutfitBundle
import com.melrifen.ui.model.OutfitBundleInfo
import com.melrifen.ui.model.OutfitBundleItemInfo
import com.melrifen.ui.model.OutfitBundleProductListScreenConfig
import com.melrifen.ui.utils.onClick
import com.melrifen.ui.utils.onView

internal class GalleryItemFragmentViewModel(
    private val outfitBundle: OutfitBundle,
    private val productListScreenConfig: OutfitBundleProductListScreenConfig
) {
    fun onItemClick(activity: Context, outfitBundleInfo: OutfitBundleInfo, outfitBundleItemInfo: OutfitBundleItemInfo) {
        productListScreenConfig.productListListener.onClick(activity, outfitBundleInfo, outfitBundleItemInfo)
    }

    fun onItemView(bundleInfo: OutfitBundleInfo, bundleItemInfo: OutfitBundleItemInfo) {
        productListScreenConfig.productListListener.onView(bundleInfo, bundleItemInfo)
    }

    fun galleryBundle(): OutfitBundle = outfitBundle

    fun screenConfigs(): OutfitBundleProductListScreenConfig =
        productListScreenConfig
}
