/*
 * Gives the UI suspend and LiveData access to account, config, authorization and loyalty data by
 * delegating to injected repositories. Callback-based account loads become suspend calls that
 * return the account or null. Flow calls are collected with empty collectors, so only their side
 * effects matter. getConfig also sets isAccountAbsent.
 */
package app.account2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.authorization.AuthorizationRepository
import app.config.ConfigRepository
import app.loyalty.LoyaltyAccountRepository
import app.loyalty.LoyaltyPartnersRepository
import app.result.isSuccess
import app.tls.TokenResult
import com.vallario.coreandroid.models.Account
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.collect

class AccountViewModel(
    app: Application,
    private val configRepository: ConfigRepository,
    private val accountModule: app.repository2.AccountRepository,
    private val authorizationRepository: AuthorizationRepository,
    private val accountProfileRepository: app.account3.AccountRepository,
    private val loyaltyPartnersRepository: LoyaltyPartnersRepository,
    private val loyaltyAccountRepository: LoyaltyAccountRepository,
    private val authStateManager: app.auth3.AuthRepository
) : AndroidViewModel(app) {

    /**
     * The class itself never reads or writes these flags; callers own them.
     */
    var isLoading = false
    var isRefreshing = false
    var isAccountAbsent = false
        private set

    // Collects the orders first, then the loyalty account stream.
    fun initialiseAccount(): Job = viewModelScope.launch {
        // collect suspends until the orders flow completes, so the loyalty stream starts only
        // after it, and not at all if the orders flow never ends.
        accountProfileRepository.fetchOrders().collect {}
        loyaltyAccountRepository.getLoyaltyAccountStream().collect {}
    }

    suspend fun refreshLoyaltyPartners() {
        loyaltyPartnersRepository.refreshLoyaltyPartners().collect {}
    }

    suspend fun fetchLoyaltyPartners() {
        loyaltyPartnersRepository.fetchLoyaltyPartners().collect {}
    }

    suspend fun refreshAccount() {
        accountModule.refreshAccount()
    }

    fun getConfig() = liveData {
        // Reset before the request; it ends true only when the config result is not a success.
        isAccountAbsent = false
        val config = configRepository.getConfig()
        isAccountAbsent = !config.isSuccess()
        emit(config)
    }

    /**
     * Suspends until AccountLoadCallback resumes, with the entity on success and null on failure
     * or exception.
     */
    suspend fun getAccount(): Any? = suspendCancellableCoroutine { continuation ->
        accountModule.getAccount(AccountLoadCallback(continuation))
    }

    suspend fun getAccountInfo(): Any? = suspendCancellableCoroutine { continuation ->
        accountModule.loadAccount(viewModelScope, AccountResultCallback(continuation))
    }

    suspend fun isAuthorizationValid(): Boolean {
        val authState = authStateManager.loadAuthState()
        // A null or empty token counts as unauthorized even when the stored state says authorized.
        return authState.isAuthorized && !authState.token.isNullOrEmpty()
    }

    suspend fun createAuthorization(): TokenResult {
        val tokenResult = authorizationRepository.createAuthorization()
        authStateManager.saveAuthState(tokenResult)
        return tokenResult
    }

    fun updateAccount(account: Account) {
        accountModule.updateAccount(account)
    }
}
