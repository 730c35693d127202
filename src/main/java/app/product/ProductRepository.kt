package app.product

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vallario.core.model.temporal.products.ShopListProduct
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The shopper's favourite products, kept on the device. A product is identified by productId,
 * styleId and colorId together, and the list is saved to a file after every change, so it
 * survives restarts until clear() runs (on logout).
 */
class ProductRepository(context: Context) {

    private val file = File(context.filesDir, "favorite_products")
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
            file.writeText(gson.toJson(updated))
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
        file.delete()
        favorites.value = emptyList()
    }

    private fun ShopListProduct.isSameProduct(other: ShopListProduct) =
        productId == other.productId && styleId == other.styleId && colorId == other.colorId

    private fun load(): List<ShopListProduct> {
        if (!file.exists()) return emptyList()
        // An unreadable file counts as no favourites.
        return try {
            gson.fromJson<List<ShopListProduct>>(
                file.readText(),
                object : TypeToken<List<ShopListProduct>>() {}.type
            ) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }
}
