/*
 * A flow collector that mirrors store selection onto the banner's storeToggle, so each emitted
 * store value updates the switch state.
 */
package com.vallario.app.views.shop.productDetailPage

import app.databinding.ConnectNikeStatusBannerBinding
import com.vallario.core.model.store.Store
import kotlinx.coroutines.flow.FlowCollector

class CheckedStoreCollector(
    private val binding: ConnectNikeStatusBannerBinding
) : FlowCollector<Store?> {

    override suspend fun emit(
        value: Store?
    ) {
        updateCheckedState(value)
    }

    @JvmName("updateCheckedState")
    suspend fun updateCheckedState(
        store: Store?
    ) {
        // The toggle is checked when a store is present and unchecked for null, so emitting null
        // after a store turns it off.
        binding.storeToggle.setChecked(store != null)
    }
}
