/*
 * A flow collector that passes every emitted SKU, null included, to the fragment's
 * selectedSkuObserver, making one call per emission.
 */
package com.vallario.app.views.shop.productDetailPage

import com.vallario.coreandroid.models.Sku
import kotlinx.coroutines.flow.FlowCollector

class SelectedSkuCollector(
    private val fragment: ProductDetailPageFragment
) : FlowCollector<Sku?> {

    override suspend fun emit(
        value: Sku?
    ) {
        collectSku(value)
    }

    @JvmName("collectSku")
    suspend fun collectSku(
        productDetailSku: Sku?
    ) {
        fragment.selectedSkuObserver(productDetailSku)
    }
}
