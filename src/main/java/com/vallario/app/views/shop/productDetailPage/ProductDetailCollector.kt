/*
 * A flow collector that forwards each emitted product detail, null included, to the fragment's
 * productDetailObserver. emit delegates to collectProductDetail, which is also exposed to Java
 * under that name.
 */
package com.vallario.app.views.shop.productDetailPage

import com.vallario.coreandroid.models.ProductDetail
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailCollector(
    private val fragment: ProductDetailPageFragment
) : FlowCollector<ProductDetail?> {

    override suspend fun emit(
        value: ProductDetail?
    ) {
        collectProductDetail(value)
    }

    @JvmName("collectProductDetail")
    suspend fun collectProductDetail(
        productDetail: ProductDetail?
    ) {
        fragment.productDetailObserver(productDetail)
    }
}
