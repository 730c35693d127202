/*
 * Supplies API settings: the environment, which resolves to PROD, a bearer header string chosen by
 * it, and a fixed base URL.
 */
package app.auth4

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.settings.BuildType

class ApiConfigProvider(private val dataStore: DataStore<Preferences>) {

    suspend fun getEnvironment(): BuildType {
        return BuildType.PROD
    }

    suspend fun getBearerToken(): String {
        val type = getEnvironment()
        // With no else branch, a new BuildType value breaks compilation here until it is handled.
        return when (type) {
            BuildType.DEV -> {
                "Bearer <DEV_API_KEY>"
            }
            BuildType.PROD -> {
                "Bearer <PROD_API_KEY>"
            }
        }
    }

    fun getBaseUrl(): String {
        return "https://rest.iad-05.braze.com"
    }

    companion object {}
}
