package com.vallario.app.views.account

import accountviewmodel.StatusViewModel
import di.AppGraph

/**
 * Creates an instance of [StatusViewModel] using dependencies from [AppGraph].
 */
internal object AddressViewModelInitializer : () -> StatusViewModel {
    override fun invoke(): StatusViewModel {
        // Both repositories are fetched from AppGraph's data module on each creation.
        return StatusViewModel(
                AppGraph.dataModule().accountRepository(),
                AppGraph.dataModule().addressRepository()
        )
    }
}
