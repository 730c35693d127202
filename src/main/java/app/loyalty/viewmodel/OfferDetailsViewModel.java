/*
 * ViewModel for an offer detail screen that reads its navigation arguments from a SavedStateHandle
 * and submits a redemption through LoyaltyOfferService. Each getter casts whatever is stored under
 * its fixed key, so it returns null when the key is absent and throws ClassCastException if a
 * value of another type was stored. redeemOffer wraps the offer id in a redemption input and
 * passes the caller's Continuation straight through, so the caller drives the call as a Kotlin
 * suspending function.
 */
package app.loyalty.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.vallario.core.model.loyalty.LoyaltyRedeemOfferDetailInput;
import com.vallario.core.model.loyalty.LoyaltyRedeemOfferInput;
import com.vallario.core.model.store.Store;
import com.vallario.coreandroid.models.loyalty.StatusCatalogOffer;
import com.vallario.coreandroid.models.loyalty.StatusCatalogOfferSKU;

import app.repository.LoyaltyOfferService;

import kotlin.coroutines.Continuation;

public final class OfferDetailsViewModel extends ViewModel {

    private final LoyaltyOfferService rewardsCatalogRepository;
    private final SavedStateHandle state;

    public OfferDetailsViewModel(LoyaltyOfferService rewardsCatalogRepository, SavedStateHandle state) {
        this.rewardsCatalogRepository = rewardsCatalogRepository;
        this.state = state;
    }

    /**
     * Builds a one-element list holding a detail for offerId with the constant 1L, the same shape
     * RedeemOfferViewModel builds.
     */
    private LoyaltyRedeemOfferInput buildRedeemInput(String offerId) {
        return new LoyaltyRedeemOfferInput(
                kotlin.collections.CollectionsKt.listOf(
                        new LoyaltyRedeemOfferDetailInput(offerId, 1L)
                )
        );
    }

    public StatusCatalogOffer getOffer() {
        return (StatusCatalogOffer) this.state.get("arg_offer");
    }

    public StatusCatalogOffer getSelectedOffer() {
        return (StatusCatalogOffer) this.state.get("arg_selected_offer");
    }

    public StatusCatalogOfferSKU getSelectedSku() {
        return (StatusCatalogOfferSKU) this.state.get("arg_selected_sku");
    }

    public Store getSelectedStore() {
        return (Store) this.state.get("arg_selected_store");
    }

    /**
     * Returns whatever the service call returns; under the Kotlin continuation convention that may
     * be a suspension marker instead of the final result.
     */
    public Object redeemOffer(String offerId, Continuation $completion) {
        LoyaltyRedeemOfferInput loyaltyRedeemOfferInput = buildRedeemInput(offerId);
        return this.rewardsCatalogRepository.redeemOffer(loyaltyRedeemOfferInput, $completion);
    }
}
