/*
 * Collects the view model's youMayAlsoLikeProducts flow into a YouMayAlsoLikeCollector bound to
 * the same fragment.
 */
package com.vallario.app.views.shop.productDetailPage

class ReviewsFlowCollector(
    private val productDetail: ProductDetailPageFragment
) {

    suspend fun collect() {
        productDetail.viewModel.youMayAlsoLikeProducts.collect(YouMayAlsoLikeCollector(productDetail))
    }
}
