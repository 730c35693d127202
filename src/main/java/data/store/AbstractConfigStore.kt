package data.store

import data.entry.ConfigEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class AbstractConfigStore: ConfigStore<ConfigEntry> {

    abstract suspend fun writeStoreConfig(name: String, value: Long): Any
    abstract suspend fun clearStoreConfig()
    abstract suspend fun loadStoreConfig(): Any?

    // Clears the stored config on the IO dispatcher, then calls onCleared on the main thread.
    suspend fun deleteStoreConfigAsync(onCleared: (() -> Unit)? = null): Boolean {
        withContext(Dispatchers.Main) {
            withContext(Dispatchers.IO) { clearStoreConfig() }
            onCleared?.invoke()
        }
        // Always true; a failure in clearStoreConfig surfaces as an exception, never as false.
        return true
    }

}
