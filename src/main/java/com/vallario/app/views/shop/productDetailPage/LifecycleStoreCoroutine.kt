/*
 * A coroutine body that keeps the store toggle in sync only while the fragment's view lifecycle is
 * at least minActiveState. The collection work itself is handed to StoreFlowCollectorCoroutine.
 */
package com.vallario.app.views.shop.productDetailPage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.ConnectNikeStatusBannerBinding
import kotlinx.coroutines.CoroutineScope

class LifecycleStoreCoroutine(
    private val fragment: ProductDetailPageFragment,
    private val minActiveState: Lifecycle.State,
    private val binding: ConnectNikeStatusBannerBinding
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        // repeatOnLifecycle suspends until the view lifecycle is destroyed. It restarts the block
        // each time the lifecycle reaches minActiveState and cancels it whenever the lifecycle
        // drops below that state.
        lifecycle.repeatOnLifecycle(minActiveState, StoreFlowCollectorCoroutine(fragment, binding))
    }
}
