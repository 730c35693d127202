/*
 * Backs an account and loyalty screen by exposing account, session and configuration values and
 * turning repository flows into screen states. The loyalty repository's status stream feeds two
 * pipelines: one turns a success into a summary and history pair, the other replaces a success
 * with the outcome of a token fetch, and both pass errors and loading states through unchanged.
 * Creating the view model at once starts collecting orders in viewModelScope, so its repositories
 * must be usable before construction. Analytics are sent only when trackAccountView is called.
 */
package app.account

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account3.AccountRepository
import app.auth2.AuthRepository as AuthorizationRepository
import app.auth3.AuthRepository
import app.loyalty.LoyaltyAccountRepository
import app.modules.ModuleRegistry
import app.loyalty.LoyaltyPartnersRepository
import app.state.RedeemState
import app.settings.AppConstant
import app.tls.TokenResult
import app.validation.DateMaskFormatter
import com.vallario.core.model.loyalty.History
import com.vallario.core.model.loyalty.LoyaltyStatusData
import com.vallario.core.model.loyalty.Summary
import com.vallario.core.model.util.toHistoryList
import com.vallario.core.model.util.toSummary
import com.vallario.coreandroid.models.TealiumNav
import com.vallario.coreandroid.models.TealiumPageName
import com.vallario.coreandroid.models.TealiumPageType
import com.vallario.coreandroid.models.TealiumScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import java.util.Date

class LoyaltyViewModel2(
    private val loyaltyAccountRepository: LoyaltyAccountRepository,
    private val accountProfileRepository: AccountRepository,
    private val authorizationRepository: AuthorizationRepository,
    private val loyaltyPartnersRepository: LoyaltyPartnersRepository,
    appConstant: AppConstant,
    private val authStateManager: AuthRepository,
    jdApplication: ModuleRegistry
) : ViewModel() {
    private val analyticsTracker = jdApplication.accountModule

    val accountFlow = accountProfileRepository.getStore()

    val partnersBaseUrl = appConstant.partnersBaseUrl
    val platformName = appConstant.platformName
    val brandName = appConstant.brandName
    val clientId = appConstant.clientId
    val localeCode = appConstant.localeCode

    private val authorizationState = authStateManager.getAuthState()
    val session = authStateManager.getSession()
    private val isLoggedIn = authStateManager.getAuthState().hasAccessToken()
    private val birthdateValue = Date(session.expirationDate.time)
    val authStateFlow = authStateManager.getAuthStateFlow().filterNotNull()
    /**
     * A textLength of 8 matches the digits of the MM/dd/yyyy mask (2 + 2 + 4) once the separators
     * are left out.
     */
    val dateFormatter =  DateMaskFormatter(
        textLength = 8,
        spaceFromStart = 13,
        mask = "MM/dd/yyyy",
        date =  birthdateValue
    )

   /**
    * As a getter, this asks the account module for a fresh summary on every read instead of
    * caching one.
    */
   val currentCountry get() = analyticsTracker.getSummary()

    /**
     * Falls back to the current moment when no birth date is stored, the same case in which
     * hasNoBirthdate returns true.
     */
    val birthdate: Instant
        get() = accountFlow.value.birthDate ?: Clock.System.now()

    init {
        // Initiating UserOrders list
        viewModelScope.launch {
            // Collecting with no action runs the orders flow only for its side effects, and
            // viewModelScope cancels it when the view model is cleared.
            getOrders().collect()
        }
    }

    private fun trackAccountScreen() {
        val pageName = TealiumPageName.ACCOUNT
        val screen = TealiumScreen(
            pageName = pageName,
            nav = TealiumNav(pageName, pageName, pageName),
            pageType = TealiumPageType.CATEGORY
        )
        Analytics.trackScreen(screen)
    }

    fun trackAccountView() {
        trackAccountScreen()
    }

    /**
     * The user name is read from the account state at mapping time, so a later name change reaches
     * the summary only on the next status emission.
     */
    private fun mapToUiState(data: LoyaltyStatusData): Pair<Summary, List<History>> {
        val userName = accountFlow.value.fullName

        val summary = data.toSummary(userName)
        val history = data.loyaltyHistory.toHistoryList()

        return Pair(summary, history)
    }

    fun clearTracking(){
        analyticsTracker.clear()
    }


    /**
     * Each success emission triggers a new token fetch, so repeated successes mean repeated
     * network requests and repeated saves of the token.
     */
    suspend fun observeLoyaltyAccount(): Flow<RedeemState<Boolean>> =
        loyaltyAccountRepository
            .status
            .map { state ->
                when (state) {
                    is RedeemState.Success -> {
                            verifyAuthorization()
                    }

                    is RedeemState.Error,
                    is RedeemState.Loading -> {
                        state
                    }
                }
            }

    /**
     * Suspends the caller until the partner flow completes and throws its values away, so callers
     * must launch this in a coroutine.
     */
    suspend fun loadPartners() {
        loyaltyPartnersRepository.partnerListFlow.collect()
    }

    suspend fun syncPartners() {
        loyaltyPartnersRepository.partnerStatusFlow.collect()
    }

    suspend fun observeLoyaltyStatus(): Flow<RedeemState<Pair<Summary, List<History>>>> =
        loyaltyAccountRepository
            .status
            .mapLatest { state ->
                when (state) {
                    is RedeemState.Success -> {
                        // The cast throws a ClassCastException if a success carries anything other
                        // than LoyaltyStatusData, and mapLatest drops the mapping of an older
                        // value once a newer one arrives.
                        RedeemState.Success(mapToUiState(state.value as LoyaltyStatusData))
                    }

                    is RedeemState.Error,
                    is RedeemState.Loading -> {
                        state
                    }
                }
            }

    /**
     * Passes the given instant to getOrdersSince and returns its result unchanged.
     */
    fun updateBirthdate(birthdate: Instant) =
        accountProfileRepository.getOrdersSince(birthdate)

    suspend fun verifyAuthorization(): RedeemState<Boolean> {
        val token =  authorizationRepository.fetchToken()
        // The token is saved before its type is checked, so a failed fetch is stored too.
        authStateManager.saveAuthData(token)
        // Only TokenResult.Success counts as authorized, and every other result becomes an Error
        // with an empty message.
        return if (token is TokenResult.Success<*>){
            RedeemState.Success(true)
        } else{
            RedeemState.Error("")
        }
    }

    suspend fun getOrders() = accountProfileRepository.getOrders()

    fun hasNoBirthdate(): Boolean{
        return accountFlow.value.birthDate == null
    }
}
