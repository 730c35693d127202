/*
 * ViewModel whose only public action redeems one offer: redeemOffer builds a redemption input
 * holding a single detail for the given id with the constant 1L and forwards it, together with the
 * caller's Continuation, to LoyaltyOfferService.
 */
package app.loyalty.viewmodel;

import androidx.lifecycle.ViewModel;

import com.vallario.core.model.loyalty.LoyaltyRedeemOfferDetailInput;
import com.vallario.core.model.loyalty.LoyaltyRedeemOfferInput;

import app.repository.LoyaltyOfferService;

import kotlin.coroutines.Continuation;

public final class RedeemOfferViewModel extends ViewModel {

    private final LoyaltyOfferService rewardsCatalogRepository;

    public RedeemOfferViewModel(LoyaltyOfferService rewardsCatalogRepository) {
        this.rewardsCatalogRepository = rewardsCatalogRepository;
    }

    /**
     * Same input shape as OfferDetailsViewModel builds; offerId is passed on without any check.
     */
    private LoyaltyRedeemOfferInput buildRedeemInput(String offerId) {
        return new LoyaltyRedeemOfferInput(
                kotlin.collections.CollectionsKt.listOf(new LoyaltyRedeemOfferDetailInput(offerId, 1L))
        );
    }

    public Object redeemOffer(String offerId, Continuation continuation) {
        LoyaltyRedeemOfferInput loyaltyRedeemOfferInput = buildRedeemInput(offerId);
        return rewardsCatalogRepository.redeemOffer(loyaltyRedeemOfferInput, continuation);
    }
}
