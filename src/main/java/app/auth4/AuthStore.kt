package app.auth4

import app.crypto.Crypto
import android.util.Base64
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.tls.TokenResult
import com.vallario.core.common.data.Session
import com.vallario.core.common.data.auth.AuthorizationException
import com.vallario.core.common.data.auth.AuthorizationResponse
import com.vallario.core.common.data.auth.AuthorizationState
import com.vallario.core.common.data.auth.TokenResponse
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import androidx.datastore.core.DataStore

class AuthStore(private val dataStore: DataStore<Preferences>, private val crypto: Crypto) {

    private object AuthKeys {
        val authStateKey = stringPreferencesKey("key_auth_state")
        val sessionStateKey = stringPreferencesKey("key_session_state")
    }

    /**
     * The flow starts with an empty state while the cache starts null, so observers may see an
     * empty state before the first load or set.
     */
    private val authStateFlow = MutableStateFlow<AuthorizationState?>(AuthorizationState.createEmpty())
    val state: StateFlow<AuthorizationState?> = authStateFlow

    // Thread-safe, lock-free in-memory caches
    private val cachedAuthState = AtomicReference<AuthorizationState?>(null)
    private val cachedSession = AtomicReference<Session?>(null)

    /**
     * Returns a cached or freshly loaded AuthorizationState.
     * If cache is empty, tries to load from DataStore.
     * If not found, returns an empty state (never null).
     * If another caller filled the cache first, its value is returned.
     */
    suspend fun getOrLoadAuthState(): AuthorizationState {
        // Once the cache is filled it is returned without reading DataStore again.
        cachedAuthState.get()?.let { return it }
        // A null read result falls back to an empty state, so this method never returns null.
        val state = readAuthState() ?: AuthorizationState.createEmpty()
        // Only the caller that wins the compare-and-set publishes to the flow. A losing concurrent
        // caller discards its own read and returns the winner's value.
        return if (cachedAuthState.compareAndSet(null, state)) {
            authStateFlow.value = state
            state
        } else {
            cachedAuthState.get()!!
        }
    }

    /**
     * Returns a cached or freshly loaded session.
     * If cache is empty, loads session (or creates new one).
     * If another caller filled the cache first, its value is returned.
     */
    suspend fun getOrLoadSession(): Session {
        cachedSession.get()?.let { return it }
        val session = readSession() ?: Session()
        // Same first-writer-wins rule as getOrLoadAuthState, but sessions have no flow to publish.
        return if (cachedSession.compareAndSet(null, session)) session else cachedSession.get()!!
    }

    /**
     * Updates and persists the authorization state.
     * Also caches it in memory.
     */
    suspend fun setAuthState(state: AuthorizationState?): AuthorizationState? {
        // Storage is written before memory, so if saving throws, the cache and flow keep the
        // previous value. A null state clears both, and the next getOrLoadAuthState yields an empty
        // state.
        saveAuthState(state)
        cachedAuthState.set(state)
        authStateFlow.value = state
        return state
    }


    /**
     * Updates and persists the session information.
     * Also caches it in memory.
     */
    suspend fun setSession(session: Session?): Session? {
        // Same order as setAuthState. A null session empties storage and cache, so the next
        // getOrLoadSession creates a new Session.
        saveSession(session)
        cachedSession.set(session)
        return session
    }

    /**
     * Decrypts a Base64-encoded string (if valid), returns null on failure.
     */
    private fun decrypt(str: String?): String? {
        // Null or empty input and any decode or decryption error all yield null, so corrupted
        // storage reads as absent instead of throwing.
        if (str.isNullOrEmpty()) return null
        return try {
            val decoded = Base64.decode(str, Base64.DEFAULT)
            // Kotlin's String(ByteArray) decodes UTF-8, which matches toByteArray in encrypt.
            crypto.decrypt(ByteArrayInputStream(decoded))?.let { String(it) }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Encrypts a string and returns Base64-encoded output.
     */
    private fun encrypt(str: String): String {
        return ByteArrayOutputStream().use { outputStream ->
            crypto.encrypt(str.toByteArray(), outputStream)
            Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
        }
    }

    /**
     * Reads, decrypts, and deserializes the authorization state from DataStore.
     */
    private suspend fun readAuthState(): AuthorizationState? {
        // first() reads the current snapshot and stops collecting.
        val stored = dataStore.data.first()[AuthKeys.authStateKey]
        return AuthorizationState.fromJson(decrypt(stored))
    }

    /**
     * Reads, decrypts, and deserializes the session state from DataStore.
     */
    private suspend fun readSession(): Session? {
        val stored = dataStore.data.first()[AuthKeys.sessionStateKey]
        return Session.fromJson(decrypt(stored))
    }

    /**
     * Saves the given authorization state to DataStore as an encrypted string.
     * If the state is null, the entry is removed from storage.
     */
    private suspend fun saveAuthState(state: AuthorizationState?) {
        if (state != null) {
            val json = state.toJson()
            dataStore.edit { it[AuthKeys.authStateKey] = encrypt(json) }
        } else {
            dataStore.edit { it.remove(AuthKeys.authStateKey) }
        }
    }

    /**
     * Saves the given session to DataStore as an encrypted string.
     * If the session is null, the entry is removed from storage.
     */
    private suspend fun saveSession(session: Session?) {
        if (session != null) {
            val json = session.toJson()
            dataStore.edit { it[AuthKeys.sessionStateKey] = encrypt(json) }
        } else {
            dataStore.edit { it.remove(AuthKeys.sessionStateKey) }
        }
    }

    /**
     * Updates the cached auth state with an authorization response.
     * Automatically persists the updated state.
     */
    suspend fun handleAuthorizationResponse(response: AuthorizationResponse?, exception: AuthorizationException?): AuthorizationState? {
        // The update applies to the current state, which is loaded from storage if the cache is
        // empty.
        return setAuthState(getOrLoadAuthState().updateAuthorization(response, exception))
    }

    /**
     * Updates the cached auth state with a token response.
     * Automatically persists the updated state.
     */
    suspend fun handleTokenResponse(response: TokenResponse?, exception: AuthorizationException?): AuthorizationState? {
        return setAuthState(getOrLoadAuthState().updateTokenResponse(response, exception))
    }

    suspend fun onAuthResult(result: TokenResult<TokenResponse>) {
        // Results other than Success and Failure are ignored and leave the state unchanged.
        when (result) {
            is TokenResult.Success -> {
                handleTokenResponse(result.data, null)
            }
            is TokenResult.Failure -> {
                // A Failure with no error passes a null code to fromTemplate.
                val error = AuthorizationException.TokenErrors.fromTemplate(result.error?.code)
                handleTokenResponse(null, error)
            }
            else -> Unit
        }
    }
}
