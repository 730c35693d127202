/*
 * Reads the offer, selected offer, SKU and store from the saved state handle, and redeems an offer
 * by wrapping its number in a one-item request for the rewards catalog repository. Each getter
 * reads the handle again on every access, so it returns whatever the handle holds at that moment.
 */
package com.vallario.app.viewModels.loyalty

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.vallario.core.model.loyalty.LoyaltyRedeemOfferDetailInput
import com.vallario.core.model.loyalty.LoyaltyRedeemOfferInput
import com.vallario.core.model.store.Store
import com.vallario.coreandroid.models.loyalty.StatusCatalogOffer
import com.vallario.coreandroid.models.loyalty.StatusCatalogOfferSKU
import loyaltyrepository.RewardsCatalogRepository

class LoyaltySEAConfirmationViewModel(
    private val rewardsCatalogRepository: RewardsCatalogRepository,
    private val state: SavedStateHandle
): ViewModel() {

    val offer: StatusCatalogOffer?
        get() = state["arg_offer"]

    val selectedOffer: StatusCatalogOffer?
        get() = state["arg_selected_offer"]
    val selectedSku: StatusCatalogOfferSKU?
        get() = state["arg_selected_sku"]
    val selectedStore: Store?
        get() = state["arg_selected_store"]

    /**
     * A request always holds exactly one offer line with quantity 1; for example offerNumber "A12"
     * gives offers = [number "A12", quantity 1].
     */
    private fun buildRedeemInput(offerNumber: String): LoyaltyRedeemOfferInput {
        return LoyaltyRedeemOfferInput(
            offers = listOf(
                LoyaltyRedeemOfferDetailInput(
                    number = offerNumber,
                    quantity = 1
                )
            )
        )
    }

    /**
     * The offerId is used directly as the offer number, and the result is whatever the
     * repository's redeem returns.
     */
    suspend fun redeemOffer(offerId: String) = run {
        val input = buildRedeemInput(offerId)
        rewardsCatalogRepository.redeem(input)
    }

}
