package app.domain

import app.tls.TokenResult
import com.vallario.core.common.data.auth.TokenRequest
import com.vallario.core.common.data.auth.TokenResponse

/**
 * Runs a token request against the sign-in service and records its outcome in the auth state.
 */
interface TokenProvider {
    suspend fun exchangeToken(request: TokenRequest): TokenResult<TokenResponse>
}
