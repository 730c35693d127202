/*
 * Supplies the CreationExtras used when a view model is created: an explicit producer takes
 * priority, and otherwise the owner's defaults are used.
 */
package com.vallario.app.views.shop.productDetailPage

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerProducer: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override operator fun invoke(): CreationExtras {
        val extrasProducer2 = extrasProducer
        // If extrasProducer is null, reading ownerProducer.value forces the lazy owner. An owner
        // that has a default factory, such as a Fragment, gives its default extras, and any other
        // owner gets CreationExtras.Empty.
        val result =
            extrasProducer2?.invoke() ?: run {
                val owner = ownerProducer.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
        return result
    }
}
