/*
 * Refreshes tokens through AuthNetworkSource and records each outcome in AuthStore: success stores
 * the token response, while HTTP failures and thrown errors store a mapped AuthorizationException.
 * fetchToken builds the request from stored auth state before delegating.
 */
package app.auth2

import app.auth4.AuthStore
import app.domain.TokenProvider
import app.tls.TokenResult
import com.vallario.core.common.data.auth.AuthorizationException
import com.vallario.core.common.data.auth.TokenRequest
import com.vallario.core.common.data.auth.TokenResponse

class AuthRepository(
    private val retrofitOauthNetwork: AuthNetworkSource,
    private val authDataStore: AuthStore,
) : TokenProvider {
    /**
     * Always sends the request as a refresh and returns the network result unchanged after
     * recording it.
     */
    override suspend fun exchangeToken(request: TokenRequest): TokenResult<TokenResponse> {
        val result = retrofitOauthNetwork.refreshToken(request)
        when (result) {
            is TokenResult.Success -> {
                authDataStore.handleTokenResponse(result.data, null)
            }

            is TokenResult.Failure -> {
                // A failure with no error or no code maps through the template for unknown.
                val code = result.error?.code ?: "unknown"
                authDataStore.handleTokenResponse(
                    null,
                    AuthorizationException.TokenErrors.fromTemplate(code),
                )
            }

            is TokenResult.Error -> {
                authDataStore.handleTokenResponse(null, AuthorizationException.GeneralErrors.unknownError())
            }
        }
        return result
    }

    /**
     * Refreshes the stored sign-in's token. A stored state that cannot build a refresh request
     * gives Error without a network call.
     */
    suspend fun fetchToken(): TokenResult<TokenResponse> {
        val request = try {
            authDataStore.getOrLoadAuthState().toRefreshRequest()
        } catch (e: IllegalStateException) {
            // Only IllegalStateException is turned into Error here; other exceptions from loading
            // the state reach the caller.
            return TokenResult.Error(e)
        }
        return exchangeToken(request)
    }
}
