package app.product

import android.content.Context
import androidx.room.Room
import com.google.gson.Gson
import com.vallario.core.database.room.FavoriteEntity
import com.vallario.core.database.room.JDAppDatabase
import com.vallario.core.model.temporal.products.ShopListProduct
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking

/**
 * The shopper's favourite products, kept on the device in JDAppDatabase's FavoriteEntity table. A
 * product is identified by productId, styleId and colorId together, and each change is saved at
 * once, so the list survives restarts until clear() runs (on logout).
 */
class ProductRepository(context: Context) {

    private val favoriteDao = Room.databaseBuilder(context, JDAppDatabase::class.java, "jd_app_database")
        .addMigrations(
            JDAppDatabase.getMigration1To2(), JDAppDatabase.getMigration2To3(), JDAppDatabase.getMigration3To4(),
            JDAppDatabase.getMigration4To5(), JDAppDatabase.getMigration5To6()
        )
        .build()
        .getFavoriteDao()
    private val gson = Gson()
    private val favorites = MutableStateFlow(load())

    /** The saved favourites; every product in it has isFavorite set. */
    fun getFavorites(): List<ShopListProduct> = favorites.value

    fun observeFavorites(): StateFlow<List<ShopListProduct>> = favorites

    /**
     * Adds the product when its isFavorite is true and removes it otherwise. Returns false only
     * when the list could not be saved, in which case it is left as it was.
     */
    @Synchronized
    fun setFavorite(product: ShopListProduct): Boolean {
        val others = favorites.value.filterNot { it.isSameProduct(product) }
        val updated = if (product.isFavorite) others + product else others
        return try {
            // Room refuses the main thread, so the write runs on IO; callers wait for it, as they did for a file.
            runBlocking(Dispatchers.IO) {
                if (product.isFavorite) favoriteDao.saveConfig(product.toEntity()) else favoriteDao.removeConfig(product.toEntity())
            }
            favorites.value = updated
            true
        } catch (e: Exception) {
            false
        }
    }

    /** Replaces the favourites held in memory with the saved list. */
    @Synchronized
    fun reload() {
        favorites.value = load()
    }

    @Synchronized
    fun clear() {
        runBlocking(Dispatchers.IO) { favoriteDao.clearStoreConfig() }
        favorites.value = emptyList()
    }

    private fun ShopListProduct.isSameProduct(other: ShopListProduct) =
        productId == other.productId && styleId == other.styleId && colorId == other.colorId

    private fun ShopListProduct.toEntity() =
        FavoriteEntity(productId, styleId, colorId, gson.toJson(this), Date(), appSalesText ?: "")

    private fun load(): List<ShopListProduct> {
        // An unreadable table counts as no favourites.
        return try {
            runBlocking(Dispatchers.IO) { favoriteDao.loadStoreConfig() }
                .mapNotNull { gson.fromJson(it.product, ShopListProduct::class.java) }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
