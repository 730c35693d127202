/*
 * Sends screen views and events to the Tealium instance named "tealium_main", and keeps a shared
 * breadcrumb trail, all in companion-object state. initialize must run first: it creates the
 * Tealium instance with lifecycle tracking and fills the lateinit dependencies from Hilt. Calling
 * trackEvent or trackScreen earlier throws UninitializedPropertyAccessException, because
 * populateData and the default externalScope both read those fields. Each tracking call launches a
 * coroutine that fills in user, session and app data, turns the object into a map and hands it to
 * Tealium. trackScreen also records the screen name so the next view can carry it as the referrer.
 */
package analytics

import android.app.Application
import android.os.Build
import app.auth3.AuthRepository
import app.modules.ModuleRegistry
import app.settings.ApiEnvironment
import app.settings.AppConstant
import app.util.ext.md5
import app.util.ext.toMap
import com.vallario.coreandroid.models.TealiumData
import com.vallario.coreandroid.models.TealiumEvent
import com.vallario.coreandroid.models.TealiumScreen
import com.tealium.library.Tealium
import com.tealium.lifecycle.LifeCycle
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal abstract class Analytics {

    companion object {

        /**
         * Null until the first view is sent, so the first screen goes out with no referrer.
         */
        private var currentScreen: String? = null
        private lateinit var moduleRegistry: ModuleRegistry
        private lateinit var appConstant: AppConstant
        private lateinit var authStateManager: AuthRepository
        /**
         * This is a dispatcher, not a scope; launch uses it as context, so the work runs on
         * Dispatchers.Default inside the caller's scope.
         */
        private val scope = Dispatchers.Default
        /**
         * A public mutable list that updateBreadcrumbs edits in place, so callers holding it see
         * each change.
         */
        val breadcrumbs = mutableListOf<String>()

        /**
         * Keeps the first indexToRemove crumbs and appends one. For example, [A, B, C] with index
         * 1 and crumb X becomes [A, X].
         */
        fun addBreadcrumb(breadcrumb: String, indexToRemove: Int) =
            updateBreadcrumbs(listOf(breadcrumb), indexToRemove)

        /**
         * Index 0 discards the whole trail, leaving megaNav followed by crumbs, or only megaNav
         * when crumbs is null.
         */
        fun resetBreadcrumbs(megaNav: String, crumbs: List<String>?) =
            updateBreadcrumbs(mutableListOf(megaNav).apply { crumbs?.let(::addAll) }, 0)

        /**
         * indexToRemove counts the entries kept from the front. A value above size makes the
         * dropLast count negative, and dropLast then throws IllegalArgumentException. A negative
         * value keeps nothing.
         */
        fun updateBreadcrumbs(breadcrumbs: List<String>, indexToRemove: Int) {
            this.breadcrumbs.apply {
                // dropLast returns a new list, so the kept prefix is still intact after clear
                // empties this same list.
                val aux = dropLast(size - indexToRemove)
                clear()
                addAll(aux)
                addAll(breadcrumbs)
            }
        }

        /**
         * Returns null past the end; a negative index still throws.
         */
        fun getBreadcrumb(index: Int) =
            if (index >= breadcrumbs.size) null else breadcrumbs[index]

        /**
         * A suspend function because the session and auth state come from suspending calls; it
         * writes all shared fields into the payload before it is mapped.
         */
        @Suppress("MagicNumber")
        private suspend fun populateData(data: TealiumData) {
            val session = authStateManager.fetchSession()
            val authState = authStateManager.fetchAuthState()
            val details = moduleRegistry.accountModule.account
            data.apply {
                setUserAgent(userAgent(appConstant))
                // Locale.US keeps day and month names in English whatever the device locale.
                setTokenExpiryDate(SimpleDateFormat("E MMM d HH:mm:ss zzz yyyy", Locale.US).format(session.expirationDate))
            }

            // The safe call leaves the customer id null when the account has no id.
            data.setCustomerId(details.accountId?.md5())
            // A signed-in customer with loyalty status counts as enrolled.
            data.setEnrolled(details.loyaltyInfo?.statusInfo != null)
            (data as? TealiumScreen)?.loginStatus = if (authState.hasAccessToken()) "Logged In" else "Logged Out"

            data.setCustomerState(appConstant.customerState())
            data.setVersion(appConstant.appVersion())
        }

        /**
         * Every environment other than PRODUCTION is reported as "dev".
         */
        private fun environmentName(environment: ApiEnvironment) =
            if (environment == ApiEnvironment.PRODUCTION) "prod" else "dev"

        fun trackEvent(
            event: TealiumEvent,
            externalScope: CoroutineScope = moduleRegistry.applicationScope
        ) {
            // Returns at once. If externalScope is cancelled before the coroutine runs, the event
            // is not sent.
            externalScope.launch(scope) {
                populateData(event)
                val params = event.toMap()
                Tealium.getInstance("tealium_main").trackEvent(event.eventName(), params)
            }
        }

        /**
         * Lets Java callers omit externalScope and use the application scope.
         */
        @JvmOverloads
        fun trackScreen(
            screen: TealiumScreen,
            externalScope: CoroutineScope = moduleRegistry.applicationScope
        ) {
            externalScope.launch(scope) {
                populateData(screen)
                // A mutable copy is needed so the referrer can be added. If toMap returns null,
                // the view is sent with null params and no referrer.
                val params = screen.toMap()?.toMutableMap()
                val referrer = currentScreen
                if (referrer != null && params != null) {
                    params["referrer_screen"] = referrer
                }
                val name = screen.screenName()
                Tealium.getInstance("tealium_main").trackView(name, params)
                // Set only after trackView, so the next trackScreen reports this name as its
                // referrer.
                currentScreen = name
            }
        }

        /**
         * For example, app name "Shop", release R and build id B give "Shop/ (Android R;
         * Build/B)".
         */
        private fun userAgent(appConstant: AppConstant) =
            "${appConstant.appName()}/ (${"Android"} ${Build.VERSION.RELEASE}; Build/${Build.ID})"

        fun initialize(
            app: Application,
            account: String,
            profile: String,
            env: ApiEnvironment
        ) {
            val config: Tealium.Config =
                Tealium.Config.create(app, account, profile, environmentName(env))

            // Set up lifecycle tracking for the Tealium instance
            LifeCycle.setupInstance("tealium_main", config, true)

            // Create the instance
            Tealium.createInstance("tealium_main", config)

            // The companion object is not injected, so the dependencies are pulled from the
            // singleton component through a Hilt entry point.
            app.applicationContext.apply {
                EntryPointAccessors.fromApplication(this, AnalyticsDependencies::class.java).apply {
                    moduleRegistry = moduleRegistry()
                    appConstant = appConstant()
                    authStateManager = authRepository()
                }
            }
        }

        /**
         * Exposes the three singleton bindings that initialize reads into the lateinit fields.
         */
        @EntryPoint
        @InstallIn(SingletonComponent::class)
        interface AnalyticsDependencies {
            fun moduleRegistry(): ModuleRegistry
            fun appConstant(): AppConstant
            fun authRepository(): AuthRepository
        }
    }
}
