/*
 * Holds the state for browsing and redeeming loyalty rewards: a paged offer catalog, offer and
 * order details, store lookups, the rewards summary, and the user's current offer, SKU and store
 * choice. Most loads pass an ApiResultCallback and post whatever comes back (typed data, an
 * ErrorResponse or a Throwable) into a LiveData of Any?, so observers must check the type. Some
 * methods return a fresh LiveData per request, while loadStoresByIds, startRewardsCollection and
 * the paging source also push into shared fields. Selection lives in plain fields, and filterSkus
 * must run before setSelectedIndex so indexes refer to the filtered list.
 */
package app.loyalty

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.api.ApiResultCallback
import app.auth.ResponseViewModel
import app.network2.ErrorResponse
import app.repository2.AccountRepository
import app.repository2.LoyaltyRepository
import com.vallario.core.model.store.Store
import com.vallario.coreandroid.models.Sku
import com.vallario.coreandroid.models.loyalty.StatusCatalogOffer
import com.vallario.coreandroid.models.loyalty.StatusCatalogOfferSKU
import com.vallario.coreandroid.models.loyalty.StatusRewardsSummaryData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class RewardsViewModel(
    private val seaModule: LoyaltyRepository,
    private val accountModule: AccountRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : ResponseViewModel() {
    companion object {
        private const val DEFAULT_PAGE_SIZE = 10
        private const val PREFETCH_DISTANCE = 4
    }

    /**
     * The filtered list from the last filterSkus call; setSelectedIndex resolves indexes against
     * it.
     */
    private var offerSkus: List<StatusCatalogOfferSKU>? = null

    private var selectedOffer: StatusCatalogOffer? = null

    private var selectedSku: StatusCatalogOfferSKU? = null

    private var selectedIndex: Int? = null
    private val offerIdInput = MutableLiveData<String>()
    val pageIndex = MutableLiveData<Int>()
    /**
     * Receives StatusRewardsSummaryData, ErrorResponse or Throwable from startRewardsCollection.
     */
    private var rewardsSummary = MutableLiveData<Any?>()
    private val catalogOffer = MutableLiveData<Any?>()
    private val storeLiveData = MutableLiveData<Store>()
    /**
     * switchMap starts a new offer fetch for each posted id and stops forwarding the previous
     * request's LiveData.
     */
    val offerDetails: LiveData<Any?> = offerIdInput.switchMap { offerId ->
        loadOfferSummary(offerId)
    }

    /**
     * Built once on first access; cachedIn lets later collectors reuse loaded pages instead of
     * restarting paging.
     */
    val rewardsFlow: Flow<PagingData<StatusCatalogOffer>> by lazy {
        buildRewardsFlow()
    }

    fun loadStoresByIds(storeIds: List<String>): LiveData<Any?> = MutableLiveData<Any?>().apply {
        seaModule.fetchStoreDetails(storeIds, object : ApiResultCallback {
            override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
                // On success, the list is posted to catalogOffer as well as the returned LiveData,
                // and its first store becomes the selected store; an empty list leaves the
                // selection unchanged.
                val result = data as List<Store>
                catalogOffer.postValue(result)
                if (result.isNotEmpty()) {
                    selectStore(result[0])
                }
                postValue(result)
            }

            override suspend fun onResponse(response: ErrorResponse) {
                postValue(response)
            }

            override suspend fun onError(error: Throwable) {
                postValue(error)
            }

        })
    }

    fun filterSkus(offerSkus: List<StatusCatalogOfferSKU>): List<Sku> {
        // Example: three SKUs where the second lacks a size give two results, so index 1 then maps
        // to the third original SKU.
        val filtered = offerSkus.filter { it.skuId != null && it.size != null && it.stockLevel != null }
        this.offerSkus = filtered
        return filtered.map { Sku(it.skuId!!, it.size!!, it.stockLevel!!, null, null, false) }
    }

    fun getRewardsSummary(): LiveData<Any?> = rewardsSummary

    fun rewardsPageFlow(): LiveData<Int> = pageIndex

    fun rewardsFlow(): Flow<PagingData<StatusCatalogOffer>> = rewardsFlow

    fun setOfferId(offerId: String) {
        offerIdInput.postValue(offerId)
    }

    fun setSelectedOffer(offer: StatusCatalogOffer?) {
        selectedOffer = offer
    }

    fun getSelectedOffer(): StatusCatalogOffer? = selectedOffer

    fun setSelectedIndex(index: Int? = null) {
        if (index != null) {
            selectedIndex = index
            // An index outside the filtered list keeps the previous selection
            val skus = offerSkus
            if (skus != null && index < skus.size) {
                selectedSku = skus[index]
            }
        } else {
            // Null clears only the SKU; selectedIndex keeps its last value.
            selectedSku = null
        }
    }

    fun getSelectedIndex(): Int? = selectedIndex

    fun getSelectedSku(): StatusCatalogOfferSKU? = selectedSku

    fun selectStore(store: Store) {
        // postValue lets callbacks on any thread set the store; observers get it later on the main
        // thread.
        storeLiveData.postValue(store)
    }

    fun getStoreLiveData(): LiveData<Store> = storeLiveData

    fun getCatalogOffer(): LiveData<Any?> = catalogOffer

    private fun loadOfferSummary(offerId: String?): LiveData<Any?> = MutableLiveData<Any?>().apply {
        val accountInfo = accountModule.account
        val loyaltyNumber = accountInfo.loyaltyInfo?.statusInfo?.loyaltyNumber
        seaModule.fetchOfferDetails(
            offerId!!,
            loyaltyNumber,
            object : ApiResultCallback {
                override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
                    val result = data as StatusCatalogOffer
                    postValue(result)
                }

                override suspend fun onResponse(response: ErrorResponse) {
                    postValue(response)
                }

                override suspend fun onError(error: Throwable) {
                    postValue(error)
                }
            }
        )
    }

    fun loadOrder(orderId: String): LiveData<Any?> = MutableLiveData<Any?>().apply {
        seaModule.fetchOrder(
            orderId,
            object : ApiResultCallback {
                override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
                    // A successful order fetch is expected to deliver a String.
                    val result = data as String
                    postValue(result)
                }

                override suspend fun onResponse(response: ErrorResponse) {
                    postValue(response)
                }

                override suspend fun onError(error: Throwable) {
                    postValue(error)
                }
            }
        )
    }

    /**
     * Results go to the shared rewardsSummary read by getRewardsSummary; the returned Job lets
     * callers cancel the request.
     */
    fun startRewardsCollection(): Job = viewModelScope.launch {
        seaModule.fetchLoyaltyAccount(listener = object : ApiResultCallback {
            override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
                val result = data as StatusRewardsSummaryData
                rewardsSummary.postValue(result)
            }

            override suspend fun onResponse(response: ErrorResponse) {
                rewardsSummary.postValue(response)
            }

            override suspend fun onError(error: Throwable) {
                rewardsSummary.postValue(error)
            }
        })
    }

    fun loadRewardsSummary(): LiveData<StatusRewardsSummaryData?> = MutableLiveData<StatusRewardsSummaryData?>().apply {
        viewModelScope.launch {
            seaModule.fetchLoyaltyAccount(listener = object : ApiResultCallback {
                override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
                    val result = data as StatusRewardsSummaryData
                    postValue(result)
                }

                override suspend fun onResponse(response: ErrorResponse) {
                    // Unlike startRewardsCollection, both failure kinds become null, so observers
                    // cannot tell the error type.
                    postValue(null)
                }

                override suspend fun onError(error: Throwable) {
                    postValue(null)
                }
            })
        }
    }


    private fun buildRewardsFlow(): Flow<PagingData<StatusCatalogOffer>> {
        // Placeholders are off and the first load requests 10 items, equal to the page size;
        // loading starts again when 4 items remain unseen.
        val pagingConfig = PagingConfig(
            pageSize = DEFAULT_PAGE_SIZE,
            prefetchDistance = PREFETCH_DISTANCE,
            enablePlaceholders = false,
            initialLoadSize = DEFAULT_PAGE_SIZE
        )
        return Pager(
            config = pagingConfig,
            pagingSourceFactory = { createPagingSource() }
        ).flow
            .flowOn(defaultDispatcher)
            .cachedIn(viewModelScope)
    }

    /**
     * Called by Pager for each new or invalidated source, so every source reports its count
     * through updatePageIndex.
     */
    private fun createPagingSource(): PagingSource<Int, StatusCatalogOffer> =
        seaModule.createRewardsPager(
            onTotalItems = { page -> updatePageIndex(page) }
        )

    private fun updatePageIndex(page: Int) {
        // Assigns value directly rather than posting it; LiveData allows this only on the main
        // thread.
        pageIndex.value = page
    }

}
