/*
 * Backs the store mode screen. It builds a list of info modules that depends on whether the
 * account is a guest, signed in or neither, and loads rewards, store data, favourites and product
 * lookups through callback-based repositories. Results are posted into LiveData typed as Any, so
 * observers must check whether they got data, an ErrorResponse or a Throwable. Call setStoreConfig
 * before loadModules, because the scan labels stay empty strings until then. It also sends
 * analytics screen and event tracking for the store mode flow.
 */
package storemode

import analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.api.ApiResultCallback
import app.network2.ErrorResponse
import app.account3.SearchRepository
import app.repository2.AccountRepository
import app.repository2.RewardsRepository
import app.repository2.StoreModeController
import app.res.StringResources
import app.result.Result
import app.scan.StoreProductSelection
import com.vallario.app.App
import com.vallario.core.model.store.Store
import com.vallario.core.model.store.StorePickupLocation
import com.vallario.core.model.temporal.products.ShopProduct
import com.vallario.core.model.temporal.products.ShopProducts
import com.vallario.core.model.temporal.products.priceValue
import com.vallario.core.model.temporal.store.StoreConfig
import com.vallario.core.model.temporal.store.storemode.TryOnStatus
import com.vallario.coreandroid.models.Rewards
import com.vallario.coreandroid.models.StoreModeBanner
import com.vallario.coreandroid.models.StoreModeFavoritesGuest
import com.vallario.coreandroid.models.StoreModeFavoritesSignIn
import com.vallario.coreandroid.models.StoreModeInfoModule
import com.vallario.coreandroid.models.StoreModeRewards
import com.vallario.coreandroid.models.StoreModeScan
import com.vallario.coreandroid.models.StoreProductDetails
import com.vallario.coreandroid.models.TealiumEvent
import com.vallario.coreandroid.models.TealiumEventAction
import com.vallario.coreandroid.models.TealiumEventCategory
import com.vallario.coreandroid.models.TealiumEventType
import com.vallario.coreandroid.models.TealiumPageName
import com.vallario.coreandroid.models.TealiumPageType
import com.vallario.coreandroid.models.TealiumScreen
import kotlinx.coroutines.launch

/**
 * Holds no network code itself: every fetch is delegated to the injected repositories and answered
 * through ApiResultCallback objects that post to the LiveData fields below.
 */
class StoreModeViewModel(
    private val accountModule: AccountRepository,
    private val storeModeModule: StoreModeController,
    private val rewardsModule: RewardsRepository,
    private val customerOrdersRepository: SearchRepository) : ViewModel() {

    /**
     * Once setCustomerName has run, this takes priority over the account's full name in
     * customerName.
     */
    private var displayName: String? = null
    /**
     * Receives store fetch results and rewards failures alike, so a value may be payload data, an
     * ErrorResponse or a Throwable.
     */
    private val _productState = MutableLiveData<Any>()
    val productState: LiveData<Any> get() = _productState
    /**
     * Replaced wholesale by loadModules; its order decides what indexOfRewards and
     * indexOfFavoritesSignIn return.
     */
    var modules = mutableListOf<StoreModeInfoModule>()
        private set
    /**
     * Gets the expired-filtered Rewards (or null) after a successful rewards fetch.
     */
    private val _favouritesState = MutableLiveData<Any?>()
    val favouritesState: LiveData<Any?> get() = _favouritesState
    private val _storeProductsState = MutableLiveData<Any>()
    val storeProductsState: LiveData<Any> get() = _storeProductsState

    /**
     * Gets loadFavourites success data, or null for either kind of failure.
     */
    private val _rewardsState = MutableLiveData<Any?>()
    val rewardsState: LiveData<Any?> get() = _rewardsState
    /**
     * Both labels stay empty until updateScanLabels runs through setStoreConfig.
     */
    private var scanTitle: String = ""
    private var scanSubtitle: String = ""
    val store : Store? get() = storeModeModule.getStore()
    val tryOnStatus : TryOnStatus? get() = storeModeModule.tryOnData
    val tryOnStatusCode : TryOnStatus.Status? get() = storeModeModule.tryOnStatus
    val customerName: String?
        get() {
            return displayName ?: accountModule.getFullNameOrNull()
        }


    /**
     * Yields null for any state that isn't ShopProducts, for example an ErrorResponse or Throwable
     * from a failed fetch.
     */
    val shopProducts: ShopProducts?
        get() = if (productState.value is String) null else productState.value as? ShopProducts
    /**
     * Read once at construction; after that only setStoreConfig changes it.
     */
    private var storeConfig: StoreConfig? = storeModeModule.storeConfig
    val currentStoreConfig: StoreConfig? get() = storeConfig

    companion object {

    }

    /**
     * Picks the try-on wording only when a config exists and reports try-on as available; a null
     * config falls back to the default title and subtitle.
     */
    private fun updateScanLabels() {
        scanTitle = storeConfig?.takeIf { it.isTryOnAvailable() }?.let {
            App.instance.getString(StringResources.storeModeScanTryOnTitle)
        } ?: App.instance.getString(StringResources.storeModeScanTitle)

        scanSubtitle = storeConfig?.takeIf { it.isTryOnAvailable() }?.let {
            App.instance.getString(StringResources.storeModeScanTryOnSubtitle)
        } ?: App.instance.getString(StringResources.storeModeScanSubtitle)
    }


    /**
     * Guest is checked before logged in, so an account matching both takes the guest branch.
     * Resulting order: guest gives scan, favourites, banner; signed in gives rewards, scan;
     * otherwise banner, scan.
     */
    suspend fun loadModules() {
         modules = mutableListOf()
        when {
            accountModule.isGuest() -> {  //Guest
                modules.add(StoreModeScan(scanTitle, scanSubtitle))
                modules.add(StoreModeFavoritesGuest(storeConfig?.store?.name))
                modules.add(StoreModeBanner())
            }
            accountModule.isLoggedIn() -> {  //signed in
                modules.add(StoreModeRewards(accountModule.getAccountId(), accountModule.getFullName(), accountModule.isMember()))
                modules.add(StoreModeScan(scanTitle, scanSubtitle))
                // refreshRewards suspends, so the store fetch starts only after the rewards
                // request call returns.
                refreshRewards(accountModule.getAccountId())
                observeStoreProducts()
            }
            else -> {  //logged out
                modules.add(StoreModeBanner())
                modules.add(StoreModeScan(scanTitle, scanSubtitle))
                observeStoreProducts()
            }
        }

    }
    /**
     * Appends at the end and uses whatever product items are loaded at call time, or null if
     * productState holds no ShopProducts; repeated calls add repeated modules.
     */
    fun addFavoritesSignIn(){
        modules.add(StoreModeFavoritesSignIn(storeConfig?.store?.name,shopProducts?.items,))
     }
    /**
     * Returns the first match in list order, or -1 when no such module is present.
     */
    fun indexOfFavoritesSignIn():Int {
        modules.forEachIndexed { index, it ->
            if (it is StoreModeFavoritesSignIn) {
                return index
            }
        }
        return -1
    }
    fun indexOfRewards(): Int {
        modules.forEachIndexed { index, it ->
            if (it is StoreModeRewards) {
                return index
            }
        }
        return -1
    }

    private fun trackStoreModeView(){
        Analytics.trackScreen(TealiumScreen(
            TealiumPageName.STORE_MODE, pageType = TealiumPageType.STORE_MODE))
    }
    /**
     * A null account id skips the request entirely, leaving rewards and favourites state
     * untouched.
     */
    private suspend fun refreshRewards(accountID: String?) {
        if (accountID != null){
            val isMember = accountModule.isMember()
            rewardsModule.fetchRewards(accountID, isMember, object : ApiResultCallback {
                // Expired items are dropped before the data reaches any module or observer.
                override suspend fun onSuccess(result: Any?, headers: Map<*, *>?) { val data = result as Rewards?
                    if (data != null) data.items = data.items.filterNot { it.isExpired }
                    // Mutates the existing rewards modules in place rather than rebuilding the
                    // list, so the screen learns of it only through the favouritesState post.
                    modules.forEach {
                        if (it is StoreModeRewards) {
                            it.rewards = data

                            // Non-members get the rewards points, or 0 when data is null; for
                            // example, a null response gives 0. Members get the account's loyalty
                            // points truncated with toInt.
                            val points = if (accountModule.getMemberStatus() == AccountRepository.MemberStatus.NON_MEMBER_STATUS) it.rewards?.points
                                ?: 0 else accountModule.getLoyaltyPoints().toInt()
                            it.loyaltyPoints = points
                        }
                    }
                    _favouritesState.postValue(data)
                }

                // Rewards failures go to productState, not favouritesState, so favouritesState
                // keeps its last value.
                override suspend fun onResponse(response: ErrorResponse) {
                    _productState.postValue(response)
                }

                override suspend fun onError(throwable: Throwable) {
                    _productState.postValue(throwable)
                }
            })
        }
    }
    /**
     * Does nothing when the config, its store or the store id is null.
     */
    private fun observeStoreProducts() {
        storeConfig?.let { storeModeConfig ->
            storeModeConfig.store?.storeId?.let { storeId ->
                storeModeModule.fetchStore(storeId, object : ApiResultCallback {
                    override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
                        _productState.postValue(data)
                    }

                    override suspend fun onResponse(response: ErrorResponse) {
                        _productState.postValue(response)
                    }

                    override suspend fun onError(t: Throwable) {
                        _productState.postValue(t)
                    }
                })
            }

        }
    }
    /**
     * A null accountId sends nothing; a null account email is sent as an empty string.
     */
    fun loadFavourites(accountId: String?){
       accountModule.let {
           accountId?.let { it1 ->
               storeModeModule.submitBopis(it.account.email ?: "", it1, object: ApiResultCallback {
                   override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
                       _rewardsState.postValue(data)
                   }

                   override suspend fun onResponse(response: ErrorResponse) {
                       _rewardsState.postValue(null)
                   }

                   override suspend fun onError(throwable: Throwable) {
                       _rewardsState.postValue(null)
                   }
               })
           }
       }
    }
    /**
     * Emits a single fetchStoreProduct result for the product's style and colour, with null in the
     * middle argument.
     */
    fun productStockFlow(product: ShopProduct) =
        liveData {
           val result = storeModeModule.fetchStoreProduct(product.styleId, null, product.colorId)
            emit(result)
        }
     /**
      * lastName must not be empty, since indexing [0] throws on an empty string. For example, "
      * Ana " and "Lopez" give "Ana L".
      */
     fun setCustomerName(firstName: String, lastName: String) {
        displayName = "${firstName.trim()} ${lastName[0]}"
    }

    /**
     * Re-derives the scan labels so modules built afterwards pick up the try-on wording.
     */
    fun setStoreConfig(config: StoreConfig?) {
        storeConfig = config
        updateScanLabels()
    }

    /**
     * For format 1, "123-45" gives productId "123" and brandId "45". A value with no separator
     * gives a null brandId, and a null value sends a null productId. Format 512 sends the whole
     * value as productId; any other format emits Result.Error without a network call.
     */
    fun scanBarcode(barcode: StoreProductSelection) = liveData {
        val result = when (barcode.format) {
            1 ->{
                // value holds the style and colour ids separated by "-" or " "
                val splitValue = barcode.value?.split("-", " ")
                storeModeModule.fetchStoreProduct(productId = splitValue?.get(0), brandId = splitValue?.getOrNull(1))
            }

            512 -> storeModeModule.fetchStoreProduct(productId = barcode.value)
            else -> Result.Error(Exception("Invalid barcode format"))
        }

        emit(result)
    }

    /**
     * True only when items exist and are non-empty; a null shopProducts or null items gives false.
     */
    fun hasProducts() = shopProducts?.items?.isNullOrEmpty() == false

    /**
     * Runs in viewModelScope, so it is cancelled with the ViewModel; only success posts to
     * storeProductsState, and both failure callbacks leave it unchanged.
     */
    fun reserveForPickup(
        skuId: String,
        pickupLocation: StorePickupLocation,
        customerName: String,
        storeProductDetails: StoreProductDetails
    ) = viewModelScope.launch {
        storeModeModule.submitTryOn(
            skuId,
            pickupLocation,
            customerName,
            storeProductDetails,
            object : ApiResultCallback {
                override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
                    _storeProductsState.postValue(data)
                }

                override suspend fun onResponse(response: ErrorResponse) {}

                override suspend fun onError(t: Throwable) {}
            })
    }
    /**
     * Delegates directly to the repository; the caller must be in a coroutine.
     */
    suspend fun fetchOrderHistory(predicate: String) =
        customerOrdersRepository.searchSuggestions(predicate)


    /**
     * The SKU fills product ID, SKU ID and product category. Price is formatted to two decimals,
     * so 19.5 becomes "19.50", and quantity is always "1".
     */
    fun trackAddToBasket(productDetails: StoreProductDetails) {
        val event = TealiumEvent(
            type = TealiumEventType.ADD_TO_BASKET,
            category = TealiumEventCategory.STORE_MODE,
            action = TealiumEventAction.ADD_TO_BASKET,
            productID = productDetails.sku,
            skuID = productDetails.sku,
            productName = productDetails.name,
            productCategory = productDetails.sku,
            brand = productDetails.brand,
            price =  String.format("%.2f", productDetails.price.priceValue()),
            orderQty = "1"
        )
        Analytics.trackEvent(event)
    }
    /**
     * Public entry point for the private screen-view tracker.
     */
    fun trackStoreModeScreen() = trackStoreModeView()
    /**
     * Sends only type, action, category and the SKU as both product and SKU IDs, with no price or
     * name.
     */
    fun trackTryOnRequest(productDetails: StoreProductDetails) {
        val event = TealiumEvent(
            type = TealiumEventType.REQUEST_TRY_ON,
            action = TealiumEventAction.REQUESTED_FOR_TRY_ON,
            productID = productDetails.sku,
            skuID = productDetails.sku,
            category = TealiumEventCategory.STORE_MODE,
        )
        Analytics.trackEvent(event)
    }
    /**
     * Tags the product detail screen under the same store mode page type as the main screen.
     */
    fun trackStoreModePdp() =  Analytics.trackScreen(TealiumScreen(
        TealiumPageName.STORE_MODE_PDP, pageType = TealiumPageType.STORE_MODE))

}
