package data.store

import androidx.room.Dao
import androidx.room.Query
import com.vallario.core.database.room.FavoriteEntity as ConfigEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Dao
abstract class AbstractConfigStore: ConfigStore<ConfigEntry> {

    /** Marks the favourites of product [name] as saved at [value] (epoch milliseconds). */
    @Query("UPDATE FavoriteEntity SET savedAt = :value WHERE productId = :name")
    abstract fun writeStoreConfig(name: String, value: Long): Int
    @Query("DELETE FROM FavoriteEntity")
    abstract fun clearStoreConfig()
    /** The favourites in the order they were saved. */
    @Query("SELECT * FROM FavoriteEntity ORDER BY savedAt")
    abstract fun loadStoreConfig(): List<ConfigEntry>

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
