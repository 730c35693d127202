package app.account

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.network2.ApiResult
import app.repository2.AccountRepository
import app.settings.OauthEnvironment
import com.vallario.core.common.data.auth.AuthorizationState
import com.vallario.core.model.address.Address
import com.vallario.core.model.store.Store
import com.vallario.coreandroid.models.Account
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import store.preference.StorePreferences

/**
 * The signed-in account as the account, address, status and order screens see it: the account and
 * its addresses, the sign-in state, membership, sign-out, and the session the password page
 * needs.
 */
class LoyaltyViewModel(
    app: Application,
    private val accountModule: AccountRepository,
    private val storePreferences: StorePreferences? = null,
) : AndroidViewModel(app) {

    private val services = accountModule.jdModuleService
    private val authRepository = services.authRepository

    val accountFlow: StateFlow<Account> = accountModule.accountFlow

    /** Same as [accountFlow]. */
    val flow: StateFlow<Account> get() = accountFlow

    /** The account's address book, default address first. */
    val account: List<Address> get() = accountModule.getSortedAddresses()

    val addresses: List<Address> get() = account

    /**
     * Each change of the sign-in state after the screen started observing, as a success result (the state current
     * at that time is not delivered); the screens react once the user signs in.
     */
    val authResult: LiveData<ApiResult.Success<AuthorizationState>> =
        authRepository.getAuthStateFlow().filterNotNull().drop(1)
            .map { ApiResult.Success(it, null) }
            .asLiveData()

    fun authStateFlow(): Flow<AuthorizationState> = authRepository.getAuthStateFlow().filterNotNull()

    suspend fun isMember(): Boolean = accountModule.isMember()

    suspend fun fetchMemberStatus(): AccountRepository.MemberStatus = accountModule.getMemberStatus()

    fun isGuest(): Boolean = accountModule.isGuest()

    /** Loyalty points for an order total in cents: one point per whole dollar. */
    fun calculatePoints(totalCents: Int): Int = totalCents / 100

    /** The store picked for in-store pickup, if any. */
    fun getSelectedStore(): Store? = storePreferences?.loadStore()

    /** Signs out; the result is true once the account and session are cleared. */
    fun logout(): LiveData<Boolean> = liveData {
        emit(
            try {
                accountModule.logout()
                true
            } catch (e: Exception) {
                false
            }
        )
    }

    /** Reloads the account from the server. */
    suspend fun refreshAccount() {
        accountModule.observeAccount(viewModelScope, null)
    }

    private suspend fun oauthEnvironment(): OauthEnvironment =
        OauthEnvironment.from(services.environmentRepository.fetchEnvironment())

    /** The sign-in site, where the password is changed. */
    suspend fun loginUrl(): Uri = Uri.parse(oauthEnvironment().oauthUrl)

    /**
     * Where the sign-in site sends the app when it is done: the app's sign-in redirect URI
     * ("<package>:/oauth2redirect", as AuthViewModel registers it); reaching it ends the password change.
     */
    suspend fun redirectUri(): Uri = Uri.parse(getApplication<Application>().packageName + ":/oauth2redirect")

    /**
     * The session cookies ("name=value" pairs of the session and Akamai cookies) that keep the
     * user signed in on the sign-in site.
     */
    suspend fun fetchCookies(): List<Pair<String, String>> {
        val session = authRepository.fetchSession()
        return listOfNotNull(session.cookie, session.akamaiCookie)
            .flatMap { it.split(";") }
            .mapNotNull { part ->
                val name = part.substringBefore("=", "").trim()
                if (name.isEmpty()) null else Pair(name, part.substringAfter("=").trim())
            }
    }

    /** When the session ends, in UTC as "yyyy-MM-dd'T'HH:mm:ss" (the caller adds the zone). */
    fun cookieExpires(): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(authRepository.getSession().expirationDate)
    }
}
