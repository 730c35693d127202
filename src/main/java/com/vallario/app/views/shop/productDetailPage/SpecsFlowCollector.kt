/*
 * Collects the view model's productReviews flow through a ProductReviewObserver that forwards to
 * the fragment.
 */
package com.vallario.app.views.shop.productDetailPage

class SpecsFlowCollector(
    private val productDetail: ProductDetailPageFragment
) {

    suspend fun collect() {
        productDetail.viewModel.productReviews.collect(ProductReviewObserver(productDetail))
    }
}
