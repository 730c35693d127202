/*
 * Wraps the fragment's selectedProductImageIndexObserver as a FlowCollector of Int, forwarding
 * each emitted index as is.
 */
package com.vallario.app.views.shop.productDetailPage

import kotlinx.coroutines.flow.FlowCollector

class SelectedImageIndexObserver(
    private val productDetail: ProductDetailPageFragment
): FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        productDetail.selectedProductImageIndexObserver(value)
    }
}
