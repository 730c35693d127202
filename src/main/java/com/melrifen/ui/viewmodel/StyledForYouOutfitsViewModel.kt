/*
 * Wraps a single OutfitBundle for display, exposing its transparent image URL and whether a
 * similar-item id is present. It also passes along the product-list screen config and the flag for
 * showing the list from the SDK.
 */
package com.melrifen.ui.viewmodel

import com.melrifen.styliticsdata.model.OutfitBundle
import com.melrifen.ui.model.OutfitBundleProductListScreenConfig

class StyledForYouOutfitsViewModel(
    private val outfitBundle: OutfitBundle,
    private val displayProductListFromSDK: Boolean,
    private val outfitBundleProductListScreenConfig: OutfitBundleProductListScreenConfig,
) {

    fun getImageUrl(): String? {
        return outfitBundle.transparentImageUrl
    }

    fun outfitBundle(): OutfitBundle {
        return outfitBundle
    }

    fun isSimilarItemAvailable(): Boolean {
        // True whenever similarItemRemoteId is non-null, whatever its value.
        return outfitBundle.similarItemRemoteId != null
    }

    fun outfitBundleProductListScreenConfig(): OutfitBundleProductListScreenConfig {
        return outfitBundleProductListScreenConfig
    }

    fun shouldDisplayProductList(): Boolean {
        return displayProductListFromSDK
    }
}
