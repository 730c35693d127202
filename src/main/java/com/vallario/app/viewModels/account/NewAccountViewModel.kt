/*
 * Backs an account screen by combining profile, loyalty, authorization and partner repositories
 * with site constants, session data and analytics. On creation it starts loading the profile, and
 * accountFlow exposes the repository's account StateFlow, which the birthdate helpers and the
 * loyalty summary read. Loyalty status is offered in two ways. fetchLoyaltyStatus turns each
 * successful status into a summary and reward-item pair. observeLoyaltyStatus replaces each
 * success with the result of a fresh authorization call.
 */
package com.vallario.app.viewModels.account

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.JdApplication
import auth.AuthStateManager
import authorization.AuthorizationRepository
import com.vallario.core.common.data.Session
import com.vallario.core.common.data.auth.AuthorizationState
import com.vallario.core.model.account.Account
import com.vallario.core.model.loyalty.LoyaltyStatusData
import com.vallario.core.model.loyalty.Summary
import com.vallario.core.model.util.toLoyaltySummary
import com.vallario.core.model.util.toRewardItems
import com.vallario.coreandroid.models.TealiumNav
import com.vallario.coreandroid.models.TealiumPageName
import com.vallario.coreandroid.models.TealiumPageType
import com.vallario.coreandroid.models.TealiumScreen
import config.AppConfig
import constants.AppConstant
import formatting.DateFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import loyalty.LoyaltyAccountRepository
import partners.LoyaltyPartnersRepository
import profile.AccountProfileRepository
import resource.Resource
import result.AuthorizationResult
import java.util.Date

class NewAccountViewModel(
    private val loyaltyAccountRepository: LoyaltyAccountRepository,
    private val accountProfileRepository: AccountProfileRepository,
    private val authorizationRepository: AuthorizationRepository,
    private val loyaltyPartnersRepository: LoyaltyPartnersRepository,
    appConstant: AppConstant,
    authStateManager: AuthStateManager,
    jdApplication: JdApplication,
) : ViewModel() {

    private val appConfig: AppConfig = jdApplication.appConfig

    val accountFlow: StateFlow<Account> = accountProfileRepository.account

    val siteName: String = appConstant.siteName

    val siteCode: String = appConstant.siteCode

    val languageCode: String = appConstant.languageCode

    val dateFormat: String = appConstant.dateFormat

    val currencyCode: String = appConstant.currencyCode

    val authStateFlow: Session = authStateManager.session

    private val authorizationState: AuthorizationState = authStateManager.authorizationState

    val sessionFlow = authStateManager.sessionState

    /**
     * Read once when the view model is built, so a later login or logout does not change this
     * value.
     */
    private val isUserLoggedIn: Boolean = authStateManager.authorizationState.isLoggedIn

    /**
     * Taken from the session timestamp at construction time; the formatter below keeps this date
     * even if the session changes later.
     */
    private val date = Date(authStateFlow.timestamp.time)
    val dateFormatter: DateFormatter = DateFormatter(8, 13, "MM/dd/yyyy", date)

    init {
        viewModelScope.launch {
            // Collecting with no collector runs the load to completion and discards every emitted
            // value, so only the load's side effects matter here.
            fetchAccountProfile().collect()
        }
    }

    /**
     * Reads accountFlow.value at call time, so the summary uses whatever first name the account
     * holds then; if the profile has not loaded yet, the summary is built from that earlier value.
     */
    private fun LoyaltyStatusData.transform(): Pair<Summary, List<*>> {
        val summary: Summary = toLoyaltySummary(this, accountFlow.value.firstName)
        val next = toRewardItems(this.rewards)
        return Pair(summary, next)
    }

    suspend fun observeLoyaltyStatus(): Flow<Resource<*>> {
        val state = loyaltyAccountRepository.observeStatus()

        // Cold wrapper: nothing runs until it is collected, and each collection collects the
        // repository's status flow again.
        return LoyaltyFlow(state, this)
    }

    // Re-checks authorization whenever the upstream reports success; other states pass through.
    private class LoyaltyFlow(
        private val upstream: Flow<Resource<*>>,
        private val model: NewAccountViewModel,
    ) : Flow<Resource<*>> {
        override suspend fun collect(collector: FlowCollector<Resource<*>>) {
            upstream.collect(LoyaltyFlowCollector(collector, model))
        }

        private class LoyaltyFlowCollector(
            private val downstream: FlowCollector<Resource<*>>,
            private val model: NewAccountViewModel,
        ) : FlowCollector<Resource<*>> {
            /**
             * A Success becomes Success(true) or Error("") depending on authorize(). Loading and
             * Error are forwarded unchanged. The when has no else branch, so it compiles only if
             * these cases cover every Resource subtype.
             */
            override suspend fun emit(value: Resource<*>) {
                val mapped = when (value) {
                    is Resource.Success -> model.fetchAuthorization()
                    is Resource.Loading, is Resource.Error -> value
                }

                // Called after fetchAuthorization returns in the upstream's emitting coroutine, so
                // a slow authorization holds back the next status emission.
                downstream.emit(mapped)
            }
        }
    }

    /**
     * Any result other than AuthorizationResult.Success maps to an error with an empty message, so
     * callers cannot tell failure kinds apart.
     */
    suspend fun fetchAuthorization(): Resource<*> {
        return when (authorizationRepository.authorize()) {
            is AuthorizationResult.Success -> Resource.Success(true)
            else -> Resource.Error("")
        }
    }

    fun observeBirthdateUpdate(birthdate: Instant) = accountProfileRepository.updateBirthdate(birthdate)

    private fun trackScreenView() {
        val pageName = TealiumPageName.ACCOUNT
        val screen = TealiumScreen(
            pageName = pageName,
            nav = TealiumNav(pageName, pageName, pageName),
            pageType = TealiumPageType.CATEGORY,
        )
        AnalyticsTracker.trackView(screen)
    }

    fun trackPageView() {
        trackScreenView()
    }

    fun refreshAppConfig() {
        appConfig.refresh()
    }

    fun getAppVersionName(): String = appConfig.versionName

    // partners
    suspend fun fetchPartners() = loyaltyPartnersRepository.loadPartners().collect()
    /**
     * Like fetchPartners, this suspends until the loader flow completes and drops its values.
     */
    suspend fun fetchPartnerDetails() = loyaltyPartnersRepository.loadPartnerDetails().collect()

    // profile
    suspend fun fetchAccountProfile() = accountProfileRepository.loadProfile()

    fun hasNoBirthdate(): Boolean = accountFlow.value.birthdate == null

    /**
     * Falls back to the current instant when no birthdate is stored; call hasNoBirthdate first to
     * tell a real date from this default.
     */
    fun getBirthdate(): Instant {
        return accountFlow.value.birthdate ?: Clock.System.now()
    }

    /**
     * A success's data is replaced by the transform pair, for example Success(status) becomes
     * Success(summary to rewardItems). Loading and Error pass through untouched. mapLatest cancels
     * an unfinished mapping if a newer state arrives.
     */
    suspend fun fetchLoyaltyStatus() = loyaltyAccountRepository.fetchStatus().mapLatest { state ->
        when (state) {
            is Resource.Success -> Resource.Success(state.data.transform())

            is Resource.Loading,
            is Resource.Error,
                -> state
        }
    }
}
