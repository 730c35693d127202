/*
 * Drives the loyalty status screen. It maps the account's status flow into a summary and an offer
 * list, fetches the rewards wallet on demand, and sends the screen view and offer clicks to
 * Tealium. init collects the profile flow in viewModelScope. Mapping reads the profile's guest
 * flag at the moment each status arrives, so the summary follows whatever profile value is current
 * then.
 */
package com.vallario.app.viewModels.loyalty

import accountrepository.AccountProfileRepository
import analytics.TealiumTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appconfig.AppConstant
import com.vallario.core.model.loyalty.LoyaltyStatusData
import com.vallario.core.model.loyalty.Summary
import com.vallario.core.model.util.buildOffers
import com.vallario.core.model.util.buildSummary
import com.vallario.coreandroid.models.TealiumEvent
import com.vallario.coreandroid.models.TealiumEventAction
import com.vallario.coreandroid.models.TealiumEventCategory
import com.vallario.coreandroid.models.TealiumEventName
import com.vallario.coreandroid.models.TealiumPageName
import com.vallario.coreandroid.models.TealiumPageType
import com.vallario.coreandroid.models.TealiumScreen
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import loyaltyrepository.LoyaltyAccountRepository
import loyaltyrepository.RewardsWalletRepository
import loyaltyresult.LoyaltyResult

class LoyaltyStatusViewModel(
    private val loyaltyAccountRepository: LoyaltyAccountRepository,
    private val rewardsWalletRepository: RewardsWalletRepository,
    private val accountProfileRepository: AccountProfileRepository,
    appConstant: AppConstant
) : ViewModel() {

    private val appConstantValue: String = appConstant.loyaltyStatusConstant()

    init {
        viewModelScope.launch {
            accountProfileRepository.profileFlow().collect()
        }
    }

    /**
     * mapLatest cancels the mapping of an earlier status if a newer one arrives first. A Success
     * value becomes Success(Pair(summary, offers)), while any other result is passed on as it is.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun observeStatus(): Flow<LoyaltyResult<*>> = loyaltyAccountRepository.statusFlow().mapLatest { result ->
        when (result) {
            is LoyaltyResult.Success -> LoyaltyResult.Success(mapStatusData(result.value))
            else -> result
        }
    }
    suspend fun fetchRewardsWallet() = rewardsWalletRepository.fetch()

    fun getAppConstantValue(): String = appConstantValue

    /**
     * The summary depends on the current profile state's guest flag, while the offers are built
     * only from data.offers.
     */
    private fun mapStatusData(data: LoyaltyStatusData): Pair<Summary, List<*>> {
        val summary = buildSummary(data, accountProfileRepository.profileState().value.isGuest)
        val offers = buildOffers(data.offers)
        return Pair(summary, offers)
    }

    fun trackStatusScreen() {
        // This screen is built from the page constant, unlike the status card screen's composed
        // name. Its pageName is overwritten only when resolvedPageName is non-null.
        val screen = TealiumScreen(
            page = TealiumPageName.STATUS,
            pageHierarchy = arrayOf(TealiumPageName.ACCOUNT.label, TealiumPageName.STATUS.label),
            pageType = TealiumPageType.ACCOUNT
        )
        // Copy the resolved page name onto the screen before tracking
        screen.resolvedPageName?.let { screen.pageName = it }

        TealiumTracker.trackScreen(screen)
    }

    fun trackOfferClick(offerTitle: String) {
        // The click is filed under the MORE screen and the STATUS category, and the offer title is
        // its only varying field.
        val event = TealiumEvent(
            eventName = TealiumEventName.REWARD_CATALOG,
            eventAction = TealiumEventAction.CLICK,
            eventCategory = TealiumEventCategory.STATUS,
            eventLabel = offerTitle,
            screenName = TealiumPageName.MORE
        )
        TealiumTracker.trackEvent(event)
    }

}
