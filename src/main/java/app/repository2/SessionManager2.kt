package app.repository2

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.settings.Domains
import com.android.riskifiedbeacon.RiskifiedBeaconMain

class SessionManager2(
    private val jdModuleService : AppServices
) {
    private val tokenStore = RiskifiedBeaconMain()

    fun getMobileAppDeviceId(): String? {
        return tokenStore.getMobileAppDeviceId()
    }

    /**
     * A true result only means the update was queued on the main looper; the beacon keeps the old
     * token until it runs.
     */
    fun applyToken(token: String): Boolean {
        return Handler(
            Looper.getMainLooper()
        ).post {
            tokenStore.updateSessionToken(
                token
            )
        }
    }

    fun setBaseUrl(url: String) {
        tokenStore.logRequest(url)
    }

    suspend fun refreshSession(context: Context) {
        val authRepository = jdModuleService.authRepository
        val session = authRepository.fetchSession()

        // If fetchSession throws, neither the token store nor the saved session is updated.
        tokenStore.startBeacon(Domains.getDomain(), session.generateRiskifiedSession(), false, context)
        authRepository.saveSession(session)
    }

}
