package app.repository2

import analytics.AnalyticsTracker
import app.account.auth.QuaveFenFetcher
import app.account3.AccountDataSource
import app.account3.AccountPreferencesSource
import app.account3.PreferenceLookup
import app.auth3.AuthRepository
import app.config.ConfigRepository
import app.loyalty.LoyaltyAccountRepository
import app.modules.ModuleRegistry
import app.network2.SessionStateHolder
import app.product.ProductRepository
import app.settings.AppConstant
import app.store.StoreDataSource
import results.EnvironmentRepository

/**
 * Shared app dependencies as read-only properties. An implementation may back each one with a
 * stored instance or a getter that builds it on every access.
 */
internal interface AppServices {
    val analyticsTracker: AnalyticsTracker
    val environmentRepository: EnvironmentRepository
    val configRepository: ConfigRepository
    val appConstant: AppConstant
    val storeDataSource: StoreDataSource
    val authRepository: AuthRepository
    val preferenceLookup: PreferenceLookup
    val productRepository: ProductRepository
    val accountPreferencesSource: AccountPreferencesSource
    val moduleRegistry: ModuleRegistry
    val loyaltyAccountRepository: LoyaltyAccountRepository
    val sessionStateHolder: SessionStateHolder
    val accountDataSource: AccountDataSource
    val quaveFenFetcher: QuaveFenFetcher
}
