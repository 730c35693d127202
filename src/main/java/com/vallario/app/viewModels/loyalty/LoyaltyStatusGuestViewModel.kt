/*
 * Backs a guest loyalty status screen. At construction it takes authorization, session and
 * app-constant values, and init collects the profile flow in viewModelScope until the view model
 * is cleared. Birthdate reads go through the profile state's current value. buildGuestStatusFlow
 * turns each successful loyalty account result into the outcome of an eligibility check.
 */
package com.vallario.app.viewModels.loyalty

import accountrepository.AccountProfileRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appconfig.AppConstant
import authrepository.AuthorizationRepository
import authresult.AuthorizationResult
import authstate.AuthStateManager
import com.vallario.core.common.data.Session
import com.vallario.core.common.data.auth.AuthorizationState
import dateformat.BirthdateFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import loyaltyrepository.LoyaltyAccountRepository
import loyaltyresult.LoyaltyResult
import java.util.Date

class LoyaltyStatusGuestViewModel(
    private val loyaltyAccountRepository: LoyaltyAccountRepository,
    private val accountProfileRepository: AccountProfileRepository,
    private val authorizationRepository: AuthorizationRepository,
    appConstant: AppConstant,
    authStateManager: AuthStateManager
) : ViewModel() {

    private val accountProfileState = accountProfileRepository.profileState()
    private val appConstantValue: String = appConstant.loyaltyGuestConstant()
    private val authorizationState: AuthorizationState = authStateManager.authorizationState()
    private val session: Session = authStateManager.session()
    /**
     * Read once at construction, so isAuthorized() keeps that value; authorizedFlow reports later
     * changes.
     */
    private val isAuthorized = authStateManager.authorizationState().isAuthorized
    /**
     * Copies the session's current time into a Date, which fixes the reference date used by the
     * formatter and by getSessionDate.
     */
    private val sessionDate: Date = Date(session.currentDate().time)
    private val birthdateFormatter: BirthdateFormatter = BirthdateFormatter(8, 13, "MM/dd/yyyy", sessionDate)

    init {
        // The empty collect makes the profile flow run while viewModelScope is active; the values
        // it emits are dropped here.
        viewModelScope.launch {
            getAccountProfileFlow().collect()
        }
    }

    fun getBirthdateFormatter(): BirthdateFormatter = birthdateFormatter

    // Emits only when the authorized flag of the state changes
    val authorizedFlow: Flow<AuthorizationState> =
        authStateManager.authorizationStateFlow().distinctUntilChangedBy { it.isAuthorized }

    /**
     * Falls back to the current time when the profile has no birthdate; isBirthdateMissing tells
     * the two cases apart.
     */
    fun getAccountBirthdate(): Instant {
        return accountProfileState.value.birthdate ?: Clock.System.now()
    }

    fun getSessionDate(): Date = sessionDate

    fun getAppConstantValue(): String = appConstantValue

    fun isAuthorized(): Boolean = isAuthorized

    private fun getAccountProfileFlow() = accountProfileRepository.profileFlow()

    /**
     * Every authorization result other than Success becomes LoyaltyResult.Error, so the kind of
     * failure is not passed on.
     */
    suspend fun checkGuestEligibility(): LoyaltyResult<Boolean> {
        return if (authorizationRepository.checkEligibility() is AuthorizationResult.Success) {
            LoyaltyResult.Success(true)
        } else {
            LoyaltyResult.Error("")
        }
    }

    /**
     * Returns the repository's flow as it is, without collecting it here.
     */
    fun updateBirthdate(birthdate: Instant): Flow<*> {
        return accountProfileRepository.updateBirthdate(birthdate)
    }

    fun isBirthdateMissing(): Boolean {
        return accountProfileState.value.birthdate == null
    }

    /**
     * Each Success from the loyalty account is replaced by a new eligibility check, so one
     * emission leads to one checkEligibility call. Other results pass through unchanged.
     */
    suspend fun buildGuestStatusFlow(): Flow<LoyaltyResult<*>> {
        return loyaltyAccountRepository.loyaltyAccountFlow().map { loyaltyResult ->
            if (loyaltyResult is LoyaltyResult.Success) {
                checkGuestEligibility()
            } else {
                loyaltyResult
            }
        }
    }

    companion object

}
