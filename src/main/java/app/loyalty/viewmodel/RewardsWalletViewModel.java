/*
 * ViewModel for the rewards wallet: it reads the reward argument from saved state, fetches wallet
 * data through RewardsWalletRepository, maps reward details into LoyaltyReward objects and reports
 * the reward details screen to analytics. It keeps no state beyond its two injected collaborators,
 * so its methods can be called in any order. isRedeemable and toLoyaltyReward read only their
 * arguments.
 */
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
        // SavedStateHandle.get returns null for a missing key; the cast throws ClassCastException
        // if a non-String was stored under it.
        String rewardParam = (String) savedStateHandle.get("extra_param_reward");
        return rewardParam != null ? rewardParam : "";
    }

    public Object fetchWallet(String rewardId, Continuation continuation) {
        return this.rewardsWalletRepository.fetchWallet(rewardId, continuation);
    }

    public boolean isRedeemable(LoyaltyRewardType rewardType) {
        // A null rewardType throws NullPointerException at the switch. Only the three listed types
        // are not redeemable; every other constant falls to default and counts as redeemable.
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
     * Builds a LoyaltyReward from the details. Amount comes from the event monetary details, then
     * the forced monetary ones, else 0. The description is the reward's own, else ""; the title
     * is the offer's, else "". The reward id stands as the barcode; the expiry date is the reward's, else "".
     */
    public LoyaltyReward toLoyaltyReward(LoyaltyRewardsDetails loyaltyRewardsDetails) {
        // Precondition: getOnEventMonetaryRewardDetails must not return null, and
        // getOnForcedMonetaryRewardDetails must not either when the event amount is null, since
        // both are dereferenced unchecked; only the amounts are null-checked.
        Double amount = loyaltyRewardsDetails.getOnEventMonetaryRewardDetails().getAmount();
        if (amount == null) {
            amount = loyaltyRewardsDetails.getOnForcedMonetaryRewardDetails().getAmount();
        }
        if(amount == null){
            amount = 0.0D;
        }

        String description = loyaltyRewardsDetails.getDescription();
        if (description == null) {
            description = "";
        }

        // The narrowing cast truncates toward zero: 12.9 gives 12 and -3.7 gives -3; NaN gives 0
        // and values beyond int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
        int value = (int) amount.doubleValue();
        LoyaltyRewardType type = loyaltyRewardsDetails.getRewardType();
        String rewardId = loyaltyRewardsDetails.getRewardId();
        LoyaltyOfferDetails offerDetails = loyaltyRewardsDetails.getOfferDetails();
        String title1 = offerDetails != null ? offerDetails.getTitle() : null;
        String from = title1 == null ? "" : title1;
        String expiryDate = loyaltyRewardsDetails.getExpirationDate() == null ? "" : loyaltyRewardsDetails.getExpirationDate();
        // The fourth argument is the constant true for every reward; the type is passed on
        // unchecked, unlike the string fields, which are all defaulted.
        return new LoyaltyReward(from, value, description, true, type, rewardId == null ? "" : rewardId, expiryDate);
    }

    public void trackRewardDetailsScreen() {
        // Hierarchy is account, status, reward wallet; the page name goes in as the enum in the
        // first slot while the last string slot stays null.
        TealiumScreen screen = new TealiumScreen(TealiumPageName.STATUS_REWARD_DETAILS, null, TealiumPageType.ACCOUNT, new String[]{TealiumPageName.ACCOUNT.getValue(), TealiumPageName.STATUS.getValue(), TealiumPageName.REWARD_WALLET.getValue()}, null);
        Analytics.Companion.trackScreen(screen);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
