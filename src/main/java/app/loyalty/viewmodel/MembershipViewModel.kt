/*
 * Brings together the signed-in session, the account profile and loyalty status for the membership
 * screen. Several values are taken once, when the view model is built: the auth state snapshot,
 * the session, isAuthorized and the birthdate Date derived from the session. Others are read fresh
 * on each access: the account date getters and authorizedFlow. The status flow replaces each
 * upstream success with the result of fetching and saving a new token. The upstream must succeed
 * before a token request is made, and the token is saved before its outcome is checked.
 */
package app.loyalty.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account3.AccountRepository
import app.auth3.AuthRepository
import app.auth2.AuthRepository as AuthorizationRepository
import app.loyalty.LoyaltyAccountRepository
import app.settings.AppConstant
import app.state.RedeemState
import app.tls.TokenResult
import app.validation.DateMaskFormatter
import com.vallario.core.common.data.auth.AuthorizationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import java.util.Date

class MembershipViewModel(
    private val loyaltyAccountRepository: LoyaltyAccountRepository,
    private val accountProfileRepository: AccountRepository,
    private val authorizationRepository: AuthorizationRepository,
    appConstant: AppConstant,
    authStateManager: AuthRepository,
) : ViewModel() {

    val appConstantValue = appConstant.membershipValue

    private val accountState = accountProfileRepository.store
    private val authState = authStateManager.getAuthState()
    private val session = authStateManager.getSession()

    /**
     * Evaluated once from the construction-time snapshot and never updated; authorizedFlow
     * reflects later changes.
     */
    val isAuthorized = authState.hasAccessToken()
    /**
     * Null states are dropped, and an emission happens only when access-token presence flips. For
     * example, token, token, no token yields two emissions.
     */
    val authorizedFlow = authStateManager.getAuthStateFlow().filterNotNull().distinctUntilChangedBy(::isAuthorizedState)

    /**
     * Copies the session's expiration time into a new Date at construction; birthdateValidator
     * below depends on this property being initialised first.
     */
    val birthdate = Date(session.expirationDate.time)
    /**
     * Falls back to the current instant when the profile has no birth date, so repeated reads
     * without a date give different values.
     */
    val accountCreatedInstant
        get() = accountState.value.birthDate ?: Clock.System.now()

    val isAccountDateMissing
        get() = accountState.value.birthDate == null

    /**
     * Takes the "MM/dd/yyyy" pattern and the birthdate Date built above at construction time.
     */
    val birthdateValidator: DateMaskFormatter =
        DateMaskFormatter(8, 13, "MM/dd/yyyy", birthdate)
    /**
     * Declared after the init-time uses, which read the constructor parameter directly;
     * fetchMembershipStatus uses this property.
     */
    private val authStateManager: AuthRepository = authStateManager

    init {
        viewModelScope.launch {
            observeProfile().collect()
        }
    }

    fun observeProfile() = accountProfileRepository.orders

    fun isAuthorizedState(state: AuthorizationState) = state.hasAccessToken()

    /**
     * Only wraps the repository flow; nothing runs until a collector subscribes.
     */
    suspend fun observeStatus(): Flow<RedeemState<*>> =
        StatusFlow(loyaltyAccountRepository.status, this)

    fun updateBirthdate(birthdate: Instant) = accountProfileRepository.getOrdersSince(birthdate)

    /**
     * The token result is saved whether or not it succeeded. Any non-Success result maps to an
     * Error with an empty message.
     */
    suspend fun fetchMembershipStatus(): RedeemState<Boolean> {
        val tokenResult = authorizationRepository.fetchToken()
        authStateManager.saveAuthData(tokenResult)
        return if (tokenResult is TokenResult.Success<*>) {
            RedeemState.Success(true)
        } else {
            RedeemState.Error("")
        }
    }

    /**
     * Each collect subscribes to the upstream again through a fresh StatusFlowCollector that wraps
     * the downstream collector.
     */
    private class StatusFlow(
        private val flow: Flow<RedeemState<*>>,
        private val membership: MembershipViewModel,
    ) : Flow<RedeemState<*>> {
        override suspend fun collect(collector: FlowCollector<RedeemState<*>>) {
            flow.collect(StatusFlowCollector(collector, membership))
        }
    }

    private class StatusFlowCollector(
        private val collector: FlowCollector<RedeemState<*>>,
        private val membership: MembershipViewModel,
    ) : FlowCollector<RedeemState<*>> {
        /**
         * The fetch runs inside emit, so the upstream is suspended until the token request
         * finishes. The success payload is discarded, and only Success(true) or Error is sent on.
         */
        override suspend fun emit(value: RedeemState<*>) {
            val next = when (value) {
                is RedeemState.Error, is RedeemState.Loading -> value
                is RedeemState.Success -> membership.fetchMembershipStatus()
            }
            collector.emit(next)
        }
    }

    companion object
}
