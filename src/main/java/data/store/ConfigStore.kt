/*
 * A generic Room DAO contract inserts, replaces and deletes entries of type T. Its suspend
 * wrappers run the blocking calls on the IO dispatcher, and an insert that conflicts with an
 * existing row replaces it.
 */
package data.store

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface ConfigStore<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveConfig(configEntry: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveConfigs(configEntries: List<T>)

    @Delete
    fun removeConfig(configEntry: T)

    suspend fun saveConfigAsync(configEntry: T) {
        withContext(Dispatchers.IO) { saveConfig(configEntry) }
    }

    suspend fun removeConfigAsync(configEntry: T) {
        withContext(Dispatchers.Main) {
            withContext(Dispatchers.IO) { removeConfig(configEntry) }
        }
    }

}
