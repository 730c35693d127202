/*
 * Creates a BalanceViewModel on the app graph's status repository each time it is invoked.
 */
package com.vallario.app.views.status

import k9.AppGraph
import v7.BalanceViewModel

internal object BalanceViewModelProvider : () -> BalanceViewModel {
    override fun invoke(): BalanceViewModel = BalanceViewModel(AppGraph.repositories().statusRepository())
}
