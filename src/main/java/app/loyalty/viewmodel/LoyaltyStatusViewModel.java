/*
 * ViewModel behind the loyalty status screen that exposes data from three repositories and reports
 * a screen view to analytics. Partner cards and partner benefits are flows handed straight through
 * from the partners repository on each call, and the status data is fetched from the loyalty
 * account repository on each getStatusData call. The profile is the StateFlow taken from the
 * account repository once at construction. trackStatusScreen builds a screen event from fixed page
 * names and sends it through Analytics.Companion.
 */
package app.loyalty.viewmodel;

import androidx.lifecycle.ViewModel;

import app.account3.AccountRepository;
import com.vallario.core.model.account.Account;

import com.vallario.core.model.loyalty.LoyaltyStatusData;
import com.vallario.coreandroid.models.TealiumPageName;
import com.vallario.coreandroid.models.TealiumPageType;
import com.vallario.coreandroid.models.TealiumScreen;

import analytics.Analytics;

import app.loyalty.LoyaltyAccountRepository;

import app.loyalty.LoyaltyPartnersRepository;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public final class LoyaltyStatusViewModel extends ViewModel {

    private final LoyaltyAccountRepository loyaltyAccountRepository;
    private final LoyaltyPartnersRepository loyaltyPartnersRepository;
    /**
     * Taken once in the constructor, so every getProfile call returns the same StateFlow instance.
     */
    private final StateFlow<Account> profile;

    public LoyaltyStatusViewModel(LoyaltyAccountRepository loyaltyAccountRepository, AccountRepository accountProfileRepository, LoyaltyPartnersRepository loyaltyPartnersRepository) {
        this.loyaltyAccountRepository = loyaltyAccountRepository;
        this.loyaltyPartnersRepository = loyaltyPartnersRepository;
        this.profile = accountProfileRepository.getStore();
    }

    public Flow getPartnerCards() {
        return this.loyaltyPartnersRepository.getPartnerStatusFlow();
    }

    public Flow getPartnerBenefits() {
        return this.loyaltyPartnersRepository.getPartnerListFlow();
    }

    public StateFlow<Account> getProfile() {
        return this.profile;
    }

    public LoyaltyStatusData getStatusData() {
        return this.loyaltyAccountRepository.getLoyaltyStatusData();
    }

    public void trackStatusScreen() {
        // Hierarchy of the screen, filled below in the order account, status, status card.
        String[] pageNames = new String[3];
        TealiumPageName account = TealiumPageName.ACCOUNT;
        String accountName = account.getValue();
        TealiumPageName statusCard = TealiumPageName.STATUS_CARD;
        // Joins the account and status card values with a colon, so values A and B give "A:B"; the
        // status segment appears only in the hierarchy array.
        String pageName = accountName + ":" + statusCard.getValue();
        pageNames[0] = account.getValue();
        pageNames[1] = TealiumPageName.STATUS.getValue();
        pageNames[2] = statusCard.getValue();
        TealiumPageType type = TealiumPageType.ACCOUNT;
        // The first two arguments stay null here and the joined string goes in the last slot,
        // whereas RewardsWalletViewModel passes a TealiumPageName first and leaves the last slot
        // null.
        TealiumScreen screen = new TealiumScreen(null, null, type, pageNames, pageName);
        Analytics.Companion.trackScreen(screen);
    }
}
