/*
 * Returns the view model store of the lazily produced owner. The first call initializes the Lazy,
 * and later calls reuse that same owner.
 */
package com.vallario.app.views.shop.productDetailPage

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(
    private val ownerProducer: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore {
        return ownerProducer.value.viewModelStore
    }
}
