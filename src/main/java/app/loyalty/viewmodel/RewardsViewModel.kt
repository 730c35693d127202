/*
 * Turns the loyalty status stream into a rewards summary paired with a history list, passes wallet
 * fetching through to its repository, and reports screen views and offer clicks to analytics.
 * Successful status data is split into a summary that uses the account holder's current full name
 * and a list converted from the loyalty history. Error and Loading states pass through untouched.
 * When the view model is built, it collects the account orders flow in viewModelScope only to keep
 * it running.
 */
package app.loyalty.viewmodel

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account3.AccountRepository
import app.loyalty.LoyaltyAccountRepository
import loyalty.RewardsWalletRepository
import app.settings.AppConstant
import app.state.RedeemState
import com.vallario.core.model.loyalty.History
import com.vallario.core.model.loyalty.LoyaltyStatusData
import com.vallario.core.model.loyalty.Summary
import com.vallario.core.model.util.toHistoryList
import com.vallario.core.model.util.toSummary
import com.vallario.coreandroid.models.TealiumEvent
import com.vallario.coreandroid.models.TealiumEventAction
import com.vallario.coreandroid.models.TealiumEventCategory
import com.vallario.coreandroid.models.TealiumEventName
import com.vallario.coreandroid.models.TealiumPageName
import com.vallario.coreandroid.models.TealiumPageType
import com.vallario.coreandroid.models.TealiumScreen
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class RewardsViewModel(
    private val loyaltyAccountRepository: LoyaltyAccountRepository,
    private val rewardsWalletRepository: RewardsWalletRepository,
    private val accountProfileRepository: AccountRepository,
    appConstant: AppConstant,
) : ViewModel() {

    val appConstantValue = appConstant.rewardsValue

    init {
        viewModelScope.launch {
            // The collected values are discarded; the collection is cancelled with viewModelScope.
            accountProfileRepository.orders.collect()
        }
    }

    /**
     * The name comes from the account store at call time, so a summary reflects whichever profile
     * is loaded when the success arrives.
     */
    private fun getRewardsSummary(state: LoyaltyStatusData): Pair<Summary, List<History>> {
        val summary = state.toSummary(accountProfileRepository.store.value.fullName)
        val history = state.loyaltyHistory.toHistoryList()
        return Pair(summary, history)
    }

    /**
     * mapLatest cancels an unfinished mapping when a newer status is emitted, so only the latest
     * success is turned into a summary pair.
     */
    suspend fun observeStatus() = loyaltyAccountRepository.status.mapLatest { state ->
        when (state) {
            is RedeemState.Error -> state
            is RedeemState.Loading -> state
            is RedeemState.Success -> {
                RedeemState.Success(getRewardsSummary(state.data))
            }
        }
    }

    /**
     * Delegates directly and returns whatever the wallet repository produces, with no state
     * mapping.
     */
    suspend fun fetchRewardsWallet() = rewardsWalletRepository.fetchWallet()



      /**
       * Passes the STATUS page name as the enum itself, with a two-level structure of the account
       * and status values.
       */
      fun trackStatusScreen() {
        val screen = TealiumScreen(
                pageName = TealiumPageName.STATUS,
                pageType = TealiumPageType.ACCOUNT,
                structure = arrayOf(TealiumPageName.ACCOUNT.value,TealiumPageName.STATUS.value)
            )
        Analytics.trackScreen(screen)
    }

    /**
     * The event label is the offer title as given; the screen name is the MORE value regardless of
     * which screen shows the offer.
     */
    fun trackOfferClick(offerTitle:String)
    {
        Analytics.trackEvent(TealiumEvent(
            eventName = TealiumEventName.REWARD_CATALOG,
            action = TealiumEventAction.CLICK,
            category = TealiumEventCategory.STATUS,
            label = offerTitle,
            screenName = TealiumPageName.MORE.value
        ))
    }
}
