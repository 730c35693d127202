package app.favorites

import app.product.ProductRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Keeps the favourites that the screens observe in line with the ones saved on the device. The
 * module registry calls syncFavorites whenever the session changes.
 */
class FavoritesRepository(private val productRepository: ProductRepository) {

    private val mutex = Mutex()
    private var synced = false

    /**
     * Reads the saved favourites again, once per app run; force reads them even when that already
     * happened.
     */
    suspend fun syncFavorites(force: Boolean = false) = mutex.withLock {
        if (synced && !force) return@withLock
        withContext(Dispatchers.IO) { productRepository.reload() }
        synced = true
    }
}
