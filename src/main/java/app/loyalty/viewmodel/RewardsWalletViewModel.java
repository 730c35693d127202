package app.loyalty.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import analytics.Analytics;

import com.vallario.core.model.loyalty.LoyaltyOfferDetails;
import com.vallario.core.model.loyalty.LoyaltyReward;
import com.vallario.core.model.loyalty.LoyaltyRewardType;
import com.vallario.core.model.loyalty.LoyaltyRewardsDetails;
import com.vallario.coreandroid.models.TealiumPageName;
import com.vallario.coreandroid.models.TealiumPageType;
import com.vallario.coreandroid.models.TealiumScreen;

import loyalty.RewardsWalletRepository;

import kotlin.coroutines.Continuation;

public final class RewardsWalletViewModel extends ViewModel {

	public static final Companion Companion = new Companion();

	private final RewardsWalletRepository rewardsWalletRepository;
	private final SavedStateHandle savedStateHandle;

	public RewardsWalletViewModel(RewardsWalletRepository rewardsWalletRepository, SavedStateHandle savedStateHandle) {
		this.rewardsWalletRepository = rewardsWalletRepository;
		this.savedStateHandle = savedStateHandle;
	}

    /**
     * Returns the reward argument from the saved state, or an empty string.
     */
    public String getRewardParam() {
        // A missing key gives null. A stored value that is not a String throws ClassCastException.
        String rewardParam = (String) savedStateHandle.get("extra_param_reward");
        return rewardParam != null ? rewardParam : "";
    }

    public Object fetchWallet(String rewardId, Continuation continuation) {
        return this.rewardsWalletRepository.fetchWallet(rewardId, continuation);
    }

    /**
     * A null rewardType throws NullPointerException from the switch. Any enum value not listed
     * counts as redeemable.
     */
    public boolean isRedeemable(LoyaltyRewardType rewardType) {
        switch (rewardType) {
            case UNKNOWN:
            case RESERVATION:
            case EXPERIENCE:
                return false;
            default:
                return true;
        }
    }

    /**
     * Builds a LoyaltyReward from the details. Amount comes from the primary monetary details,
     * then the secondary ones, else 0. Description comes from the first non-empty of primary
     * monetary, secondary monetary, primary reservation/shipping and secondary
     * reservation/shipping, else "".
     */
    public LoyaltyReward toLoyaltyReward(LoyaltyRewardsDetails loyaltyRewardsDetails) {
        String offerLabel;
        LoyaltyOfferDetails offerDetails;
        Double amount = loyaltyRewardsDetails.getPrimaryMonetaryDetails() != null ? loyaltyRewardsDetails.getPrimaryMonetaryDetails().getAmount() : null;
        if (amount == null) {
            amount = loyaltyRewardsDetails.getSecondaryMonetaryDetails() != null ? loyaltyRewardsDetails.getSecondaryMonetaryDetails().getAmount() : null;
        }
        // Neither monetary detail had an amount, so the reward value becomes 0.
        if(amount == null){
            amount = 0.0D;
        }

        String description = loyaltyRewardsDetails.getPrimaryMonetaryDetails() != null ? loyaltyRewardsDetails.getPrimaryMonetaryDetails().getDescription() : null;

        String lastDescription;
        // An empty description counts as missing, so the next source is tried.
        if (description == null || description.length() == 0) {
            description = null;
        }
        if (description == null) {
            if (loyaltyRewardsDetails.getSecondaryMonetaryDetails() != null) {
                description = loyaltyRewardsDetails.getSecondaryMonetaryDetails().getDescription();
            } else {
                description = null;
            }

            if (description == null || description.length() == 0) {
                description = null;
            }
            if (description == null) {
                if (loyaltyRewardsDetails.getPrimaryReservationOrShippingDetails() != null) {
                    description = loyaltyRewardsDetails.getPrimaryReservationOrShippingDetails().getDescription();
                }
                else {
                    description = null;
                }

                if (description == null || description.length() == 0) {
                    description = null;
                }
                if (description == null) {
                    lastDescription = loyaltyRewardsDetails.getSecondaryReservationOrShippingDetails() != null ? loyaltyRewardsDetails.getSecondaryReservationOrShippingDetails().getDescription() : null;
                    // The last fallback is "" rather than null, so the returned description is
                    // never null.
                    description = (lastDescription != null && !lastDescription.isEmpty()) ? lastDescription : "";
                }
            }
        }

        // The cast truncates toward zero: 12.99 gives 12 and -0.5 gives 0. Values past the int
        // range clamp to Integer.MAX_VALUE or MIN_VALUE, and NaN gives 0.
        int value = (int) amount.doubleValue();
        LoyaltyRewardType type = loyaltyRewardsDetails.getRewardType();
        String rewardId = loyaltyRewardsDetails.getRewardId();
        String title1 = loyaltyRewardsDetails.getTitle();
        String from = title1 == null ? "" : title1;
        // Null offer details or a null label both give an empty label.
        if (loyaltyRewardsDetails.getOfferDetails() == null || (offerDetails = loyaltyRewardsDetails.getOfferDetails()) == null || (offerLabel = offerDetails.getLabel()) == null)
            offerLabel = "";
        return new LoyaltyReward(from, value, description, true, type, rewardId, offerLabel);
    }

    public void trackRewardDetailsScreen() {
        // The breadcrumb runs account, status, reward wallet, in that order.
        TealiumScreen screen = new TealiumScreen(TealiumPageName.STATUS_REWARD_DETAILS, null, new String[]{TealiumPageName.ACCOUNT.getValue(), TealiumPageName.STATUS.getValue(), TealiumPageName.REWARD_WALLET.getValue()}, null, TealiumPageType.ACCOUNT, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 67108842, null);
        Analytics.Companion.trackScreen$default(Analytics.Companion, screen, null, 2, null);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
