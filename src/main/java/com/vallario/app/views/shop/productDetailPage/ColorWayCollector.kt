/*
 * A flow collector that passes each emitted color way, null included, to the fragment's
 * colorWayObserver. emit delegates to collectColorWay, so one emission gives exactly one observer
 * call.
 */
package com.vallario.app.views.shop.productDetailPage

import com.vallario.coreandroid.models.ProductDetailColorWay
import kotlinx.coroutines.flow.FlowCollector

class ColorWayCollector(
    private val fragment: ProductDetailPageFragment
) : FlowCollector<ProductDetailColorWay?> {

    override suspend fun emit(
        value: ProductDetailColorWay?
    ) {
        collectColorWay(value)
    }

    @JvmName("collectColorWay")
    suspend fun collectColorWay(
        productDetailColorWay: ProductDetailColorWay?
    ) {
        fragment.colorWayObserver(productDetailColorWay)
    }
}
