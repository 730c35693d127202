/*
 * Exposes account, auth-state and favourites data to the shop list screen, and saves favourite
 * changes through the product repository taken from the service locator. Saving runs inside a cold
 * flow, so nothing is written until a collector subscribes. Only a successful save of a product
 * marked favourite reaches the analytics tracker's add-to-wishlist event.
 */
package app.shoplist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import analytics.AnalyticsTracker
import app.di.ServiceLocator
import app.product.ProductRepository
import app.repository2.AccountRepository
import app.repository2.AppServices
import com.vallario.core.model.temporal.products.ShopListProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ShopListViewModel(
  application: Application,
  private val accountModule: AccountRepository
) : AndroidViewModel(application) {

  private val appComponent: AppServices =
    ServiceLocator.get(application.applicationContext, AppServices::class.java)
  /**
   * Holds the analytics tracker, not a repository; storeProduct only reports through it.
   */
  private val productRepository: AnalyticsTracker = appComponent.analyticsTracker
  private val productStore: ProductRepository = appComponent.productRepository

  val shopListState = appComponent.authRepository.getAuthStateFlow()
  val productFlow: Flow<*> = productStore.observeFavorites()

  val isSignedIn: Boolean
    get() = !accountModule.isGuest()

  /**
   * Emits whether the product was saved; a saved favourite is also passed to [storeProduct].
   */
  fun monitorProduct(shopListProduct: ShopListProduct): Flow<Boolean> = flow {
    val saved = productStore.setFavorite(shopListProduct)
    if (saved) {
      if (shopListProduct.isFavorite) storeProduct(shopListProduct)
    }
    emit(saved)
  }

  private fun storeProduct(product: ShopListProduct) {
    productRepository.trackAddToWishlist(product)
  }
}
