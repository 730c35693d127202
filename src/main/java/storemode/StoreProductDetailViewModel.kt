package storemode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ApiResult
import app.repository2.ProductRepository
import app.repository2.StoreModeController
import com.vallario.app.App
import com.vallario.app.R
import com.vallario.core.model.temporal.products.formatPrice
import com.vallario.coreandroid.models.ProductReview
import com.vallario.coreandroid.models.StoreProductDetails
import kotlinx.coroutines.launch

/**
 * Store mode's product screen: the scanned product's words and stock, from [details], and its
 * reviews, loaded a page at a time into [storeProductsState].
 */
class StoreProductDetailViewModel(
    private val details: StoreProductDetails,
    private val storeModeModule: StoreModeController,
    private val productModule: ProductRepository
) : ViewModel() {

    /** The pages of reviews loaded so far, first page first. */
    private val pages = mutableListOf<ProductReview>()
    private var loading = false

    /** Where the next page starts; 0 when there is none. */
    private val nextOffset: Int get() = pages.lastOrNull()?.nextOffset ?: 0

    private val _storeProductsState = MutableLiveData<List<Any>>()
    /** The reviews loaded so far. */
    val storeProductsState: LiveData<List<Any>> get() = _storeProductsState

    val imageUrl: String get() = details.imageUrl ?: ""
    val title: String? get() = details.name
    val subtitle: String get() = details.price.formatPrice()
    val brand: String? get() = details.brand

    /** No size is left in this store. */
    val isOutOfStock: Boolean get() = details.skus.none { (it.inStoreQuantity ?: 0) > 0 }

    /** No size is left in this store nor online. */
    val isSoldOut: Boolean get() = isOutOfStock && details.skus.none { it.onlineQuantity > 0 }

    /** Some size can be bought online, so the product can go into the basket. */
    val isRewardsEnabled: Boolean get() = details.skus.any { it.onlineQuantity > 0 }

    /** Where the product is in stock: this store, by name. */
    val description: String
        get() = App.instance.getString(
            R.string.store_product_in_stock, storeModeModule.getStore()?.name ?: ""
        )

    val hasReviews: Boolean get() = details.reviewCount > 0
    val rating: Float get() = details.rating
    val reviewCount: Int get() = details.reviewCount

    /** How many pages of reviews are loaded. */
    val pageCount: Int get() = pages.size

    /** Loads the first page of reviews again. */
    fun refreshRewards() {
        pages.clear()
        loadPage(0)
    }

    /** Loads the page after the last one loaded. */
    fun fetchOrderHistory() {
        if (isCheckoutEnabled()) loadPage(nextOffset)
    }

    /** Keeps only the first page of reviews. */
    fun resetReviews() {
        while (pages.size > 1) pages.removeAt(pages.lastIndex)
        publish()
    }

    /** Whether more reviews remain to be loaded. */
    fun isCheckoutEnabled(): Boolean = pages.isNotEmpty() && nextOffset > 0

    private fun loadPage(offset: Int) {
        if (loading) return
        loading = true
        viewModelScope.launch {
            val result = productModule.fetchReviews(details.name ?: "", offset, details.id)
            loading = false
            if (result is ApiResult.Success) {
                pages.add(result.data)
            }
            publish()
        }
    }

    private fun publish() {
        _storeProductsState.value = pages.flatMap { it.reviews ?: emptyList() }
    }
}
