package preferences

import app.api.HiltEntryPoint
import app.di.ServiceLocator
import com.vallario.app.App
import com.vallario.core.common.data.Session
import java.util.TreeMap

/**
 * Keeps the session that the commerce API hands out in the headers of its replies.
 */
object HeaderPreferences {
    /**
     * Merges the session headers of one reply (X-Session, X-Cookie, X-Session-Expires-At, Date,
     * AkamaiCookie, X-JWT) into the stored session. Header names are matched without regard to
     * case, as HTTP defines them.
     */
    suspend fun saveHeaders(headers: Map<String, String>) {
        val authRepository = ServiceLocator.get(App.instance, HiltEntryPoint::class.java).getSessionManager()
        val byName = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER).apply { putAll(headers) }
        Session.fromHeaders(byName, authRepository.fetchSession())?.let { authRepository.saveSession(it) }
    }
}
