package com.vallario.coreandroid.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.vallario.core.common.data.auth.AuthorizationRequest
import com.vallario.core.common.data.auth.AuthorizationResponse
import com.vallario.core.common.data.loyaltyPartners.NikeAuthRequest
import app.customtabs.BrowserDescriptor
import app.customtabs.CustomTabsConnector
import oauth.NikeOauthEnvironment
import app.repository2.AccountRepository
import app.settings.OauthEnvironment
import app.tls.TokenResult

/**
 * Service class that manages interaction with the Custom Chrome Tabs API.
 * The logic to launch the intent is handled in activity. However, this class is responsible for
 * building the initial intent and managing intent callback which can launch in {@link RedirectUriReceiverActivity}
 */
internal class CustomTabAuthLauncher(
    private val customTabManager: CustomTabsConnector,
    private val customTabsConfig: BrowserDescriptor?,
    private val environment: OauthEnvironment,
    private val exchanger: AccountRepository?,
) {

    /**
     * Once set by dispose it is never cleared, so resolveRedirect throws from then on.
     */
    private var disposed = false

    init {
        // Binds only when a browser is configured; with a null config nothing is bound and the
        // built intents get a null package, so any browser may handle them.
        customTabsConfig?.let {
            customTabManager.bind(it.packageName)
        }
    }

    private fun ensureNotDisposed() {
        if (disposed) {
            throw IllegalStateException("Service has been disposed and rendered inoperable")
        }
    }

    private fun buildAuthorizationIntent(
        request: AuthorizationRequest,
        customTabsIntent: CustomTabsIntent,
    ): Intent {
        // Mutates the CustomTabsIntent's own intent, so a caller reusing that CustomTabsIntent
        // sees this package and login URI.
        return customTabsIntent.intent.apply {
            setPackage(customTabsConfig?.packageName)
            data = request.buildLoginUri(environment)
        }
    }

    /**
     * The environment parameter shadows the class property, so the URL is built for the
     * environment passed in, not the one given to the constructor.
     */
    private fun buildNikeAuthIntent(
        request: NikeAuthRequest,
        customTabsIntent: CustomTabsIntent,
        environment: NikeOauthEnvironment,
    ): Intent {
        return customTabsIntent.intent.apply {
            setPackage(customTabsConfig?.packageName)
            data = request.buildAuthorizationUrl(environment)
        }
    }

    /**
     * Dispose of object state
     */
    fun dispose() {
        // A second call returns here, so unbind runs at most once.
        if (disposed) {
            return
        }
        customTabManager.unbind()
        disposed = true
    }

    /**
     * Exchanges the authorization response for a token result.
     *
     * @param response The authorization response
     * @return TokenResult from the exchanger, or an error result when there is none
     */
    suspend fun exchangeResponse(response: AuthorizationResponse): TokenResult<*> =
        exchanger?.exchangeToken(response) as? TokenResult<*>
            ?: TokenResult.Error(IllegalStateException("No token exchanger"))

    /**
     * Call within activity to create a new intent that will start
     * the Chrome Custom Tab activity and result response handler.
     *
     * @param context Context that is currently calling the activity
     * @param request The NikeAuthRequest object
     * @param customTabsIntent Additional customization that can be layered over existing intent
     * @param environment Environment used to build the authorization url
     */
    fun createNikeAuthActivityIntent(
        context: Context,
        request: NikeAuthRequest,
        customTabsIntent: CustomTabsIntent,
        environment: NikeOauthEnvironment,
    ): Intent {
        val intent = buildNikeAuthIntent(request, customTabsIntent, environment)

        return AuthorizationManagementActivity.nikeAuthIntent(context, request, intent)
    }

    /**
     * Call within activity to create a new intent that will start
     * the Chrome Custom Tab activity and result response handler.
     *
     * @param context Context that is currently calling the activity
     * @param request The AuthorizationRequest object
     * @param customTabsIntent Additional customization that can be layered over existing intent
     * @param completeWithResult Forwarded to {@link AuthorizationManagementActivity}
     */
    fun createAuthActivityIntent(
        context: Context,
        request: AuthorizationRequest,
        customTabsIntent: CustomTabsIntent,
        completeWithResult: Boolean,
    ): Intent {
        val intent = buildAuthorizationIntent(request, customTabsIntent)

        return AuthorizationManagementActivity.authorizationIntent(
            context,
            request,
            intent,
            completeWithResult,
        )
    }

    /**
     * Call within activity to resolve the redirect uri through the custom tab manager
     */
    suspend fun resolveRedirect(uri: Uri): CustomTabsIntent.Builder {
        // Only this method checks disposal; the intent builders still work after dispose.
        ensureNotDisposed()
        return customTabManager.newSession(uri)
    }
}
