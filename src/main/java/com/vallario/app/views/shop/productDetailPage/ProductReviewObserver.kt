package com.vallario.app.views.shop.productDetailPage

import kotlinx.coroutines.flow.FlowCollector

class ProductReviewObserver(
    private val productDetail: ProductDetailFragment
): FlowCollector<List<ProductReviewsListModel>> {

    /**
     * Each emitted review list is passed unchanged to the fragment.
     */
    override suspend fun emit(value: List<ProductReviewsListModel>) {
        productDetail.productReviewObserver(value)
    }
}
