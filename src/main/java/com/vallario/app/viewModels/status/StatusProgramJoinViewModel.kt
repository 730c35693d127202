/*
 * Reads the current account, auth state and session once at construction, and starts the profile
 * load in viewModelScope so the account state can fill in. Loyalty flows are reshaped in two ways.
 * A successful status update is replaced by the result of an authorization check. A successful
 * status read is converted to a UI model using the account's opt-in flag. The account helpers read
 * the latest account state value, so their answers depend on what the profile load has delivered
 * so far.
 */
package com.vallario.app.viewModels.status

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

import com.vallario.core.common.data.Session
import com.vallario.core.common.data.auth.AuthorizationState
import com.vallario.core.model.account.Account
import com.vallario.core.model.util.toUiModel

import java.util.Date

import authresult.AuthorizationResult
import loyaltyresult.LoyaltyResult
import authstate.AuthStateManager
import repository.AccountProfileRepository
import loyalty.LoyaltyAccountRepository
import authorization.AuthorizationRepository
import formatting.DateMaskFormatter
import constants.AppConstant

class StatusProgramJoinViewModel(
    private val loyaltyAccountRepository: LoyaltyAccountRepository,
    private val accountProfileRepository: AccountProfileRepository,
    private val authorizationRepository: AuthorizationRepository,
    authStateManager: AuthStateManager,
    appConstant: AppConstant
) : ViewModel() {
    private val accountStateFlow: StateFlow<Account> = accountProfileRepository.getAccountState()

    val appConstantValue: String = appConstant.getValue()
    private val authState: AuthorizationState = authStateManager.getAuthState()
    private val session: Session = authStateManager.getSession()
    private val isAuthenticated: Boolean = authStateManager.getAuthState().isAuthenticated
    /**
     * Copies the session start into a new Date built from its millisecond time.
     */
    val sessionDate: Date = Date(session.startDate.time)
    val dateMaskFormatter = DateMaskFormatter(
        8,
        13,
        "MM/dd/yyyy",
        sessionDate
    )

    val authStateFlow = authStateManager.getAuthStateFlow()

    init {
        viewModelScope.launch {
            // collect() with no action only drives the profile load, and the coroutine is
            // cancelled along with the ViewModel.
            loadProfileFlow().collect()
        }
    }

    companion object
    private fun loadProfileFlow() = accountProfileRepository.loadProfile()

    suspend fun collectLoyaltyStatus() =
        loyaltyAccountRepository.getLoyaltyStatusUpdates().map { result ->
            when (result) {
                is LoyaltyResult.Success -> {
                    // A successful loyalty update is not passed on; what is emitted instead is the
                    // outcome of the authorization check.
                    val authorizationResult = checkAuthorization()
                    authorizationResult
                }

                is LoyaltyResult.Loading, is LoyaltyResult.Error -> {
                    result
                }
            }
        }

    // Falls back to the current time when the account has no value set
    fun getCreatedAtOrNow(): Instant {
        return accountStateFlow.value.createdAt ?: Clock.System.now()
    }

    /**
     * mapLatest cancels an in-progress mapping when a newer result arrives, and the opt-in flag is
     * read from the account at mapping time.
     */
    fun getLoyaltyStatus() = loyaltyAccountRepository.getLoyaltyStatus().mapLatest { result ->
        when (result) {
            is LoyaltyResult.Success -> {
                val data = toUiModel(result.data, accountStateFlow.value.isOptedIn)
                LoyaltyResult.Success(data = data)
            }

            is LoyaltyResult.Loading, is LoyaltyResult.Error -> result

        }
    }

    suspend fun checkAuthorization(): LoyaltyResult<Boolean> {
        return if (authorizationRepository.authorize() is AuthorizationResult.Success) {
            LoyaltyResult.Success(true)
        } else {
            // Any authorization result other than Success is reported as an Error.
            LoyaltyResult.Error(errorMessage = "")
        }
    }
    fun verifyBirthdate(birthdate: Instant) =
        accountProfileRepository.verifyBirthdate(birthdate)
    /**
     * True until the account state carries a createdAt value.
     */
    fun isNewAccount() = accountStateFlow.value.createdAt == null
}
