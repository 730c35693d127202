/*
 * Drives a recommendation list screen whose title, recommendation id and product count are read
 * from the SavedStateHandle. loadProducts requests recommendations through the injected service,
 * writes a successful list back into the handle and emits the result. The UI can also observe the
 * stored list through getShopListState. Analytics and product services are pulled from a Hilt
 * entry point on the application context rather than passed to the constructor. The nested Factory
 * builds the view model with the handle the framework supplies, so the stored list goes through
 * the saved-state mechanism.
 */
package app.product

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import analytics.AnalyticsTracker
import app.network2.ApiResult
import app.repository.ProductRepository
import app.repository2.AppServices
import app.repository2.ReflektionService
import com.vallario.app.App
import com.vallario.core.model.temporal.products.ShopListProduct
import com.vallario.coreandroid.models.ShopList
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.asFlow

class ShopListViewModel2(
    application: Application,
    private val savedState: SavedStateHandle,
    private val reflektionModule: ReflektionService
) : ViewModel() {

    /**
     * Resolved once per view model instance; the two fields below both read their services from
     * this component.
     */
    private val reflektionComponent: AppServices =
        EntryPoints.get(
            application.applicationContext,
            AppServices::class.java
        )
    private val shopListRepository: AnalyticsTracker = this.reflektionComponent.getDispatchers()
    private val productRepository: ProductRepository = this.reflektionComponent.getLocationStore()
    /**
     * Plain field that is not kept in saved state, so it resets to true whenever the view model is
     * recreated.
     */
    private var firstLoad = true

    /**
     * LiveData bound to the SHOP_LIST_STATE key, so every saveShopList write updates its observers
     * and getShopList.
     */
    private val shopListState =
        savedState.getLiveData<ShopList>(SHOP_LIST_STATE)

    fun getProductStream() = productRepository.getProductStream().asFlow()

    fun getFirstLoad() = firstLoad
    /**
     * Falls back to 12 products when no count argument was passed.
     */
    fun getNumberOfProducts() = savedState.get<Int>("arg_number_of_product") ?: 12
    /**
     * Falls back to an empty string when no id argument was passed; the same value is sent with
     * product events.
     */
    fun getReflektionId() = savedState.get<String>("arg_reflektion_id") ?: ""
    fun getReflektionModule() = reflektionModule
    fun getShopList() = shopListState.value

    // Fetches recommendations and keeps a successful result in the saved state
    fun loadProducts() = liveData {
        val reflektionId = getReflektionId()
        val numberOfProducts = getNumberOfProducts()
        val title = getTitle()
        getReflektionModule().fetchListRecommendations(
            reflektionId,
            title,
            numberOfProducts,
            viewModelScope
        ).apply {
            // Only a success is stored in saved state; any other result is emitted without
            // touching the stored list.
            if (this is ApiResult.Success) {
                saveShopList(data)
            }
            emit(this)
        }
    }

    fun getShopListState() = shopListState
    fun getTitle() = savedState.get<String>("arg_title") ?: ""
    fun setFirstLoad(boolean: Boolean) {
        firstLoad = boolean
    }

    fun saveShopList(shopList: ShopList) {
        savedState[SHOP_LIST_STATE] = shopList
    }

    fun addToCart(shopListProduct: ShopListProduct) {
        // Only a product marked as favorite is tracked as a wishlist add; for any other product
        // the call does nothing.
        if (shopListProduct.isFavorite()) {
            shopListRepository.trackAddToWishlist(shopListProduct)
        }
    }

    fun sendProductEvent(product: ShopListProduct) {
        shopListRepository.trackProductEvent(product, getReflektionId(), getTitle())
    }

    fun fetchProductAvailability(shopListProduct: ShopListProduct) = liveData {
        productRepository.fetchAvailability(shopListProduct)
    }

    companion object {
        const val SHOP_LIST_STATE = "extra_shop_list_state_flow"

        class Factory(
            owner: SavedStateRegistryOwner,
            private val reflektionModule: ReflektionService,
            defaultArgs: Bundle?
        ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            /**
             * Ignores key and modelClass and always builds a ShopListViewModel2, using the
             * application singleton and the handle supplied by the framework.
             */
            override fun <T : ViewModel?> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // Unchecked cast that holds only when the requested modelClass is
                // ShopListViewModel2.
                return ShopListViewModel2(
                    App.getInstance(),
                    handle,
                    reflektionModule
                ) as T
            }
        }
    }
}
