/*
 * A coroutine body that may switch the product page to in-store pickup when it runs. It reads the
 * selected color way and the store use case from the fragment's view model and only ever sets
 * InStorePickup, never another method.
 */
package com.vallario.app.views.shop.productDetailPage

import com.vallario.app.viewModels.shop.ProductDetailPageViewModel
import com.vallario.coreandroid.models.ispuEnabledOrBopEnabled
import kotlinx.coroutines.CoroutineScope

class ColorWayCheckCoroutine(
    private val skipCheck: Boolean,
    private val fragment: ProductDetailPageFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Returns without any change when skipCheck is set or when the selected color way has
        // neither pickup option enabled. For example, skipCheck true leaves the current shipping
        // method as it is.
        if (skipCheck || !fragment.viewModel.selectedColorWay.ispuEnabledOrBopEnabled()) {
            return
        }
        // Switch to in-store pickup only when the store use case reports a store.
        if (fragment.viewModel.shopByStoreUseCase.hasStore()) {
            fragment.viewModel.setShippingMethod(
                ProductDetailPageViewModel.Companion.ProductShippingMethod.InStorePickup()
            )
        }
    }
}
