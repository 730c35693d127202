/*
 * Re-collects SizesFlowCollector each time the view lifecycle enters the given state and cancels
 * it on leaving, so nothing is collected while the view is below that state.
 */
package com.vallario.app.views.shop.productDetailPage

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class SizesLifecycleCollector(
    private val fragment: Fragment,
    private val state: Lifecycle.State,
    private val productDetail: ProductDetailPageFragment
) {

    suspend fun collect() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
            SizesFlowCollector(productDetail).collect()
        }
    }
}
