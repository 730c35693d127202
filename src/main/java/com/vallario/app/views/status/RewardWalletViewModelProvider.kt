/*
 * Creates a RewardWalletViewModel on the app graph's reward wallet repository each time it is
 * invoked.
 */
package com.vallario.app.views.status

import g8.RewardWalletViewModel
import k9.AppGraph

internal object RewardWalletViewModelProvider : () -> RewardWalletViewModel {
    override fun invoke(): RewardWalletViewModel = RewardWalletViewModel(AppGraph.repositories().rewardWalletRepository())
}
