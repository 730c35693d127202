package app.datasource

import app.tls.TokenResult
import com.vallario.core.common.data.auth.TokenRequest
import com.vallario.core.common.data.auth.TokenResponse

/**
 * Calls to the sign-in service's token endpoint: renewing a sign-in with its refresh token, and
 * exchanging the code of an authorization redirect for tokens.
 */
interface PreferenceStore {
    suspend fun refreshToken(request: TokenRequest): TokenResult<TokenResponse>

    suspend fun exchangeCode(
        grantType: String,
        code: String,
        codeVerifier: String,
        redirectUri: String,
        scope: String,
    ): TokenResult<TokenResponse>
}
