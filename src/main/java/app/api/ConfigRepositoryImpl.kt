/*
 * Keeps one Config in memory, which starts empty and is replaced only when fetchConfig gets a
 * successful session response. getConfig returns whatever was last stored. Errors leave the stored
 * value unchanged and come back as Result.Error.
 */
package app.api

import app.modules.ModuleRegistry
import app.network2.ApiResult
import app.repository.ConfigRepository
import app.result.Result
import com.vallario.core.model.Config

class ConfigRepositoryImpl (app: ModuleRegistry) : ConfigRepository {
    private val api: CommerceService = app.apiClient

    private var config: Config = Config("", false)

    override fun getConfig(): Config {
        return config
    }

    override suspend fun fetchConfig(): Result<Config> {
        return when(val response = api.loadSession()) {
            is ApiResult.ApiError<*> -> Result.Error(Exception(response.errorBody?.errorMessage ?: "unknown", response.errorBody?.cause))
            is ApiResult.Success<*> -> {
                // The unchecked cast throws ClassCastException if the success payload is not a
                // Config.
                config = response.data as Config
                Result.Success(config)
            }
            // loadSession gives only these three results; this one is its NetworkError.
            else -> Result.Error(Exception("network error"))
        }
    }
}
