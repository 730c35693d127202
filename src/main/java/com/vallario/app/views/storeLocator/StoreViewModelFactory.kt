/*
 * Supplies a StoreViewModel built from the app graph's store repository, as a no-argument function
 * for ViewModelFactory.
 */
package com.vallario.app.views.storeLocator

import k9.AppGraph
import k8.StoreViewModel

internal object StoreViewModelFactory :
    () -> StoreViewModel {
    override operator fun invoke(): StoreViewModel {
        return StoreViewModel(
            AppGraph.component().storeRepository()
        )
    }
}
