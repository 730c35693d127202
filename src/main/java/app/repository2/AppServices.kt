package app.repository2

import analytics.AnalyticsTracker
import app.account3.AccountPreferencesSource
import app.account3.PreferenceLookup
import app.auth3.AuthRepository
import app.modules.ModuleRegistry
import app.network2.SessionStateHolder
import app.product.ProductRepository
import app.settings.AppConstant
import app.store.StoreDataSource
import results.EnvironmentRepository

/**
 * Shared app dependencies as read-only properties. An implementation may back each one with a
 * stored instance or a getter that builds it on every access. The modules that ModuleRegistry
 * creates receive this while the registry is still being built, so they read moduleRegistry only
 * when they are called, never while they are constructed.
 */
interface AppServices {
    val analyticsTracker: AnalyticsTracker
    val environmentRepository: EnvironmentRepository
    val appConstant: AppConstant
    val storeDataSource: StoreDataSource
    val authRepository: AuthRepository
    val preferenceLookup: PreferenceLookup
    val productRepository: ProductRepository
    val moduleRegistry: ModuleRegistry
    val sessionStateHolder: SessionStateHolder
    val accountPreferencesSource: AccountPreferencesSource
}
