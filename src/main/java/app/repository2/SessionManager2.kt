package app.repository2

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.settings.Domains

class SessionManager2(
    private val jdModuleService : AppServices
) {
    private val tokenStore = Ia.a_2()

    fun getToken(): String? {
        return tokenStore.b()
    }

    /**
     * A true result only means the write was queued on the main looper. getToken can return the
     * old value until it runs.
     */
    fun applyToken(token: String): Boolean {
        return Handler(
            Looper.getMainLooper()
        ).post {
            tokenStore.d(
                token
            )
        }
    }

    fun setBaseUrl(url: String) {
        tokenStore.a(url)
    }

    suspend fun refreshSession(context: Context) {
        val authRepository = jdModuleService.getConfig()
        val session = authRepository.fetchSession()

        // If fetchSession throws, neither the token store nor the saved session is updated.
        tokenStore.c(Domains.getDomain(), session.generateRiskifiedSession(), false, context)
        authRepository.saveSession(session)
    }

}
