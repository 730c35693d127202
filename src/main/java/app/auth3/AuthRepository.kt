/*
 * Wraps an AuthStore so callers can read the auth state and session either by suspending or by
 * blocking, and can pass token and authorization results on to it. The blocking getters run the
 * same load-or-reuse store call inside runBlocking, so both forms return the same data.
 */
package app.auth3

import app.auth4.AuthStore
import app.tls.TokenResult
import com.vallario.core.common.data.Session
import com.vallario.core.common.data.auth.AuthorizationException
import com.vallario.core.common.data.auth.AuthorizationResponse
import com.vallario.core.common.data.auth.AuthorizationState
import com.vallario.core.common.data.auth.TokenResponse
import kotlinx.coroutines.runBlocking

class AuthRepository(private val authDataSource: AuthStore) {

    fun getAuthStateFlow() = authDataSource.state
    suspend fun fetchAuthState() = authDataSource.getOrLoadAuthState()
    /**
     * runBlocking holds the calling thread until the store finishes loading, including when it is
     * called from a coroutine thread.
     */
    fun getAuthState(): AuthorizationState = runBlocking { authDataSource.getOrLoadAuthState() }
    suspend fun fetchSession() = authDataSource.getOrLoadSession()
    fun getSession(): Session = runBlocking { authDataSource.getOrLoadSession() }
    suspend fun saveAuthData(tokenResult: TokenResult<TokenResponse>) {
        authDataSource.onAuthResult(tokenResult)
    }
    suspend fun saveSession(session: Session) = authDataSource.setSession(session)
    /**
     * Keeps the other session fields but drops its login token (jwt), then resets the auth state;
     * a failure between them leaves the session logged out.
     */
    suspend fun refreshSession() {
        // fetchSession loads the session if none is held yet, so the copy keeps every stored field
        // except jwt.
        val oldSession = fetchSession()
        authDataSource.setSession(oldSession.copy(jwt = null))
        authDataSource.setAuthState(AuthorizationState())
    }
    suspend fun handleAuthorizationResponse(
        response: AuthorizationResponse?,
        exception: AuthorizationException?
    ) = authDataSource.handleAuthorizationResponse(response, exception)
    suspend fun handleTokenResponse(
        response: TokenResponse?,
        exception: AuthorizationException?
    ) = authDataSource.handleTokenResponse(response, exception)
}
