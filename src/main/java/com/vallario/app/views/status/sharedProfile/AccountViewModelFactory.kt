/*
 * Supplies a StatusViewModel built from the app graph's account and status repositories, as a
 * no-argument function that ViewModelFactory calls.
 */
package com.vallario.app.views.status.sharedProfile

import k9.AppGraph
import w7.StatusViewModel

internal object AccountViewModelFactory :
    () -> StatusViewModel {
    override operator fun invoke(): StatusViewModel {
        return StatusViewModel(
            AppGraph.component().accountRepository(),
            AppGraph.component().statusRepository()
        )
    }
}
