/*
 * A flow collector that passes every emitted AuthorizationState to the fragment's
 * onAuthorizationState, making one call per emission on the collecting coroutine.
 */
package com.vallario.app.views.shop.productDetailPage

import com.vallario.core.common.data.auth.AuthorizationState
import kotlinx.coroutines.flow.FlowCollector

class AuthorizationStateCollector(
    private val fragment: ProductDetailPageFragment
) : FlowCollector<AuthorizationState> {

    override suspend fun emit(
        value: AuthorizationState
    ) {
        fragment.onAuthorizationState(value)
    }
}
