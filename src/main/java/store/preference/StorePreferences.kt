/*
 * Persists a chosen store and an on/off flag for shop-by-store mode in one Preferences DataStore,
 * exposing both as flows and as one-shot reads. The store is kept as a JSON string and decoded on
 * every read, while the flag is a plain boolean. Callers reach it only through getInstance, which
 * builds the DataStore on first use. Writes go through DataStore.edit, so each read-modify-write
 * sees the latest values.
 */
package store.preference

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.vallario.core.model.store.Store
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class StorePreferences private constructor(
    private val dataStore: DataStore<Preferences>,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Ignoring unknown keys lets stored JSON that carries fields Store no longer declares still
     * decode, instead of falling back to null in storeFlow.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    companion object {
        /**
         * Makes the write done under the lock visible to the unlocked fast-path read on other
         * threads.
         */
        @Volatile
        private var instance: StorePreferences? = null

        fun getInstance(context: Context): StorePreferences {
            // Fast path without locking. The second check under the lock stops two threads from
            // each creating a repository. The one instance is kept: DataStore allows one store per
            // file for the life of the process.
            return instance ?: synchronized(this) {
                instance
                    ?: createRepository(context).also { instance = it }
            }
        }

        private fun createRepository(context: Context): StorePreferences {
            val dataStore = PreferenceDataStoreFactory.create(
                produceFile = { getPreferenceFile(context) }
            )
            return StorePreferences(dataStore)
        }

        private fun getPreferenceFile(context: Context): File {
            // Changing this name would point at a new file, and values saved earlier would no
            // longer be read.
            return context.preferencesDataStoreFile("shop_by_store_preference")
        }
    }

    private object Keys {
        val storeKey = stringPreferencesKey("key_store")
        val enabledKey = booleanPreferencesKey("key_enabled")
    }

    fun observeEnabled(): Flow<Boolean> {
        // Emits on every DataStore change, so a store update can repeat the same flag value.
        return dataStore.data.map { preferences ->
            preferences[Keys.enabledKey] ?: false
        }
    }

    suspend fun isEnabled(): Boolean {
        // An unset flag reads as false.
        return dataStore.data.first()[Keys.enabledKey] ?: false
    }

    fun storeFlow(): Flow<Store?> {
        return dataStore.data.map { preferences ->
            val storeJson = preferences[Keys.storeKey]

            if (storeJson != null) {
                // A stored value that can no longer be decoded is treated as no store
                try {
                    // Decoding as nullable lets a stored JSON null come back as no store.
                    json.decodeFromString<Store?>(storeJson)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        }
    }

    suspend fun loadStoreOnce(): Store? {
        // Takes only the current snapshot, not later changes.
        return withContext(dispatcher) {
            storeFlow().first()
        }
    }

    suspend fun hasStore(): Boolean {
        return loadStoreOnce() != null
    }

    // Clearing the store also turns the shop-by-store mode off
    suspend fun saveStore(store: Store?) = withContext(dispatcher) {
        dataStore.edit { preferences ->
            if (store != null) {
                // Saving a non-null store leaves the enabled flag as it was.
                preferences[Keys.storeKey] = json.encodeToString(store)
            } else {
                preferences.remove(Keys.storeKey)
                preferences[Keys.enabledKey] = false
            }
        }
    }

    fun loadStore(): Store? {
        // Blocks the calling thread until the snapshot is read and decoded.
        return runBlocking { loadStoreOnce() }
    }

    // Without a value the current setting is toggled
    suspend fun setEnabled(enabled: Boolean? = null) = withContext(dispatcher) {
        dataStore.edit { preferences ->
            if (enabled != null) {
                preferences[Keys.enabledKey] = enabled
            } else {
                // An unset flag counts as false, so the first toggle writes true.
                val currentValue = preferences[Keys.enabledKey] ?: false
                preferences[Keys.enabledKey] = !currentValue
            }
        }
    }
}
