package app.loyalty.viewmodel;

import androidx.lifecycle.ViewModel;

import com.vallario.core.model.loyalty.LoyaltyRedeemOfferDetailInput;
import com.vallario.core.model.loyalty.LoyaltyRedeemOfferInput;

import loyalty.RewardsCatalogRepository;

import kotlin.coroutines.Continuation;

public final class RedeemOfferViewModel extends ViewModel {

    private final RewardsCatalogRepository rewardsCatalogRepository;

    public RedeemOfferViewModel(RewardsCatalogRepository rewardsCatalogRepository) {
        this.rewardsCatalogRepository = rewardsCatalogRepository;
    }

    /**
     * Always asks for quantity 1L of the single given offer. OfferDetailsViewModel has the same
     * builder.
     */
    private LoyaltyRedeemOfferInput buildRedeemInput(String offerId) {
        return new LoyaltyRedeemOfferInput(
                gb.p_2.e(new LoyaltyRedeemOfferDetailInput(offerId, 1L))
        );
    }

    /**
     * The continuation is passed to the repository unchanged, and its result is returned as is.
     */
    public Object redeemOffer(String offerId, Continuation continuation) {
        LoyaltyRedeemOfferInput loyaltyRedeemOfferInput = buildRedeemInput(offerId);
        return rewardsCatalogRepository.redeemOffer(loyaltyRedeemOfferInput, continuation);
    }
}
