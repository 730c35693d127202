package data.store

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface ConfigStore<T> {
    suspend fun saveConfig(configEntry: T)

    suspend fun saveConfigs(configEntries: List<T>)

    suspend fun removeConfig(configEntry: T)

    /**
     * Moves the write onto the IO dispatcher so a caller on the main thread is not blocked.
     */
    suspend fun saveConfigAsync(configEntry: T) {
        withContext(Dispatchers.IO) { saveConfig(configEntry) }
    }

    suspend fun removeConfigAsync(configEntry: T) {
        withContext(Dispatchers.Main) {
            withContext(Dispatchers.IO) { removeConfig(configEntry) }
        }
    }

}
