package app.api

import app.auth3.AuthRepository
import preferences.PreferenceStore
import app.settings.AppConstant
import storage.AccountStore

/**
 * Supplies dependencies. The interceptor resolves two of them once, when it is constructed.
 */
interface HiltEntryPoint {
    fun getSessionManager(): AuthRepository
    fun getConfig(): AppConstant
    fun getPreferenceStore(): PreferenceStore
    fun getAccountStore(): AccountStore
}
