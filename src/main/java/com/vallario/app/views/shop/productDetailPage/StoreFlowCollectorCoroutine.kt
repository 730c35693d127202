/*
 * A coroutine body that collects the store use case's flow into a new CheckedStoreCollector.
 * collect suspends until the flow ends or the coroutine is cancelled, so each restart gets a fresh
 * collector.
 */
package com.vallario.app.views.shop.productDetailPage

import app.databinding.ConnectNikeStatusBannerBinding
import kotlinx.coroutines.CoroutineScope

class StoreFlowCollectorCoroutine(
    private val fragment: ProductDetailPageFragment,
    private val binding: ConnectNikeStatusBannerBinding
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        fragment.viewModel.shopByStoreUseCase.storeFlow().collect(CheckedStoreCollector(binding))
    }
}
