/*
 * Declares accessors that hand out shared dependencies: the auth repository, config, preferences,
 * account store, auth network source, executor and session state holder; SessionInterceptor reads
 * its auth repository and account store through it once, at construction.
 */
package app.api

import app.account3.AccountRepository as AccountStore
import app.auth2.AuthNetworkSource
import app.auth3.AuthRepository
import app.network2.SessionStateHolder
import app.preferences2.PreferenceStore
import app.settings.AppConstant
import quavefen.QuaveFenExecutor

interface HiltEntryPoint {
    fun getSessionManager(): AuthRepository
    fun getConfig(): AppConstant
    fun getPreferenceStore(): PreferenceStore
    fun getAccountStore(): AccountStore
    fun getAuthService(): AuthNetworkSource
    fun getQuaveFenExecutor(): QuaveFenExecutor
    fun getSessionStateHolder(): SessionStateHolder
}
