package com.vallario.app.viewModels.shop

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiResultCallback
import app.network2.ApiResult
import app.network2.ErrorResponse
import app.repository2.InStoreAvailabilityClient
import app.repository2.ProductRepository
import app.repository2.ReflektionService
import com.vallario.core.model.temporal.products.ShopListProduct
import com.vallario.core.model.temporal.reflektion.RFKRecommendationsType
import com.vallario.coreandroid.models.InStoreAvailability
import com.vallario.coreandroid.models.ProductDetail
import com.vallario.coreandroid.models.ProductDetailColorWay
import com.vallario.coreandroid.models.ProductReview
import com.vallario.coreandroid.models.Sku
import com.vallario.coreandroid.models.applyInStoreProducts
import com.vallario.coreandroid.models.getAvailableColorWays
import com.vallario.coreandroid.models.styleColor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import store.preference.StorePreferences

/**
 * The product page's state: the product detail (REST Products/v2, for the selected store when one
 * is set), its colour ways, the selected colour way, image and size, the shipping method, the
 * reviews (Products/reviews) and the Reflektion recommendations. A size can be selected, and so
 * added to the bag, only while it is in stock for the shipping method: online for delivery, in the
 * selected store for in-store pickup.
 */
class ProductDetailPageViewModel(
    private val productModule: ProductRepository,
    private val bopisModule: InStoreAvailabilityClient,
    private val reflektionModule: ReflektionService,
    val shopByStoreUseCase: StorePreferences,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /** The product as the list it was opened from shows it: its id, style and colour. */
    val product: ShopListProduct = checkNotNull(savedStateHandle[ARG_PRODUCT]) { "no product to show" }

    private val _productDetail = MutableStateFlow<ProductDetail?>(null)
    val productDetail: StateFlow<ProductDetail?> = _productDetail

    private val _colorWay = MutableStateFlow<ProductDetailColorWay?>(null)
    val colorWay: StateFlow<ProductDetailColorWay?> = _colorWay

    /** The selected colour way; there is one from the moment the product is shown. */
    val selectedColorWay: ProductDetailColorWay
        get() = checkNotNull(_colorWay.value) { "no colour way before the product is shown" }

    private val _selectedSku = MutableStateFlow<Sku?>(null)
    val selectedSku: StateFlow<Sku?> = _selectedSku

    private val _selectedImageIndex = MutableStateFlow(0)
    val selectedImageIndex: StateFlow<Int> = _selectedImageIndex

    private val _shippingMethod = MutableStateFlow<ProductShippingMethod>(ProductShippingMethod.ShipToAddress())
    val shippingMethod: StateFlow<ProductShippingMethod> = _shippingMethod

    private val _productReviews = MutableStateFlow<List<ProductReview>>(emptyList())
    val productReviews: StateFlow<List<ProductReview>> = _productReviews

    private val _youMayAlsoLikeProducts = MutableStateFlow<List<Any>>(emptyList())
    val youMayAlsoLikeProducts: StateFlow<List<Any>> = _youMayAlsoLikeProducts

    private val _recentlyViewedProducts = MutableStateFlow<List<Any>>(emptyList())
    val recentlyViewedProducts: StateFlow<List<Any>> = _recentlyViewedProducts

    private val _frequentlyViewedProducts = MutableStateFlow<List<Any>>(emptyList())
    val frequentlyViewedProducts: StateFlow<List<Any>> = _frequentlyViewedProducts

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    /** Set when the product could not be loaded. */
    private val _loadFailed = MutableStateFlow(false)
    val loadFailed: StateFlow<Boolean> = _loadFailed

    private val _reviewsLoading = MutableStateFlow(false)
    val reviewsLoading: StateFlow<Boolean> = _reviewsLoading

    /** Loads the product, for the selected store when there is one, and shows the colour way it was opened with. */
    fun loadProduct() {
        viewModelScope.launch {
            _loading.value = true
            _loadFailed.value = false
            val storeId = shopByStoreUseCase.loadStoreOnce()?.storeId?.takeIf { it.isNotEmpty() }
            val result = if (storeId != null) {
                productModule.fetchColorDetail(product.productId, product.styleId, product.colorId, storeId)
            } else {
                productModule.fetchProductDetail(product.productId, product.styleId, product.colorId)
            }
            _loading.value = false
            if (result is ApiResult.Success<ProductDetail>) {
                showDetail(result.data)
                loadReviews()
                reflektionModule.trackProductView(
                    product.productId, null, product.price.listPriceCents / 100.0, product.salePriceCents / 100.0
                )
            } else {
                _loadFailed.value = true
            }
        }
    }

    /**
     * Shows [detail]: the colour way and size selected so far stay selected (with their new
     * stock), else the colour way the page was opened with, else the first.
     */
    private fun showDetail(detail: ProductDetail) {
        val colorWays = detail.getAvailableColorWays()
        val current = _colorWay.value
        val colorWay = colorWays.firstOrNull { current != null && it.styleColor() == current.styleColor() }
            ?: colorWays.firstOrNull { it.colorId == product.colorId && it.styleId == product.styleId }
            ?: colorWays.firstOrNull()
        _productDetail.value = detail
        _colorWay.value = colorWay
        val skuId = _selectedSku.value?.skuId
        _selectedSku.value = colorWay?.skus?.firstOrNull { it.skuId == skuId }
    }

    /** The colour ways the page offers. */
    fun colorWays(): List<ProductDetailColorWay> = _productDetail.value?.getAvailableColorWays() ?: emptyList()

    /** Selects another colour way: its first image, and no size yet. */
    fun selectColorWay(colorWay: ProductDetailColorWay) {
        if (colorWay == _colorWay.value) return
        _colorWay.value = colorWay
        _selectedImageIndex.value = 0
        _selectedSku.value = null
    }

    fun selectImage(index: Int) {
        _selectedImageIndex.value = index
    }

    /** The sizes shown for the selected colour way. */
    fun sizes(): List<Sku> = _colorWay.value?.skus?.filter { !it.hidden } ?: emptyList()

    /**
     * Selects [sku] when it is in stock for the shipping method; a size out of stock is not
     * selected, and false is returned.
     */
    fun selectSku(sku: Sku): Boolean {
        if (!isSkuAvailable(sku)) return false
        _selectedSku.value = sku
        return true
    }

    /** Whether [sku] can be added to the bag with the current shipping method. */
    fun isSkuAvailable(sku: Sku): Boolean = when (_shippingMethod.value) {
        is ProductShippingMethod.InStorePickup -> !sku.hidden && sku.isAvailableInStore()
        is ProductShippingMethod.ShipToAddress -> !sku.hidden && sku.onlineQuantity > 0
    }

    /** The size to add to the bag: the selected one while it is in stock for the shipping method, else null. */
    fun skuToAdd(): Sku? = _selectedSku.value?.takeIf { isSkuAvailable(it) }

    /** Changes the shipping method; a selected size out of stock for the new one is unselected. */
    fun setShippingMethod(method: ProductShippingMethod) {
        _shippingMethod.value = method
        val sku = _selectedSku.value
        if (sku != null && !isSkuAvailable(sku)) {
            _selectedSku.value = null
        }
    }

    /**
     * Asks the in-store stock of the product's sizes at the selected store (REST
     * Products/inStoreAvailability) and shows it; without a store there is nothing to ask.
     */
    fun refreshSkuAvailability() {
        viewModelScope.launch {
            val storeId = shopByStoreUseCase.loadStoreOnce()?.storeId?.takeIf { it.isNotEmpty() } ?: return@launch
            val detail = _productDetail.value ?: return@launch
            val result = bopisModule.fetchAvailability(InStoreAvailability(storeId, listOf(detail.productId)))
            if (result is ApiResult.Success) {
                val current = _productDetail.value ?: return@launch
                showDetail(current.applyInStoreProducts(result.data))
                setShippingMethod(_shippingMethod.value)
            }
        }
    }

    /** Loads the first page of reviews. */
    private suspend fun loadReviews() {
        val detail = _productDetail.value ?: return
        val result = productModule.fetchReviews(detail.name, 0, detail.productId)
        if (result is ApiResult.Success) {
            _productReviews.value = listOf(result.data)
        }
    }

    /** Loads the next page of reviews after the last one, when there is one. */
    fun loadMoreReviews() {
        val detail = _productDetail.value ?: return
        val offset = _productReviews.value.lastOrNull()?.nextOffset ?: return
        if (offset == 0 || _reviewsLoading.value) return
        viewModelScope.launch {
            _reviewsLoading.value = true
            val result = productModule.fetchReviews(detail.name, offset, detail.productId)
            _reviewsLoading.value = false
            if (result is ApiResult.Success) {
                _productReviews.value = _productReviews.value + result.data
            }
        }
    }

    /** Loads the "you may also like", "recently viewed" and "frequently viewed" recommendations. */
    fun loadAllRecommendations() {
        loadRecommendations(RFKRecommendationsType.PDP_YOU_MAY_ALSO_LIKE_TYPE, _youMayAlsoLikeProducts)
        loadRecommendations(RFKRecommendationsType.PDP_RECENTLY_VIEWED_TYPE, _recentlyViewedProducts)
        loadRecommendations(RFKRecommendationsType.PDP_FREQUENTLY_VIEWED_TYPE, _frequentlyViewedProducts)
    }

    /** The product itself is left out of its own recommendations. */
    private fun loadRecommendations(type: RFKRecommendationsType, into: MutableStateFlow<List<Any>>) {
        reflektionModule.fetchPdpRecommendations(type, object : ApiResultCallback {
            override suspend fun onSuccess(result: Any?, headers: Map<*, *>?) {
                @Suppress("UNCHECKED_CAST")
                val products = result as? List<ShopListProduct> ?: emptyList()
                into.value = products.filter { it.productId != product.productId }
            }

            override suspend fun onResponse(errorResponse: ErrorResponse) {
                into.value = emptyList()
            }

            override suspend fun onError(throwable: Throwable) {
                into.value = emptyList()
            }
        })
    }

    companion object {
        const val ARG_PRODUCT = "arg_shop_product"

        /** How the bag line is to reach the customer. */
        sealed class ProductShippingMethod {
            /** Delivered to an address: the sizes in stock online. */
            class ShipToAddress : ProductShippingMethod()

            /** Picked up at the selected store: the sizes in stock there. */
            class InStorePickup : ProductShippingMethod()
        }
    }
}
