/*
 * A flow collector that forwards each emitted shipping method to the fragment's
 * shippingMethodObserver. Values set elsewhere on the view model, such as InStorePickup, reach the
 * fragment through this collector once the flow emits them.
 */
package com.vallario.app.views.shop.productDetailPage

import com.vallario.app.viewModels.shop.ProductDetailPageViewModel
import kotlinx.coroutines.flow.FlowCollector

class ShippingMethodCollector(
    private val fragment: ProductDetailPageFragment
) : FlowCollector<ProductDetailPageViewModel.Companion.ProductShippingMethod> {

    override suspend fun emit(
        value: ProductDetailPageViewModel.Companion.ProductShippingMethod
    ) {
        collectShippingMethod(value)
    }

    @JvmName("collectShippingMethod")
    suspend fun collectShippingMethod(
        shippingMethod: ProductDetailPageViewModel.Companion.ProductShippingMethod
    ) {
        fragment.shippingMethodObserver(shippingMethod)
    }
}
