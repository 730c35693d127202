package app.loyalty

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account3.AccountProfileRepository
import app.auth3.AuthRepository
import app.authorization3.AuthorizationRepository
import app.format.DateMaskFormatter
import app.loyalty3.LoyaltyAccountRepository
import app.settings.AppConstant
import app.state3.RedeemState
import app.tls.TokenResult
import com.vallario.core.common.data.auth.AuthorizationState
import com.vallario.core.model.loyalty.LoyaltyStatusData
import com.vallario.core.model.util.mapUiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import java.util.Date

class LoyaltyProfileViewModel(
    private val loyaltyAccountRepository: LoyaltyAccountRepository,
    private val accountProfileRepository: AccountProfileRepository,
    private val authorizationRepository: AuthorizationRepository,
    private val authStateManager: AuthRepository,
    appConstant: AppConstant
) : ViewModel() {
    companion object {
        private const val DOB_FORMAT = "MM/dd/yyyy"
    }

    private val account = accountProfileRepository.store
    val appCode: String = appConstant.appConstantValue
    private val authState = authStateManager.authState
    private val session = authStateManager.session
    /**
     * Read once at construction and never refreshed afterwards.
     */
    private val isLoggedIn: Boolean = authStateManager.authState.hasAccessToken()
    /**
     * Taken once from the session's expiration date when the view model is created.
     */
    val dob = Date(session.expirationDate.time)

    val dobFormatter = DateMaskFormatter(8, 13, DOB_FORMAT, dob)

    init {
        // An empty collect keeps the orders flow active until viewModelScope is cancelled.
        viewModelScope.launch {
            accountSummarySharedFlow().collect()
        }
    }

    val loginManagerState: StateFlow<AuthorizationState> = authStateManager.authStateFlow

    private fun accountSummarySharedFlow() = accountProfileRepository.orders

    /**
     * mapLatest drops the mapping of an older status when a newer one arrives. Success data must
     * be LoyaltyStatusData or the cast throws.
     */
    fun loadLoyaltyStatus(): Flow<RedeemState<Any>> = loyaltyAccountRepository.loyaltyStatusFlow.mapLatest { status ->
        when (status) {
            is RedeemState.Success -> RedeemState.Success((status.data as LoyaltyStatusData).mapUiData(account.value.fullName))
            else -> status
        }
    }

    /**
     * Every success triggers a new token retrieval. Other states pass through unchanged.
     */
    suspend fun observeAuthState(): Flow<RedeemState<Any>> =
        loyaltyAccountRepository.statusFlow.map { authState ->
            when (authState) {
                is RedeemState.Success -> triggerAuthCheck()
                else -> authState
            }
        }

    suspend fun triggerAuthCheck(): RedeemState<Any> {
        val tokenResult = authorizationRepository.retrieveToken()
        // The login manager gets the token result even when retrieval failed.
        authStateManager.loginManager(tokenResult)
        if (tokenResult is TokenResult.Success) {
            return RedeemState.Success(true)
        }
        return RedeemState.Error("")
    }

    fun fetchAccountSummarySinceDate(birthdate: Instant) =
        accountProfileRepository.fetchAccountSummarySinceDate(birthdate)

    fun isDateOfBirthBlank(): Boolean = account.value.dob == null

    /**
     * Falls back to the current time when no birth date is stored. Check isDateOfBirthBlank to
     * tell the two cases apart.
     */
    fun getBirthdate(): Instant = account.value.dob ?: Clock.System.now()
}
