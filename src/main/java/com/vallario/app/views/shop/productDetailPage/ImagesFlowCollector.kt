/*
 * Feeds each emission of the view model's recentlyViewedProducts flow to a RecentlyViewedCollector
 * for the fragment.
 */
package com.vallario.app.views.shop.productDetailPage

class ImagesFlowCollector(
    private val productDetail: ProductDetailPageFragment
) {

    suspend fun collect() {
        productDetail.viewModel.recentlyViewedProducts.collect(RecentlyViewedCollector(productDetail))
    }
}
