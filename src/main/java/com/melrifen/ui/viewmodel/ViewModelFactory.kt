/*
 * Builds view models for outfit widgets and passes them to callbacks instead of returning them.
 * Hotspot and dynamic gallery models are cached by the request id of the first outfit or bundle,
 * and gallery item models by view id. Repeated requests with the same key reuse the cached
 * instance until removeViewModel drops it. Grid, landing page, shop-the-set and styled-for-you
 * models are built fresh on each call. The caches are plain mutable maps held by a singleton
 * object, so they live as long as the process.
 */
package com.melrifen.ui.viewmodel

import com.melrifen.styliticsdata.model.OutfitBundle
import com.melrifen.styliticsdata.model.Outfits
import com.melrifen.styliticsdata.model.galleries.GalleryBundles
import com.melrifen.styliticsdata.model.olp.OutfitLandingPage
import com.melrifen.styliticsdata.model.shoptheset.ShopTheSet
import com.melrifen.styliticsdata.model.styledforyou.StyledForYou
import com.melrifen.ui.model.DynamicGalleryInfo
import com.melrifen.ui.model.GridInfo
import com.melrifen.ui.model.OutfitBundleProductListConfig
import com.melrifen.ui.model.OutfitBundleProductListListener
import com.melrifen.ui.model.OutfitBundleProductListScreenConfig
import com.melrifen.ui.model.OutfitLandingPageInfo
import com.melrifen.ui.model.ShopTheSetInfo
import com.melrifen.ui.model.StyledForYouInfo
import com.melrifen.ui.utils.OutfitsTemplate
import com.melrifen.ui.utils.ProductListScreenTemplate
import java.text.ParseException

internal object ViewModelFactory {

    /**
     * Keyed by the request id of the first outfit in the list.
     */
    private val hotspotViewModelMap: MutableMap<String, HotspotViewModel> = mutableMapOf()
    /**
     * Keyed by the request id of the first gallery bundle, not by viewId.
     */
    private val dynamicGalleryViewModelMap: MutableMap<String, DynamicGalleryViewModel> =
        mutableMapOf()
    /**
     * Keyed by viewId, so removeViewModel clears an entry here only when the request id it
     * receives equals that view id.
     */
    private val dynamicGalleryItemViewModelMap: MutableMap<String, DynamicGalleryProductListViewModel> =
        mutableMapOf()


    /**
     * On a cache hit the stored model is returned as is, and the new outfitBundle, config and
     * listener are ignored.
     */
    fun getDynamicGalleryItemViewModel(
        outfitBundle: OutfitBundle,
        productListConfig: OutfitBundleProductListConfig = OutfitBundleProductListConfig(),
        productListListener: OutfitBundleProductListListener? = null,
        viewId: String,
        dynamicGalleryItemViewModel: (DynamicGalleryProductListViewModel) -> Unit
    ) {
        if (dynamicGalleryItemViewModelMap.containsKey(key = viewId)) {
            val viewModel = dynamicGalleryItemViewModelMap.getValue(viewId)
            dynamicGalleryItemViewModel.invoke(viewModel)
        } else {
            val viewModel = DynamicGalleryProductListViewModel(
                outfitBundle,
                productListConfig,
                productListListener
            )
            dynamicGalleryItemViewModelMap[viewId] = viewModel
            dynamicGalleryItemViewModel.invoke(viewModel)
        }
    }

    fun getDynamicGalleryViewModel(
        galleryBundles: GalleryBundles,
        dynamicGalleryInfo: DynamicGalleryInfo,
        displayProductListFromSDK: Boolean,
        outfitBundleProductListScreenConfig: OutfitBundleProductListScreenConfig,
        viewId: String,
        dynamicGalleryViewModel: (DynamicGalleryViewModel) -> Unit
    ) {
        // If the list is null or empty, or its first bundle has no request id, nothing is built
        // and the callback is never invoked.
        galleryBundles.list?.firstOrNull()?.requestId?.let {
            if (dynamicGalleryViewModelMap.containsKey(key = it)) {
                val viewModel = dynamicGalleryViewModelMap.getValue(it)
                dynamicGalleryViewModel.invoke(viewModel)
            } else {
                val viewModel = DynamicGalleryViewModel(
                    galleryBundles,
                    dynamicGalleryInfo,
                    displayProductListFromSDK,
                    outfitBundleProductListScreenConfig,
                    viewId
                )
                dynamicGalleryViewModelMap[it] = viewModel
                dynamicGalleryViewModel.invoke(viewModel)
            }
        }
    }


    /**
     * Not cached: each call builds a new GridViewModel for this viewId.
     */
    fun getGridViewModel(
        outfits: Outfits,
        gridInfo: GridInfo,
        displayProductListFromSDK: Boolean,
        productListScreenTemplate: ProductListScreenTemplate,
        viewId: String,
        gridViewModel: (GridViewModel) -> Unit
    ) {
        val viewModel = GridViewModel(
            outfits,
            gridInfo,
            displayProductListFromSDK,
            productListScreenTemplate,
            viewId
        )
        gridViewModel.invoke(viewModel)
    }

    /**
     * A null productListScreenTemplate is allowed here, unlike getGridViewModel.
     */
    fun getHotspotViewModel(
        outfits: Outfits,
        outfitsTemplate: OutfitsTemplate,
        displayProductListFromSDK: Boolean,
        productListScreenTemplate: ProductListScreenTemplate?,
        templateHeight: Int,
        viewId: String,
        hotspotViewModel: (HotspotViewModel) -> Unit
    ) {
        // An empty list or a null request id skips the callback entirely, as in
        // getDynamicGalleryViewModel.
        outfits.list.firstOrNull()?.requestId?.let {
            if (hotspotViewModelMap.containsKey(key = it)) {
                val viewModel = hotspotViewModelMap.getValue(it)
                hotspotViewModel.invoke(viewModel)
            } else {
                val viewModel = HotspotViewModel(
                    outfits,
                    outfitsTemplate,
                    displayProductListFromSDK,
                    productListScreenTemplate,
                    templateHeight,
                    viewId
                )
                hotspotViewModelMap[it] = viewModel
                hotspotViewModel.invoke(viewModel)
            }
        }
    }

    /**
     * Not cached, so every call yields a new model.
     */
    fun getOlpViewModel(
        outfitLandingPage: OutfitLandingPage,
        outfitLandingPageInfo: OutfitLandingPageInfo,
        displayProductListFromSDK: Boolean,
        outfitBundleProductListScreenConfig: OutfitBundleProductListScreenConfig,
        viewId: String,
        olpViewModel: (OlpViewModel) -> Unit
    ) {
        val viewModel = OlpViewModel(
            outfitLandingPage,
            outfitLandingPageInfo,
            displayProductListFromSDK,
            outfitBundleProductListScreenConfig,
            viewId
        )
        olpViewModel.invoke(viewModel)
    }

    /**
     * Not cached; built from the set, its info and viewId only.
     */
    fun getShopTheSetViewModel(
        shopTheSet: ShopTheSet,
        shopTheSetInfo: ShopTheSetInfo,
        viewId: String,
        shopTheSetViewModel: (ShopTheSetViewModel) -> Unit
    ) {
        val viewModel = ShopTheSetViewModel(
            shopTheSet,
            shopTheSetInfo,
            viewId
        )
        shopTheSetViewModel.invoke(viewModel)
    }

    @Throws(ParseException::class)
    fun getStyledForYouViewModel(
        styledForYou: StyledForYou,
        styledForYouInfo: StyledForYouInfo,
        displayProductListFromSDK: Boolean,
        outfitBundleProductListScreenConfig: OutfitBundleProductListScreenConfig,
        viewId: String,
        styledForYouViewModel: (StyledForYouViewModel) -> Unit
    ) {
        val viewModel = StyledForYouViewModel(
            styledForYou,
            styledForYouInfo,
            displayProductListFromSDK,
            outfitBundleProductListScreenConfig,
            viewId
        )
        styledForYouViewModel.invoke(viewModel)
    }

    /**
     * The same key is removed from all three maps, whichever kind of model it belongs to. A
     * missing key is ignored.
     */
    fun removeViewModel(requestId: String) {
        hotspotViewModelMap.remove(requestId)
        dynamicGalleryViewModelMap.remove(requestId)
        dynamicGalleryItemViewModelMap.remove(requestId)
    }
}
