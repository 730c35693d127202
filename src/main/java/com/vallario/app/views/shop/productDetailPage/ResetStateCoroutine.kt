/*
 * A coroutine body that refreshes the page. Through the view model it reloads SKU availability and
 * recommendations, then it clears the three carousels, hides the loading indicator and starts
 * observing recommended outfits.
 */
package com.vallario.app.views.shop.productDetailPage

import app.ui.isFragmentInactive
import kotlinx.coroutines.CoroutineScope

class ResetStateCoroutine(
    private val fragment: ProductDetailPageFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // The whole body is skipped when the fragment is inactive, so none of the binding or view
        // model calls below run.
        if (fragment.isFragmentInactive()) {
            return
        }
        fragment.viewModel.refreshSkuAvailability()
        fragment.viewModel.loadAllRecommendations()
        fragment.binding.recommendationsCarousel.reset()
        fragment.binding.similarCarousel.reset()
        fragment.binding.alsoViewedCarousel.reset()
        fragment.setLoadingVisible(false)
        fragment.observeRecommendedOutfitsOf()
    }
}
