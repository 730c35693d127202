/*
 * A flow collector that hands every emitted store, including null, to the fragment's
 * storeStateObserver, one call per emission.
 */
package com.vallario.app.views.shop.productDetailPage

import com.vallario.core.model.store.Store
import kotlinx.coroutines.flow.FlowCollector

class StoreStateCollector(
    private val fragment: ProductDetailPageFragment
) : FlowCollector<Store?> {

    override suspend fun emit(
        value: Store?
    ) {
        collectStore(value)
    }

    @JvmName("collectStore")
    suspend fun collectStore(
        store: Store?
    ) {
        fragment.storeStateObserver(store)
    }
}
