/*
 * Backs the home screen by fetching container info from the shop repository into a LiveData,
 * reading and storing an account summary string, reporting login status from the auth repository,
 * and sending a home-screen analytics event. getAuthStateFlow caches its result so that
 * getAuthState can return it later without a new fetch. That cache is filled only after the
 * LiveData has been observed and its block has run.
 */
package app.product

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.auth3.AuthRepository
import app.network2.ApiResultKt
import app.repository2.AccountRepository
import app.repository2.ShopListRepository
import com.vallario.coreandroid.models.TealiumNav
import com.vallario.coreandroid.models.TealiumPageName
import com.vallario.coreandroid.models.TealiumPageType
import com.vallario.coreandroid.models.TealiumScreen
import kotlinx.coroutines.launch
import results.EnvironmentRepository
import java.lang.ref.WeakReference

class HomeViewModel(
    private val shopModule: ShopListRepository,
    private val accountModule: AccountRepository,
    private val authStateManager: AuthRepository,
    private val environmentRepository: EnvironmentRepository
    ) : ViewModel() {

    /**
     * Starts empty, so getAuthState returns null until getAuthStateFlow has run. Because the
     * reference is weak, garbage collection can also clear the cached result and make getAuthState
     * return null again.
     */
    private var authState: WeakReference<Any?> = WeakReference(null)

    fun getAuthState() = authState.get()

    fun getAuthStateFlow() = liveData {
        val shopListFromNetwork =  shopModule.fetchContainersInfo().let {
            ApiResultKt.dataOrNull(it)
        }
        // Cached before emitting, so getAuthState already returns this value by the time observers
        // receive it.
        authState = WeakReference(shopListFromNetwork)
        emit(shopListFromNetwork)
    }

    fun getAccountName(): String? {
        return accountModule.getSummary()
    }

    suspend fun isLoggedIn(): Boolean {
        return authStateManager.fetchAuthState().hasAccessToken()
    }

    fun storeAccountValue(accountSummary: String?) {
        accountModule.setSummary(accountSummary)
    }

    fun trackHomeScreen() = viewModelScope.launch {
        val name = TealiumPageName.HOME
        val tealiumScreen = TealiumScreen(
            pageName = name,
            nav = TealiumNav(
                pageName = name,
                categoryId = name,
                categoryName = name
            ),
            pageType = TealiumPageType.CATEGORY
        )
        // Fetched on every call, so the reported login status reflects the auth state at the
        // moment the screen is tracked.
        val authorizationState = authStateManager.fetchAuthState()
        tealiumScreen.environment = environmentRepository.getEnvironment().name
        tealiumScreen.platform = "Android"
        // "Logged In" only when the fetched auth state holds an access token; otherwise "Logged
        // Out".
        tealiumScreen.loginStatus =
            if (!authorizationState.hasAccessToken()) "Logged Out" else "Logged In"
        Analytics.addBreadcrumb(TealiumPageName.HOME.value, 0)
        Analytics.trackScreen(tealiumScreen)
    }

}
