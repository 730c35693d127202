package app.account

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiResultCallback
import app.customtabs.BrowserDetector
import app.customtabs.CustomTabsConnector
import app.network2.ErrorResponse
import app.repository2.AccountRepository
import app.repository2.CartManager
import app.repository2.SessionManager2
import app.settings.OauthEnvironment
import app.tls.TokenResult
import com.braze.Braze
import com.vallario.core.common.data.auth.AuthorizationRequest
import com.vallario.core.common.data.auth.AuthorizationResponse
import com.vallario.core.common.data.auth.TokenResponse
import com.vallario.coreandroid.auth.CustomTabAuthLauncher
import com.vallario.coreandroid.models.CartItem

/**
 * Sign-in and sign-out: builds the sign-in page request, exchanges its code for tokens, and after
 * a sign-in brings the cart and the Braze user in line with the account.
 */
class AuthViewModel(
    context: Application,
    private val accountModule: AccountRepository,
    private val cartModule: CartManager,
    private val sessionManager: SessionManager2,
    private val braze: Braze,
) : AndroidViewModel(context) {

    private val services = accountModule.jdModuleService

    /** The items of the local cart, which a sign-in adds to the account's cart. */
    val cartItems: List<CartItem> get() = cartModule.cart.items

    fun addToCart(items: List<CartItem>, clientOrderIdentifier: String?, callback: ApiResultCallback) {
        accountModule.submitCart(items, clientOrderIdentifier, callback, viewModelScope)
    }

    /**
     * Opens the sign-in page (the create-account page when [shouldDisplayAuth]) in a custom tab,
     * through AuthorizationManagementActivity, which the page's redirect brings back with its code.
     */
    suspend fun createAuthIntent(context: Context, shouldDisplayAuth: Boolean, intermediateLogin: Boolean): Intent? {
        val environment = OauthEnvironment.from(services.environmentRepository.fetchEnvironment())
        val appConstant = services.appConstant
        val request = AuthorizationRequest.create(
            authorizationEndpoint = Uri.parse(environment.oauthUrl + "authorize"),
            clientId = appConstant.clientId,
            redirectUri = Uri.parse(context.packageName + ":/oauth2redirect"),
            page = if (shouldDisplayAuth) "create-account" else null,
            riskifiedId = services.authRepository.fetchSession().generateRiskifiedSession(),
            userAgent = appConstant.userAgent(),
            deviceId = sessionManager.getMobileAppDeviceId() ?: "",
        )
        val launcher = CustomTabAuthLauncher(
            CustomTabsConnector(context.applicationContext, viewModelScope),
            BrowserDetector.getCustomTabsBrowsers(context).firstOrNull(),
            environment,
            accountModule,
        )
        return launcher.createAuthActivityIntent(context, request, CustomTabsIntent.Builder().build(), true)
            .putExtra("intermediate_login", intermediateLogin)
    }

    /**
     * Exchanges the code of a sign-in response for tokens and records the outcome in the sign-in
     * state; the REST calls then carry the access token.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun handleAuthorizationResponse(response: AuthorizationResponse): TokenResult<TokenResponse> {
        val result = accountModule.exchangeToken(response) as? TokenResult<TokenResponse> ?: TokenResult.Error(IllegalStateException("no token result"))
        services.authRepository.saveAuthData(result)
        return result
    }

    /** After a sign-in: Braze follows the account, and the account's cart is loaded. */
    fun refreshData() {
        braze.changeUser(accountModule.getAccountId())
        accountModule.syncCart(viewModelScope, object : ApiResultCallback {
            override suspend fun onSuccess(response: Any?, headers: Map<*, *>?) {}

            override suspend fun onResponse(adp: ErrorResponse) {}

            override suspend fun onError(e: Throwable) {}
        })
    }

    /**
     * Named as its callers name it, who read it after a sign-in: true when the signed-in user has
     * no Status membership, so the screens after the sign-in offer to join (ProgramJoinFragment).
     */
    suspend fun logOut(): Boolean =
        accountModule.isLoggedIn() && accountModule.getMembershipNumber().isNullOrEmpty()
}
