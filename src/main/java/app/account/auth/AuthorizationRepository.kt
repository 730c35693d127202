/*
 * Answers an authentication challenge by blocking the calling thread while it builds a refresh
 * request from the stored auth state and fetches a token. On token success it logs in, stores a
 * session rebuilt from the login headers, and returns a copy of the failed request carrying the
 * new access token. Every other path returns null, so the request is not retried. Token errors and
 * login failures counted as 401 are reported through the session state holder, which may reset
 * loading first.
 */
package app.account.auth

import app.auth2.AuthSessionManager
import app.auth4.AuthStore
import app.network2.ApiResult
import app.network2.SessionStateHolder
import app.tls.TokenResult
import app.token.TokenProvider
import com.vallario.core.common.data.Session
import com.vallario.core.common.data.auth.AuthState
import com.vallario.core.common.data.auth.AuthorizationException
import com.vallario.core.common.data.auth.TokenResponse
import com.vallario.core.model.account.Login
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * OkHttp authenticator that refreshes the token, logs in again and retries
 * the original request with the new `cl-jwt` header.
 */
class AuthorizationRepository(
    private val authorizationDataSource: AuthStore,
    private val tokenProvider: TokenProvider,
    private val retrofitAdapterNetwork: AuthSessionManager,
    private val supportAuthenticator: SessionStateHolder,
    ) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? =
        runBlocking {
            val authState = authorizationDataSource.getOrLoadAuthState()

            // No token request can be built → no re-login
            val tokenRequest = try {
                authState.toRefreshRequest()
            } catch (e: IllegalStateException) {
                // An IllegalStateException while building the request is treated the same as
                // having no request.
                null
            } ?: return@runBlocking null

            val tokenResult = tokenProvider.fetchToken(tokenRequest)
            if (tokenResult is TokenResult.Success) {
                performAuthorization(response, tokenResult.data)
            } else {
                // Only an explicit error result is reported; any other non-success result just
                // returns null.
                if (tokenResult is TokenResult.Error) {
                    val tokenError = tokenResult.cloudError
                    val ex = AuthorizationException.Errors.fromMessage(tokenError?.message)
                    val authState1 = AuthState(tokenResult.statusCode, ex)
                    applyAuthorization(authState1)
                }
                null
            }
        }

    private fun applyAuthorization(authState: AuthState) {
        if (authState.shouldResetLoading()) {
            supportAuthenticator.resetLoading()
        }
        supportAuthenticator.emitAuthEvent(authState)
    }

    /** Re-authenticates and re-signs the original request. */
    private suspend fun performAuthorization(
        response: Response,
        tokenResponse: TokenResponse
    ): Request? {

        // Logs in with the current value of the holder's list flow.
        val loginResult = retrofitAdapterNetwork.login(Login(supportAuthenticator.listFlow.value))

        return when (loginResult) {
            is ApiResult.Success -> {
                val existing = authorizationDataSource.getOrLoadSession()
                // Missing login headers become an empty map, and the existing session is passed to
                // Session.fromHeaders.
                val newSession = Session.fromHeaders(loginResult.headers ?: emptyMap(), existing)
                authorizationDataSource.setSession(newSession)

                response.request
                    .newBuilder()
                    .header("cl-jwt", tokenResponse.accessToken)
                    .build()
            }

            is ApiResult.ApiError -> {
                // An error with no body is not reported and just ends the retry.
                val err = loginResult.errorBody ?: return null
                // A failure counts as 401 by status code or by a message containing
                // AccountService.CloudLogin.
                val is401 = err.statusCode == 401 ||
                        err.message?.contains("AccountService.CloudLogin") == true

                if (is401) {
                    authorizationDataSource.handleTokenResponse(
                        null,
                        AuthorizationException.Errors.unknown()
                    )
                    val authState = AuthState(err.statusCode, AuthorizationException.Errors.unknown())
                    applyAuthorization(authState)
                }
                null
            }

            is ApiResult.NetworkError -> null
        }
    }
}
