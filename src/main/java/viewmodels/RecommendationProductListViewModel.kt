package viewmodels

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.di.ServiceLocator
import app.network2.ApiResult
import app.repository2.AppServices
import app.repository2.ReflektionService
import com.vallario.core.model.temporal.products.ShopListProduct
import com.vallario.coreandroid.models.ShopList
import kotlinx.coroutines.flow.Flow

/**
 * A Reflektion recommendation list (widget [reflektionId], up to [numberOfProducts] products)
 * with the shopper's favourites merged in. The list is kept here, so it survives the page's view
 * being rebuilt on return from a product page.
 */
class RecommendationProductListViewModel(
    private val reflektionModule: ReflektionService,
    private val appServices: AppServices,
    val title: String,
    private val reflektionId: String,
    private val numberOfProducts: Int
) : ViewModel() {

    /** True until the page has asked for the products once. */
    var firstLoad = true

    private val _shopListState = MutableLiveData<ShopList?>()
    val shopListState: LiveData<ShopList?> = _shopListState

    val shopList: ShopList?
        get() = _shopListState.value

    /** The saved favourites. */
    val productStream: Flow<List<ShopListProduct>> = appServices.productRepository.observeFavorites()

    fun saveShopList(shopList: ShopList?) {
        _shopListState.value = shopList
    }

    /** Fetches the recommendations; a successful list is also saved to [shopListState]. */
    fun loadProducts(): LiveData<ApiResult<*>> = liveData {
        val result = reflektionModule.fetchListRecommendations(reflektionId, title, numberOfProducts, viewModelScope)
        if (result is ApiResult.Success<ShopList>) {
            saveShopList(result.data)
        }
        emit(result)
    }

    fun sendProductEvent(product: ShopListProduct) {
        appServices.analyticsTracker.trackSelectItem(product, reflektionId, title, null)
    }

    /**
     * Saves [product] with its favourite flag as it is (set or cleared); emits whether it was
     * saved.
     */
    fun fetchProductAvailability(product: ShopListProduct): LiveData<Boolean> = liveData {
        emit(appServices.productRepository.setFavorite(product))
    }

    /** Records [product] as added to the favourites. */
    fun addToCart(product: ShopListProduct) {
        appServices.analyticsTracker.trackAddToWishlist(product)
    }

    companion object {
        class Factory(
            private val fragment: Fragment,
            private val reflektionModule: ReflektionService,
            private val arguments: Bundle?
        ) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val appServices = ServiceLocator.get(fragment.requireContext(), AppServices::class.java)
                return RecommendationProductListViewModel(
                    reflektionModule,
                    appServices,
                    arguments?.getString("arg_title").orEmpty(),
                    arguments?.getString("arg_reflektion_id").orEmpty(),
                    arguments?.getInt("arg_number_of_product") ?: 0
                ) as T
            }
        }
    }
}
