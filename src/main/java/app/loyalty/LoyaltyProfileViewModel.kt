/*
 * Backs a loyalty profile screen by exposing the loyalty status stream, in which each successful
 * LoyaltyStatusData becomes a summary carrying the stored account's full name while other states
 * pass through unchanged. The auth state and session are each read once, at construction, and the
 * session's expiration date seeds the birth-date input formatter. From creation until
 * viewModelScope is cancelled, the account repository's orders flow is kept collected.
 * createAuthFlow links the two repositories: every successful status emission starts a token
 * fetch, whose result is saved and then reported.
 */
package app.loyalty

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account3.AccountRepository
import app.auth3.AuthRepository
import app.auth2.AuthRepository as AuthorizationRepository
import app.validation.DateMaskFormatter
import app.loyalty.LoyaltyAccountRepository
import app.settings.AppConstant
import app.state.RedeemState
import app.tls.TokenResult
import com.vallario.core.common.data.auth.AuthorizationState
import com.vallario.core.model.loyalty.LoyaltyStatusData
import com.vallario.core.model.util.toSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import java.util.Date

class LoyaltyProfileViewModel(
    private val loyaltyAccountRepository: LoyaltyAccountRepository,
    private val accountProfileRepository: AccountRepository,
    private val authorizationRepository: AuthorizationRepository,
    private val authStateManager: AuthRepository,
    appConstant: AppConstant
) : ViewModel() {
    companion object {
        private const val DOB_FORMAT = "MM/dd/yyyy"
    }

    /**
     * Read through .value on each access, so full name and birth date reflect the store's latest
     * state, not a copy.
     */
    private val account = accountProfileRepository.store
    val appConstantValue: String = appConstant.appConstantValue
    private val authState = authStateManager.getAuthState()
    private val session = authStateManager.getSession()
    private val isLoggedIn: Boolean = authStateManager.getAuthState().hasAccessToken()
    /**
     * A new Date built from the session's expiration time, fixed for this view model's lifetime.
     */
    val createdDate = Date(session.expirationDate.time)

    /**
     * Parses input against the MM/dd/yyyy pattern with the session-derived date above.
     */
    val birthdateFormatter = DateMaskFormatter(8, 13, DOB_FORMAT, createdDate)

    init {
        viewModelScope.launch {
            // collect() with no action only keeps the orders flow active; emissions are discarded.
            accountSummarySharedFlow().collect()
        }
    }

    /**
     * Drops null emissions so collectors receive only actual authorization states.
     */
    fun getAuthorizationFlow(): Flow<AuthorizationState> = authStateManager.getAuthStateFlow().filterNotNull()

    private fun accountSummarySharedFlow() = accountProfileRepository.orders

    /**
     * A Success must carry LoyaltyStatusData or the cast throws; mapLatest cancels an unfinished
     * transform when a newer status arrives.
     */
    fun loadLoyaltyStatus(): Flow<RedeemState<Any>> = loyaltyAccountRepository.status.mapLatest { status ->
        when (status) {
            is RedeemState.Success -> RedeemState.Success((status.data as LoyaltyStatusData).toSummary(account.value.fullName))
            else -> status
        }
    }

    /**
     * Uses map, not mapLatest, so each successful status waits for its own token fetch before the
     * next emission is handled.
     */
    suspend fun createAuthFlow(): Flow<RedeemState<Any>> =
        loyaltyAccountRepository.status.map { authState ->
            when (authState) {
                is RedeemState.Success -> triggerAuthCheck()
                else -> authState
            }
        }

    suspend fun triggerAuthCheck(): RedeemState<Any> {
        val tokenResult = authorizationRepository.fetchToken()
        // The token result is saved before its outcome is checked, so failed fetches are stored
        // too.
        authStateManager.saveAuthData(tokenResult)
        if (tokenResult is TokenResult.Success<*>) {
            return RedeemState.Success(true)
        }
        return RedeemState.Error("")
    }

    fun loadAccountByBirthdate(birthdate: Instant) =
        accountProfileRepository.getOrdersSince(birthdate)

    fun isBirthdateMissing(): Boolean = account.value.birthDate == null

    /**
     * Falls back to the current time when no birth date is stored. Check isBirthdateMissing to
     * tell the two cases apart.
     */
    val birthdate: Instant get() = account.value.birthDate ?: Clock.System.now()
}
