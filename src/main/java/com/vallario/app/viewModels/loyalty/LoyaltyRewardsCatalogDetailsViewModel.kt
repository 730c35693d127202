/*
 * Redeems one catalog offer. It wraps the given offer id in a single-entry redeem input with
 * quantity 1 and returns whatever the repository's `redeemOffer` returns.
 */
package com.vallario.app.viewModels.loyalty

import androidx.lifecycle.ViewModel
import com.vallario.core.model.loyalty.LoyaltyRedeemOfferDetailInput
import com.vallario.core.model.loyalty.LoyaltyRedeemOfferInput
import loyalty.RewardsCatalogRepository

class LoyaltyRewardsCatalogDetailsViewModel(
    private val rewardsCatalogRepository: RewardsCatalogRepository,
) : ViewModel() {

    suspend fun redeemOffer(offerId: String) =
        rewardsCatalogRepository.redeemOffer(buildRedeemInput(offerId))

    private fun buildRedeemInput(offerId: String): LoyaltyRedeemOfferInput =
        LoyaltyRedeemOfferInput(redeemOfferDetail = listOf(
            LoyaltyRedeemOfferDetailInput(offerId = offerId, quantity = 1L)))
}
