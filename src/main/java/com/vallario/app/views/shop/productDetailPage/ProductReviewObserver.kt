/*
 * Adapts the fragment's productReviewObserver callback into a FlowCollector, passing each emitted
 * review list through unchanged.
 */
package com.vallario.app.views.shop.productDetailPage

import com.vallario.coreandroid.models.ProductReview
import kotlinx.coroutines.flow.FlowCollector

class ProductReviewObserver(
    private val productDetail: ProductDetailPageFragment
): FlowCollector<List<ProductReview>> {

    override suspend fun emit(value: List<ProductReview>) {
        productDetail.productReviewObserver(value)
    }
}
