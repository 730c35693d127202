/*
 * Collects the view model's frequentlyViewedProducts flow, handing each value to a
 * FrequentlyViewedCollector for the fragment.
 */
package com.vallario.app.views.shop.productDetailPage

class SizesFlowCollector(
    private val productDetail: ProductDetailPageFragment
) {

    suspend fun collect() {
        productDetail.viewModel.frequentlyViewedProducts.collect(FrequentlyViewedCollector(productDetail))
    }
}
