package results

import android.content.Context
import app.settings.ApiEnvironment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The environment the app talks to. The "host" entry of the "environment" preferences, for
 * example "http://127.0.0.1:8484", moves every service onto that host; without it the production
 * hosts are used.
 */
class EnvironmentRepository(private val context: Context) {

    suspend fun fetchEnvironment(): ApiEnvironment = withContext(Dispatchers.IO) { getEnvironment() }

    fun getEnvironment(): ApiEnvironment {
        val host = getHost()
        return if (host.isNullOrEmpty()) ApiEnvironment.PRODUCTION else ApiEnvironment.forHost(host)
    }

    /** The host setting, or null when the production hosts are used. */
    fun getHost(): String? = context.getSharedPreferences("environment", Context.MODE_PRIVATE).getString("host", null)

    /** Saves the host setting (empty: the production hosts); the services read it at the next start. */
    fun setHost(host: String) {
        context.getSharedPreferences("environment", Context.MODE_PRIVATE).edit().putString("host", host).apply()
    }
}
