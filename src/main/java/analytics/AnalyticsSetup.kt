package analytics

import android.app.Application
import app.di.ServiceLocator
import app.repository2.AppServices
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking

/**
 * Starts the app's analytics at launch: Firebase Analytics collection, and the Tealium instance
 * that Analytics tracks through, tagged with the environment the app talks to.
 */
object AnalyticsSetup {

    private const val TEALIUM_ACCOUNT = "YOUR_TEALIUM_ACCOUNT"
    private const val TEALIUM_PROFILE = "YOUR_TEALIUM_PROFILE"

    fun setup(app: Application) {
        FirebaseAnalytics.getInstance(app).setAnalyticsCollectionEnabled(true)

        val environmentRepository =
            ServiceLocator.get(app, AppServices::class.java).environmentRepository
        // Blocks like the module registry does: the environment is read once at start-up.
        val environment = runBlocking { environmentRepository.fetchEnvironment() }
        Analytics.initialize(app, TEALIUM_ACCOUNT, TEALIUM_PROFILE, environment)
    }
}
