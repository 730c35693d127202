/*
 * Supplies partner, status and profile data to a status card screen and reports that screen to
 * Tealium. The partner flows and status data come from a repository call each time they are
 * requested, while the profile state is taken once at construction.
 */
package com.vallario.app.viewModels.loyalty

import accountrepository.AccountProfileRepository
import analytics.TealiumTracker
import androidx.lifecycle.ViewModel
import com.vallario.core.model.loyalty.LoyaltyStatusData
import com.vallario.coreandroid.models.TealiumPageName
import com.vallario.coreandroid.models.TealiumPageType
import com.vallario.coreandroid.models.TealiumScreen
import loyaltyrepository.LoyaltyAccountRepository
import partnersrepository.LoyaltyPartnersRepository

class LoyaltyStatusCardViewModel(
    private val loyaltyAccountRepository: LoyaltyAccountRepository,
    accountProfileRepository: AccountProfileRepository,
    private val loyaltyPartnersRepository: LoyaltyPartnersRepository
): ViewModel() {

    fun getPartnersFlow() = loyaltyPartnersRepository.partners()

    fun getPartnerSummaryFlow() = loyaltyPartnersRepository.summaries()


    /**
     * Taken once when the view model is built, so profileState is called a single time for each
     * instance.
     */
    val accountProfileState = accountProfileRepository.profileState()

    fun getStatusData(): LoyaltyStatusData = loyaltyAccountRepository.statusData()

    fun trackStatusCardScreen() {
        // The page name joins the account and status-card labels with a colon. The hierarchy puts
        // the status label between them, so it has three levels while the name has two.
        val screen = TealiumScreen(
            pageName = "${TealiumPageName.ACCOUNT.label}:${TealiumPageName.STATUS_CARD.label}",
            pageHierarchy = arrayOf(
                TealiumPageName.ACCOUNT.label,
                TealiumPageName.STATUS.label,
                TealiumPageName.STATUS_CARD.label
            ),
            pageType = TealiumPageType.ACCOUNT
        )

        TealiumTracker.trackScreen(screen)
    }
}
