/*
 * Wraps another owner producer and calls it again on each invocation, so no owner is cached here.
 */
package com.vallario.app.views.shop.productDetailPage

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerLambda(
    private val viewModelStoreOwnerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override operator fun invoke(): ViewModelStoreOwner {
        return viewModelStoreOwnerProducer()
    }
}
