/*
 * Builds Reflektion recommendation, search and autocomplete requests, sends them through
 * CommerceService, and reports user events such as views, clicks, add-to-cart, log-in and orders.
 * Every request and event carries rfkId. When enabled is true, init loads rfkId from
 * PreferenceStore or generates and stores one; otherwise it stays null and an empty user ID is
 * sent. Callback fetches turn raw results into ShopListProduct lists and mark favourites through
 * refreshPrices before passing them on. The suspend variants wrap those callbacks in continuations
 * and map the outcomes to ApiResult Success, ApiError and NetworkError. Tracking methods send and
 * forget, with a listener that ignores every outcome, and the companion's sort list shapes both
 * getSortOptions and the sort sent with searches.
 */
package app.repository2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import app.api.ApiResultCallback
import app.api.CommerceService
import app.network2.ApiResult
import app.network2.ErrorResponse
import app.preferences2.PreferenceStore
import app.util.ext.md5
import app.util.ext.randomDigits

import analytics.AnalyticsTracker

import com.vallario.core.model.Brand
import com.vallario.core.model.temporal.products.originalPriceOf
import com.vallario.core.model.temporal.products.salePriceOf
import com.vallario.core.model.temporal.products.ShopListProduct
import com.vallario.core.model.temporal.reflektion.RFKProductValue
import com.vallario.core.model.temporal.reflektion.RFKRecommendationsType
import com.vallario.core.model.temporal.reflektion.RFKSearchModule
import com.vallario.core.model.temporal.reflektion.RFKSearchType
import com.vallario.coreandroid.models.Account
import com.vallario.coreandroid.models.Cart
import com.vallario.coreandroid.models.CartItem
import com.vallario.coreandroid.models.RFKAddToCartEvent
import com.vallario.coreandroid.models.RFKAddToCartEventData
import com.vallario.coreandroid.models.RFKBatch
import com.vallario.coreandroid.models.RFKContentProduct
import com.vallario.coreandroid.models.RFKContext
import com.vallario.coreandroid.models.RFKContextBrowser
import com.vallario.coreandroid.models.RFKContextPage
import com.vallario.coreandroid.models.RFKContextUser
import com.vallario.coreandroid.models.RFKEWidgetID
import com.vallario.coreandroid.models.RFKEventCheckout
import com.vallario.coreandroid.models.RFKEventOrderValue
import com.vallario.coreandroid.models.RFKEventProduct
import com.vallario.coreandroid.models.RFKEventProductsValue
import com.vallario.coreandroid.models.RFKEventUser
import com.vallario.coreandroid.models.RFKEventUserValue
import com.vallario.coreandroid.models.RFKEventWidgetValue
import com.vallario.coreandroid.models.RFKFacetOptions
import com.vallario.coreandroid.models.RFKListResult
import com.vallario.coreandroid.models.RFKLogInEvent
import com.vallario.coreandroid.models.RFKLogInEventData
import com.vallario.coreandroid.models.RFKOrderEvent
import com.vallario.coreandroid.models.RFKOrderEventData
import com.vallario.coreandroid.models.RFKProductEvent
import com.vallario.coreandroid.models.RFKProductEventData
import com.vallario.coreandroid.models.RFKRecommendationAppearedEvent
import com.vallario.coreandroid.models.RFKRecommendationAppearedEventData
import com.vallario.coreandroid.models.RFKRecommendationSelectedEvent
import com.vallario.coreandroid.models.RFKRecommendationSelectedEventData
import com.vallario.coreandroid.models.RFKRecommendationsRequest
import com.vallario.coreandroid.models.RFKRecommendationsRequestData
import com.vallario.coreandroid.models.RFKRequestKeyphrase
import com.vallario.coreandroid.models.RFKRequestQuery
import com.vallario.coreandroid.models.RFKRequestSearchContent
import com.vallario.coreandroid.models.RFKRequestSortItem
import com.vallario.coreandroid.models.RFKRequestSortValue
import com.vallario.coreandroid.models.RFKRequestWidget
import com.vallario.coreandroid.models.RFKRequestWidgetBatch
import com.vallario.coreandroid.models.RFKResult
import com.vallario.coreandroid.models.RFKSearchAppearedEvent
import com.vallario.coreandroid.models.RFKSearchAppearedEventData
import com.vallario.coreandroid.models.RFKSearchContent
import com.vallario.coreandroid.models.RFKSearchContentQuery
import com.vallario.coreandroid.models.RFKSearchData
import com.vallario.coreandroid.models.RFKSearchKeyPhraseList
import com.vallario.coreandroid.models.RFKSearchProduct
import com.vallario.coreandroid.models.RFKSearchRequest
import com.vallario.coreandroid.models.RFKSearchRequestData
import com.vallario.coreandroid.models.RFKSearchSelectedEvent
import com.vallario.coreandroid.models.RFKSearchSelectedEventData
import com.vallario.coreandroid.models.RFKSearchSuggestion
import com.vallario.coreandroid.models.RFKStore
import com.vallario.coreandroid.models.RFKSuggestion
import com.vallario.coreandroid.models.RFKSuggestionKeyPhrase
import com.vallario.coreandroid.models.ShopList
import com.vallario.coreandroid.models.Sort

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Service class for fetching [Recommendations][ShopListProduct] from Reflektion.
 */
class ReflektionService(
    private val apiClient: CommerceService,
    private val enabled: Boolean = true,
    private val brand: Brand,
    private val jdModuleService: AppServices,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * Used only by refreshPrices, which reads the stored favourites from it.
     */
    private val productRepository = jdModuleService.productRepository

    /**
     * Both strings are sent in every request context and tracking event below, as the browser
     * platform and the event device type.
     */
    private val platform = "native"
    private val deviceType = "mobile"

    /**
     * Fixed number of results requested per search call; fetchSearchResults sends it as the count
     * next to the caller's offset.
     */
    private val pageSize = 40

    /**
     * A Reflektion user ID used to interact with the Reflektion API. It is loaded from the
     * preferences or generated and stored when none is present.
     */
    var rfkId: String? = null
        /**
         * Written only by initRfkId. Every builder below falls back to an empty string while it is
         * null, which is the case for the whole lifetime of the service when enabled is false.
         */
        private set

    /**
     * Returns fresh copies of the companion sortOptions with the selection flag recomputed.
     * Matching needs both value and label because two options share the value "price": a selected
     * Sort("Price: High to Low", "price", …) marks only that entry and not "Price: Low to High".
     * With no selection the preset flags are kept, so only Relevance is selected.
     */
    fun getSortOptions(selectedSort: Sort?): List<Sort> {
        return sortOptions.map { sort ->
            val isSelected =
                if (selectedSort == null) sort.isSelected else sort.value == selectedSort.value && sort.label == selectedSort.label
            Sort(sort.label, sort.value, isSelected, sort.order)
        }
    }

    /**
     * Runs after the property initializers above, so the ID is resolved at construction time, and
     * PreferenceStore is read when the service is created.
     */
    init {
        if (enabled) {
            initRfkId()
        }
    }

    /**
     * Prefers the persisted ID so the same one is reused across launches; a null or empty stored
     * value is replaced.
     */
    private fun initRfkId() {
        this.rfkId = loadStoredRfkId()
        if (rfkId.isNullOrEmpty()) {
            // Fifteen random digits are hashed with md5, and the result is saved at once so later
            // constructions load it instead of generating a different one.
            val newId = String.randomDigits(15).md5()
            rfkId = newId
            saveRfkId(newId)
        }
    }

    /**
     * Public, so callers can read or overwrite the persisted ID; saveRfkId writes only the
     * preference and does not change the in-memory rfkId.
     */
    fun loadStoredRfkId(): String? {
        return PreferenceStore.getString(PREF_KEY_RFK_ID)
    }

    fun saveRfkId(userId: String) {
        PreferenceStore.putString(PREF_KEY_RFK_ID, userId)
    }

    /**
     * Event timestamps are whole seconds; integer division drops the milliseconds, so 12345 ms
     * becomes 12.
     */
    private fun currentTimeSeconds(): Long {
        return System.currentTimeMillis() / 1000
    }

    /**
     * Every tracking method sends its event with this listener, so success, API errors and network
     * failures are all dropped and never reach the caller.
     */
    private fun createNoOpListener(): ApiResultCallback {
        return object : ApiResultCallback {
            override suspend fun onSuccess(
                value: Any?,
                headers: Map<*, *>?
            ) {
            }

            override suspend fun onResponse(error: ErrorResponse) {
            }

            override suspend fun onError(error: Throwable) {
            }
        }
    }

    /**
     * Fetch product recommendations for a given [Reflektion type][recommendationsType].
     * @param recommendationsType The type of recommendations to fetch
     * @param networkResponseListener The callback to handle the response
     */
    fun fetchRecommendations(
        recommendationsType: RFKRecommendationsType,
        networkResponseListener: ApiResultCallback
    ) {
        // An empty product ID is passed; it lands in the page context for every type except
        // RECOMMENDED_FOR_YOU_VIEWED_TYPE.
        val requestBody = buildRecommendationsRequest("", recommendationsType)
        apiClient.requestPersonalRecommendations(
        requestBody,
            object : ApiResultCallback {
                override suspend fun onSuccess(
                    value: Any?,
                    headers: Map<*, *>?
                ) {
                    // The cast expects requestPersonalRecommendations to deliver an RFKListResult;
                    // any other type throws ClassCastException inside this callback. Products that
                    // fromReflektionProduct maps to null are dropped by mapNotNull.
                    val data = value as RFKListResult
                    val products =
                        data.content
                            .product.value
                            .mapNotNull {
                                ShopListProduct.fromReflektionProduct(it)
                            }
                    // Favourite flags are set on the same product objects before they are passed
                    // on, so the listener receives products that are already marked.
                    refreshPrices(products)
                    networkResponseListener.onSuccess(products, headers)
                }

                override suspend fun onResponse(error: ErrorResponse) {
                    networkResponseListener.onResponse(error)
                }

                override suspend fun onError(error: Throwable) {
                    networkResponseListener.onError(error)
                }
            })
    }

    /**
     * Suspends until fetchRecommendations reports back. On success it logs an appear event to
     * Reflektion and to the analytics tracker, then resumes with Success. An ErrorResponse maps to
     * ApiError and a Throwable to NetworkError. Each resume is guarded by isActive, so a cancelled
     * or already resumed continuation is not resumed again.
     */
    suspend fun fetchRecommendationsSuspend(
        rfkRecommendationsType: RFKRecommendationsType,
        analyticsTracker: AnalyticsTracker
    ): ApiResult<List<ShopListProduct>> =
        suspendCancellableCoroutine {
            fetchRecommendations(
                rfkRecommendationsType,
                object : ApiResultCallback {
                    override suspend fun onSuccess(
                        value: Any?,
                        headers: Map<*, *>?
                    ) {
                        // The unchecked cast relies on fetchRecommendations passing the mapped
                        // product list as value.
                        @Suppress("UNCHECKED_CAST")
                        val data = value as List<ShopListProduct>
                        trackRecommendationAppeared(rfkRecommendationsType)
                        analyticsTracker.trackRecommendationsListViewed(rfkRecommendationsType, data)
                        if (it.isActive) it.resume(ApiResult.Success(data, headers))
                    }

                    override suspend fun onResponse(error: ErrorResponse) {
                        // A partial-content error response does not resume the continuation in
                        // this branch.
                        if (it.isActive && !error.isPartialContent())
                            it.resume(ApiResult.ApiError(error, null))
                    }

                    override suspend fun onError(error: Throwable) {
                        if (it.isActive)
                            it.resume(ApiResult.NetworkError(error))
                    }
                })
        }

    /**
     * Builds the body sent through requestPersonalRecommendations. The product ID goes into the
     * page context, except for RECOMMENDED_FOR_YOU_VIEWED_TYPE, which sends no page at all.
     */
    private fun buildRecommendationsRequest(
        productId: String,
        rfkRecommendationsType: RFKRecommendationsType,
    ): RFKRecommendationsRequestData {
        val contextPage = when (rfkRecommendationsType) {
            RFKRecommendationsType.RECOMMENDED_FOR_YOU_VIEWED_TYPE -> null
            else -> RFKContextPage(productIds = listOf(productId))
        }
        val context = RFKContext(
            browser = RFKContextBrowser(platform),
            user = RFKContextUser(rfkId ?: ""),
            page = contextPage,
            store = null
        )

        // Four cart and landing types map to a single widget. PDP_TYPE gets no widget but a batch
        // of the three PDP widgets below. Every other type, including the individual PDP types,
        // sends neither.
        val recommendationRequest = when (rfkRecommendationsType) {
            RFKRecommendationsType.NON_EMPTY_CART_YOU_MAY_ALSO_LIKE_TYPE -> RFKRequestWidget(RFKEWidgetID.nonEmptyCartYouMayAlsoLike)
            RFKRecommendationsType.EMPTY_CART_YOU_MAY_ALSO_LIKE_TYPE -> RFKRequestWidget(RFKEWidgetID.emptyCartYouMayAlsoLike)
            RFKRecommendationsType.RECOMMENDED_FOR_YOU_VIEWED_TYPE -> RFKRequestWidget(RFKEWidgetID.recommendedForYou)
            RFKRecommendationsType.STYLES_TO_GET_YOU_STARTED_TYPE -> RFKRequestWidget(RFKEWidgetID.stylesToGetYouStarted)
            else -> null
        }

        val request = RFKRecommendationsRequest(
            context = context,
            widget = recommendationRequest,
            widgetBatch = if (rfkRecommendationsType == RFKRecommendationsType.PDP_TYPE)
                buildPdpWidgetBatch()
            else null,
            searchContent = RFKRequestSearchContent(RFKEventProduct())
        )
        return RFKRecommendationsRequestData(request)
    }

    /**
     * Fetch list recommendations by given [rfkType]
     * and pass it through [networkResponseListener]
     */
    fun fetchPdpRecommendations(
        rfkType: RFKRecommendationsType,
        networkResponseListener: ApiResultCallback
    ) {
        // Unlike fetchRecommendations, this goes through requestRecommendations, expects an
        // RFKBatch, and maps each individual PDP type to its own widget.
        val requestBody = buildPdpRecommendationsRequest(rfkType)
        apiClient.requestRecommendations(requestBody, object : ApiResultCallback {
            override suspend fun onSuccess(
                value: Any?,
                headers: Map<*, *>?
            ) {
                // convertToShopListProducts accepts a null list and then returns null, which the
                // listener would receive as value.
                val data = value as RFKBatch
                val products = data.content.product.value
                networkResponseListener.onSuccess(convertToShopListProducts(products), headers)
            }

            override suspend fun onResponse(errorResponse: ErrorResponse) {
                networkResponseListener.onResponse(errorResponse)
            }

            override suspend fun onError(error: Throwable) {
                networkResponseListener.onError(error)
            }
        })
    }

    /**
     * Maps the raw products, dropping those that fromReflektionProduct turns into null, then marks
     * favourites. apply returns the same list after refreshPrices has changed its items.
     */
    private suspend fun convertToShopListProducts(products: List<RFKProductValue>?): List<ShopListProduct>? {
        val listShopListProduct = products?.mapNotNull {
            ShopListProduct.fromReflektionProduct(it)
        }

        return listShopListProduct?.apply { refreshPrices(this) }
    }

    /**
     * Requested together for PDP_TYPE, so one call covers you-may-also-like, recently viewed and
     * frequently viewed.
     */
    private fun buildPdpWidgetBatch(): List<RFKRequestWidgetBatch> {
        return listOf(
            RFKRequestWidgetBatch(widget = RFKRequestWidget(RFKEWidgetID.pdpYouMayAlsoLike)),
            RFKRequestWidgetBatch(widget = RFKRequestWidget(RFKEWidgetID.pdpRecentlyViewed)),
            RFKRequestWidgetBatch(widget = RFKRequestWidget(RFKEWidgetID.pdpFrequentlyViewed))
        )
    }

    /**
     * Build a Recommendations Request by given recommendations Type
     */
    private fun buildPdpRecommendationsRequest(
        rfkRecommendationsType: RFKRecommendationsType
    ): RFKRecommendationsRequestData {
        // Sends no page context, so no product ID is tied to these requests, unlike
        // buildRecommendationsRequest.
        val context = RFKContext(
            browser = RFKContextBrowser(platform),
            user = RFKContextUser(rfkId ?: ""),
            page = null,
            store = null
        )

        // This when has no else branch and covers every RFKRecommendationsType constant, so adding
        // a constant to that enum stops this expression from compiling until the new constant is
        // mapped here. PDP_TYPE yields no widget.
        val recommendationRequest = when (rfkRecommendationsType) {
            RFKRecommendationsType.NON_EMPTY_CART_YOU_MAY_ALSO_LIKE_TYPE -> RFKRequestWidget(RFKEWidgetID.nonEmptyCartYouMayAlsoLike)
            RFKRecommendationsType.EMPTY_CART_YOU_MAY_ALSO_LIKE_TYPE -> RFKRequestWidget(RFKEWidgetID.emptyCartYouMayAlsoLike)
            RFKRecommendationsType.RECOMMENDED_FOR_YOU_VIEWED_TYPE -> RFKRequestWidget(RFKEWidgetID.recommendedForYou)
            RFKRecommendationsType.STYLES_TO_GET_YOU_STARTED_TYPE -> RFKRequestWidget(RFKEWidgetID.stylesToGetYouStarted)
            RFKRecommendationsType.PDP_YOU_MAY_ALSO_LIKE_TYPE -> RFKRequestWidget(RFKEWidgetID.pdpYouMayAlsoLike)
            RFKRecommendationsType.PDP_RECENTLY_VIEWED_TYPE -> RFKRequestWidget(RFKEWidgetID.pdpRecentlyViewed)
            RFKRecommendationsType.PDP_FREQUENTLY_VIEWED_TYPE -> RFKRequestWidget(RFKEWidgetID.pdpFrequentlyViewed)
            RFKRecommendationsType.PDP_TYPE -> null
        }

        val request = RFKRecommendationsRequest(
            context = context,
            widget = recommendationRequest,
            widgetBatch = null,
            searchContent = RFKRequestSearchContent(RFKEventProduct())
        )
        return RFKRecommendationsRequestData(request)
    }

    /**
     * Enum names are sent as they are through toString(), so the lowercase constant names here, in
     * EventAction and in WidgetValueType, are the exact values Reflektion receives; renaming a
     * constant changes the payload.
     */
    private enum class EventCategory {
        a2c, user, order, widget, view
    }

    private enum class EventAction {
        pdp, login, confirm, appear, click
    }

    private enum class WidgetValueType {
        sp, rw, sb
    }

    /**
     * Copies the favourite state of the stored favourites onto the matching products.
     */
    private suspend fun refreshPrices(products: List<ShopListProduct>) {
        // Runs on the Default dispatcher whatever the caller's dispatcher is, and getFavorites is
        // called once per refresh.
        withContext(Dispatchers.Default) {
            productRepository.getFavorites().forEach {
                // A product matches only when product, style and colour IDs all agree. find
                // updates only the first match, so a duplicate product later in the list keeps its
                // old flag.
                val shopListProduct = products.find { productList ->
                    productList.productId == it.productId && productList.styleId == it.styleId && productList.colorId == it.colorId
                }
                shopListProduct?.isFavorite = it.isFavorite
            }
        }
    }

    /**
     * Tracks when a product is viewed from a search.
     * @param productId The ID of the product to track
     * @param positionIndex The PDP index of the product in the PLP
     * @param originalPrice The original price of the product
     * @param salePrice The sale price of the product
     */
    fun trackSearchSelected(
        productId: String?,
        positionIndex: Int?,
        originalPrice: Double?,
        salePrice: Double?,
        indexPathRow: Int,
        query: String?
    ) {
        // positionIndex goes into the product. indexPathRow is passed in the widget value, in the
        // slot where trackRecommendationClicked passes its positionIndex.
        val contextPointer =
            RFKEventProduct(productId, positionIndex, originalPrice, salePrice)
        // The event is tagged as the searchResults widget with type sp and carries the query
        // together with the single selected product.
        val eventWidget = RFKEventWidgetValue(
            RFKEWidgetID.searchResults,
            WidgetValueType.sp.toString(),
            null,
            null,
            query,
            null,
            null,
            indexPathRow,
            listOf(contextPointer)
        )
        val eventData = RFKSearchSelectedEventData(
            deviceType,
            platform,
            EventCategory.widget.toString(),
            EventAction.appear.toString(),
            rfkId ?: "",
            currentTimeSeconds(),
            eventWidget
        )
        val event = RFKSearchSelectedEvent(eventData)
        apiClient.sendSearchSelected(event, createNoOpListener())
    }

    /**
     * Suspending fetch of a named widget list. type is used as the widget ID, and styleId is
     * passed to buildWidgetRequest as its count. Conversion to ShopList and the favourite refresh
     * run in a coroutine launched on Dispatchers.Main in coroutineScope. Each resume happens only
     * while the caller is still waiting.
     */
    suspend fun fetchListRecommendations(
        type: String,
        name: String,
        styleId: Int,
        coroutineScope: CoroutineScope
    ): ApiResult<ShopList> = suspendCancellableCoroutine {
        val requestBody = buildWidgetRequest(type, styleId)
        apiClient.requestPersonalRecommendations(
            requestBody,
            object : ApiResultCallback {
                override suspend fun onSuccess(
                    value: Any?,
                    headers: Map<*, *>?
                ) {
                    val data = value as RFKListResult
                    coroutineScope.launch(Dispatchers.Main) {
                        val list = ShopList.fromReflektionResult(data, emptyList(), emptyList(), null, brand, type, name)
                        refreshPrices(list.products)
                        // refreshPrices switches to Dispatchers.Default and comes back to Main
                        // before this resume, so the list is already marked.
                        if (it.isActive) it.resume(ApiResult.Success(list, headers))
                    }
                }

                override suspend fun onResponse(error: ErrorResponse) {
                    if (it.isActive && !error.isPartialContent())
                        it.resume(ApiResult.ApiError(error, null))
                }

                override suspend fun onError(error: Throwable) {
                    if (it.isActive)
                        it.resume(ApiResult.NetworkError(error))
                }
            })
    }

    /**
     * The page context carries an empty product ID list. widgetId names the Reflektion widget
     * directly, and count is forwarded into the request unchanged.
     */
    private fun buildWidgetRequest(widgetId: String, count: Int): RFKRecommendationsRequestData {
        val context = RFKContext(
            browser = RFKContextBrowser(platform),
            user = RFKContextUser(rfkId ?: ""),
            page = RFKContextPage(productIds = emptyList()),
            store = null
        )
        val recommendationRequest = RFKRequestWidget(widgetId)
        val requestContent = RFKRequestSearchContent(RFKEventProduct())

        val request = RFKRecommendationsRequest(
            context = context,
            widget = recommendationRequest,
            widgetBatch = null,
            searchContent = requestContent,
            count = count
        )
        return RFKRecommendationsRequestData(request)
    }

    /**
     * Fetch search results from Reflektion.
     * @param query The query to retrieve results for
     * @param sort The sort preference to apply to the search response
     * @param filterNames The filters to apply to the search response
     * @param offset The offset to apply to the search response
     * @param category The store, if any, of the request context
     * @param reflektionId The ID of the widget to request
     * @param sbVariant The page section of the request context
     * @param networkResponseListener The callback to pass the search response to
     */
    fun fetchSearchResults(
        query: String?,
        sort: Sort?,
        filterNames: List<String>?,
        offset: Int,
        category: String?,
        reflektionId: String,
        sbVariant: String?,
        networkResponseListener: ApiResultCallback
    ) {

        // A null query becomes a single empty keyphrase; the query field itself is never omitted.
        val keyphrase = RFKRequestKeyphrase(listOf(query ?: ""))
        val requestQuery = RFKRequestQuery(keyphrase)

        // Any sort whose value equals the default "relevance" sends no sort item, so only the
        // price, rating and newest options add one. For example, Sort("Price: High to Low",
        // "price", false, "desc") sends the item (price, desc).
        val sortValue =
            if (sort == null || sort.value == defaultSort.value) {
                null
            } else {
                RFKRequestSortValue(listOf(RFKRequestSortItem(sort.value ?: "", sort.order)))
            }

        // Holds the widget request for reflektionId, which is passed below in the slot after the
        // sort value.
        val sortField = RFKRequestWidget(reflektionId)

        // sbVariant becomes the page section, or an empty string when it is null. A non-null
        // category becomes the store ID, and a null category sends no store.
        val context = RFKContext(
            browser = RFKContextBrowser(platform),
            user = RFKContextUser(rfkId ?: ""),
            page = RFKContextPage(section = sbVariant ?: ""),
            store = category?.let { RFKStore(id = it) }
        )

        val requestContent = RFKRequestSearchContent(RFKEventProduct())

        val facetOptions =
            RFKFacetOptions(facetOnPage = true, perPage = -1)

        val count = pageSize
        // Arguments are positional, so their order must follow RFKSearchRequest's constructor. The
        // response goes to networkResponseListener unconverted, unlike the recommendation fetches.
        val searchSuggestion = RFKSearchSuggestion(RFKSuggestionKeyPhrase(1))

        val request = RFKSearchRequest(
            context,
            requestContent,
            facetOptions,
            count,
            null,
            offset,
            requestQuery,
            sortValue,
            sortField,
            filterNames,
            searchSuggestion,
            listOf("query")
        )
        val body = RFKSearchRequestData(request)
        apiClient.requestSearch(body, networkResponseListener)
    }

    /**
     * Returns the autocomplete list for the search bar. It returns null on cancellation, on an API
     * error that is not partial content, or on a network error.
     */
    suspend fun fetchSearchSuggestions(
        value: String
    ): List<RFKSearchModule>? {
        // The typed text is the only keyphrase. An empty value switches the selection below from
        // key phrases to recent searches.
        val keyphrase = listOf(value)
        val suggestion = RFKSuggestionKeyPhrase()
        val body = RFKSearchData(
            content = RFKSearchContent(
                query = RFKSearchContentQuery(type = keyphrase),
                suggestion = RFKSuggestion(
                    categories = suggestion,
                    keyword = suggestion,
                    max = suggestion,
                ),
                products = RFKContentProduct(RFKSearchProduct()),
                similarMax = 10,
                context = RFKContext(
                    page = RFKContextPage(),
                    browser = RFKContextBrowser(platform),
                    user = RFKContextUser(rfkId ?: ""),
                    store = null
                ),
                widget = RFKRequestWidget(RFKEWidgetID.searchBar)
            )
        )
        // The caller's context is captured before suspending so the callback can check whether the
        // caller was cancelled in the meantime. ensureActive throws CancellationException if the
        // caller is already cancelled, so no request is sent.
        val context = coroutineContext
        context.ensureActive()
        // suspendCoroutine is not cancellable, and cancellation does not end the wait. The
        // onSuccess check therefore resumes with null instead of building the list for a cancelled
        // caller.
        return suspendCoroutine {
            apiClient.sendSearchData(
                body,
                object : ApiResultCallback {
                    override suspend fun onSuccess(
                        result: Any?,
                        headers: Map<*, *>?
                    ) {
                        // The cast expects sendSearchData to deliver an RFKListResult; any other
                        // type throws ClassCastException here.
                        val data = result as RFKListResult
                        if (!context.isActive) {
                            it.resume(null)
                            return
                        }

                        val autoCompleteData = data.suggestions
                        val recentSearches = autoCompleteData?.recentSearches
                        // Trending categories are copied into a mutable list that defaults to
                        // empty, so the take() calls below also work when suggestions are missing.
                        val categories = autoCompleteData?.trendingCategories?.toMutableList() ?: mutableListOf()
                        val keyPhrases = autoCompleteData?.keyPhrases
                        val recentSearchesList = mutableListOf<RFKSearchModule>()
                        val searchResultSuggestions = mutableListOf<RFKSearchModule>()
                        val categorySuggestions = mutableListOf<RFKSearchModule>()
                        val searchSuggestions = mutableListOf<RFKSearchModule>()
                        val bannerProducts = mutableListOf<ShopListProduct>()

                        // Products from the response become banner entries; those that map to null
                        // are dropped.
                        data.content.product.value.mapNotNull {
                            ShopListProduct.fromReflektionProduct(it)
                        }.forEach {
                            bannerProducts.add(it)
                        }

                        // Up to SEARCH_RECOMMENDATION_LIMIT suggestions, filled up with trending categories
                        if (value.isEmpty()) {
                            if (recentSearches != null) {
                                // With at most 5 recent searches, the free slots up to 6 are
                                // filled with categories: 2 recent searches leave room for up to 4
                                // categories. With 6 or more, the recent searches are cut to 6 and
                                // no categories are added.
                                if (recentSearches.size <= 5) {
                                    categories.take(SEARCH_RECOMMENDATION_LIMIT - recentSearches.size)
                                        .forEach {
                                            categorySuggestions.add(it)
                                        }
                                    recentSearches.forEach { recentSearchesList.add(it) }
                                } else {
                                    recentSearches.take(SEARCH_RECOMMENDATION_LIMIT)
                                        .forEach {
                                            recentSearchesList.add(it)
                                        }
                                }
                            } else {
                                // When the response has no recent searches list at all, up to 6
                                // trending categories are shown.
                                categories.take(SEARCH_RECOMMENDATION_LIMIT)
                                    .forEach { categorySuggestions.add(it) }
                            }
                        } else {
                            // The same split applies to typed text, with key phrases in place of
                            // recent searches: 5 key phrases add 1 category, and 8 are cut to 6.
                            if (keyPhrases != null) {
                                if (keyPhrases.size <= 5) {
                                    categories.take(SEARCH_RECOMMENDATION_LIMIT - keyPhrases.size)
                                        .forEach { categorySuggestions.add(it) }
                                    keyPhrases.forEach { searchResultSuggestions.add(it) }
                                } else {
                                    keyPhrases.take(SEARCH_RECOMMENDATION_LIMIT)
                                        .forEach { searchResultSuggestions.add(it) }
                                }
                            } else {
                                categories.take(SEARCH_RECOMMENDATION_LIMIT)
                                    .forEach { categorySuggestions.add(it) }
                            }
                        }

                        // The casts expect every suggestion module to be an
                        // RFKSearchKeyPhraseList; anything else throws ClassCastException. Each
                        // entry is tagged with its source type and with the response's
                        // autocomplete value.
                        searchResultSuggestions.forEach {
                            it as RFKSearchKeyPhraseList
                            it.searchType = RFKSearchType.KEYPHRASE
                            it.autocomplete = data.autocomplete
                        }

                        categorySuggestions.forEach {
                            it as RFKSearchKeyPhraseList
                            it.searchType = RFKSearchType.TRENDING_CATEGORY
                            it.autocomplete = data.autocomplete
                        }

                        recentSearchesList.forEach {
                            it as RFKSearchKeyPhraseList
                            it.searchType = RFKSearchType.RECENT
                            it.autocomplete = data.autocomplete
                        }

                        // Each banner product gets its position in the product list as
                        // rfkSearchIndex, counting from 0.
                        bannerProducts.forEachIndexed { index, shopListProduct ->
                            shopListProduct.search_type = RFKSearchType.PRODUCT
                            shopListProduct.autocomplete = data.autocomplete
                            shopListProduct.rfkSearchIndex = index
                        }

                        // The final order is recent searches, key phrases, categories, then
                        // products. Only one of the first two lists is ever filled, so at most 6
                        // text suggestions come before the products.
                        searchSuggestions.addAll(recentSearchesList)
                        searchSuggestions.addAll(searchResultSuggestions)
                        searchSuggestions.addAll(categorySuggestions)
                        searchSuggestions.addAll(bannerProducts)

                        it.resume(searchSuggestions)
                    }

                    // A partial-content response returns without resuming the continuation; any
                    // other API error resumes with null.
                    override suspend fun onResponse(error: ErrorResponse) {
                        if (error.isPartialContent()) return
                        it.resume(null)
                    }

                    override suspend fun onError(error: Throwable) {
                        it.resume(null)
                    }

                })
        }
    }

    /**
     * Tracks when the recommendation widget appears.
     * @param recommendationsType The type of recommendations that appeared
     */
    fun trackRecommendationAppeared(recommendationsType: RFKRecommendationsType) {
        // Only five types map to a widget ID and the rest fall to the else branch.
        // trackRecommendationClicked uses the same mapping.
        val widgetId = when (recommendationsType) {
            RFKRecommendationsType.EMPTY_CART_YOU_MAY_ALSO_LIKE_TYPE -> RFKEWidgetID.emptyCartYouMayAlsoLike
            RFKRecommendationsType.STYLES_TO_GET_YOU_STARTED_TYPE -> RFKEWidgetID.stylesToGetYouStarted
            RFKRecommendationsType.PDP_YOU_MAY_ALSO_LIKE_TYPE -> RFKEWidgetID.pdpYouMayAlsoLike
            RFKRecommendationsType.PDP_RECENTLY_VIEWED_TYPE -> RFKEWidgetID.pdpRecentlyViewed
            RFKRecommendationsType.PDP_FREQUENTLY_VIEWED_TYPE -> RFKEWidgetID.pdpFrequentlyViewed
            else -> ""
        }
        val eventWidget = RFKEventWidgetValue(
            widgetId,
            WidgetValueType.rw.toString(),
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
        val eventData = RFKRecommendationAppearedEventData(
            deviceType,
            platform,
            EventCategory.widget.toString(),
            EventAction.appear.toString(),
            rfkId?: "",
            currentTimeSeconds(),
            eventWidget
        )
        val event = RFKRecommendationAppearedEvent(eventData)
        apiClient.sendRecommendationAppeared(event, createNoOpListener())
    }

    /**
     * Sends an appear event for the searchBar widget with type sb. varText is the only optional
     * field filled.
     */
    fun trackSearchAppeared(varText: String?) {
        val eventWidget = RFKEventWidgetValue(
            RFKEWidgetID.searchBar,
            WidgetValueType.sb.toString(),
            null,
            varText,
            null,
            null,
            null,
            null,
            null
        )
        val eventData = RFKSearchAppearedEventData(
            deviceType,
            platform,
            EventCategory.widget.toString(),
            EventAction.appear.toString(),
            rfkId?: "",
            currentTimeSeconds(),
            eventWidget
        )
        val event = RFKSearchAppearedEvent(eventData)
        apiClient.sendSearchAppeared(event, createNoOpListener())

    }

    /**
     * Tracks a product is added to shopping cart
     * @param productId The product id
     * @param positionIndex The index position of the pdp in the lis
     * @param originalPrice The original price
     * @param salePrice The sale price
     */
    fun trackAddToCart(
        productId: String?,
        positionIndex: Int?,
        originalPrice: Double?,
        salePrice: Double?
    ) {
        // The single product is wrapped as the event's product list, and the event is categorised
        // as a2c with action pdp.
        val eventProduct = RFKEventProduct(productId, positionIndex, originalPrice, salePrice)
        val eventValue = RFKEventProductsValue(listOf(eventProduct))
        val event = RFKAddToCartEventData(
            deviceType,
            platform,
            EventCategory.a2c.toString(),
            EventAction.pdp.toString(),
            rfkId?: "",
            currentTimeSeconds(),
            eventValue,
        )
        val eventData = RFKAddToCartEvent(event)
        apiClient.sendAddToCartEvent(eventData, createNoOpListener())
    }


    /**
     * Tracks when a user logs in.
     */
    fun trackLogIn(id: String?, email: String?, externalScope: CoroutineScope) {
        // Returns without tracking if either id or email is null.
        id ?: return
        email ?: return
        // The event is built and sent on defaultDispatcher inside externalScope, so the call
        // returns at once, and nothing is sent if that scope is already cancelled.
        externalScope.launch(defaultDispatcher) {
            val eventUser = RFKEventUser(id, email)
            val eventValue = RFKEventUserValue(eventUser)
            val event = RFKLogInEventData(
                deviceType,
                platform,
                EventCategory.user.toString(),
                EventAction.login.toString(),
                rfkId?: "",
                currentTimeSeconds(),
                eventValue,
            )
            val eventData = RFKLogInEvent(event)
            apiClient.sendLogInEvent(eventData, createNoOpListener())
        }
    }

    /**
     * Tracks when an order is confirmed.
     * @param cart The shopping cart instance that was ordered
     * @param account The user account that was used to order
     */
    fun trackOrderConfirmed(
        cart: Cart,
        account: Account?
    ) {
        // Each cart item becomes one product, with original and sale prices derived from its price
        // info. Items without priceInfo or price send null prices.
        val products = mutableListOf<RFKEventProduct>()
        cart.items.forEach { cartItem: CartItem ->
            products.add(
                RFKEventProduct(
                    cartItem.productId,
                    cartItem.position,
                    cartItem
                        .priceInfo
                        ?.price
                        ?.let { originalPriceOf(it) },
                    cartItem
                        .priceInfo
                        ?.price
                        ?.let { salePriceOf(it) }
                )
            )
        }
        // cart.tax is divided by 100, so a tax of 8 becomes a rate of 0.08.
        val checkout = RFKEventCheckout(
            id = cart.id,
            revenue = cart.total,
            taxRate = (cart.tax.toDouble() / 100)
        )
        // A null account sends no user. Otherwise the account ID is sent, or an empty string when
        // it is missing, along with the md5 of the email, or null when there is no email.
        var user: RFKEventUser? = null
        if (account != null) {
            user = RFKEventUser(
                id = account.accountId ?: "",
                email = account.email?.md5()
            )

        }
        val eventValue =
            RFKEventOrderValue(products = products, user = user, checkout = checkout)
        val eventData = RFKOrderEvent(
            RFKOrderEventData(
                deviceType,
                platform,
                EventCategory.order.toString(),
                EventAction.confirm.toString(),
                rfkId?: "",
                currentTimeSeconds(),
                eventValue
            )
        )
        apiClient.sendOrderEvent(eventData, createNoOpListener())
    }

    /**
     * Tracks when a product view appears.
     * @param productId The ID of the product to track
     * @param indexPathRow The PDP index of the product in the PLP
     * @param originalPrice The original price of the product
     * @param salePrice The sale price of the product
     */
    fun trackProductView(
        productId: String?,
        indexPathRow: Int?,
        originalPrice: Double?,
        salePrice: Double?
    ) {
        // Same product payload as trackAddToCart but categorised as view with action pdp;
        // indexPathRow fills the position slot of the product.
        val eventProduct = RFKEventProduct(productId, indexPathRow, originalPrice, salePrice)
        val eventValue = RFKEventProductsValue(listOf(eventProduct))
        val event = RFKProductEventData(
            deviceType,
            platform,
            EventCategory.view.toString(),
            EventAction.pdp.toString(),
            rfkId?: "",
            currentTimeSeconds(),
            eventValue
        )
        val eventData = RFKProductEvent(event)
        apiClient.sendProductEvent(eventData, createNoOpListener())
    }

    /**
     * Tracks a product is clicked on in a recommendation widget
     * @param recommendationsType Recommendations Type of the widget
     * @param pid The product id
     * @param positionIndex The index position of the pdp in the list
     */
    fun trackRecommendationClicked(
        recommendationsType: RFKRecommendationsType?,
        pid: String?,
        positionIndex: Int?
    ) {
        // The clicked product carries only its ID; the position goes into the widget value
        // instead.
        val eventProduct = RFKEventProduct(pid, null, null, null)
        // A null recommendationsType also falls to the else branch.
        val widgetId = when (recommendationsType) {
            RFKRecommendationsType.EMPTY_CART_YOU_MAY_ALSO_LIKE_TYPE -> RFKEWidgetID.emptyCartYouMayAlsoLike
            RFKRecommendationsType.STYLES_TO_GET_YOU_STARTED_TYPE -> RFKEWidgetID.stylesToGetYouStarted
            RFKRecommendationsType.PDP_YOU_MAY_ALSO_LIKE_TYPE -> RFKEWidgetID.pdpYouMayAlsoLike
            RFKRecommendationsType.PDP_RECENTLY_VIEWED_TYPE -> RFKEWidgetID.pdpRecentlyViewed
            RFKRecommendationsType.PDP_FREQUENTLY_VIEWED_TYPE -> RFKEWidgetID.pdpFrequentlyViewed
            else -> ""
        }
        val eventWidget = RFKEventWidgetValue(
            widgetId,
            WidgetValueType.rw.toString(),
            null,
            null,
            null,
            null,
            null,
            positionIndex,
            listOf(eventProduct)
        )
        val eventData = RFKRecommendationSelectedEventData(
            deviceType,
            platform,
            EventCategory.widget.toString(),
            EventAction.click.toString(),
            rfkId?: "",
            currentTimeSeconds(),
            eventWidget
        )
        val event = RFKRecommendationSelectedEvent(eventData)
        apiClient.sendRecommendationSelected(event, createNoOpListener())
    }

    /**
     * PREF_KEY_RFK_ID is the preference key that rfkId is stored under. Changing it makes the next
     * construction find no stored ID and generate a new one.
     */
    companion object {
        private const val PREF_KEY_RFK_ID = "rfk_id_key"
        /**
         * Upper bound on the text suggestions that fetchSearchSuggestions returns before the
         * banner products.
         */
        private const val SEARCH_RECOMMENDATION_LIMIT = 6

        /**
         * Relevance is the only preselected option, and fetchSearchResults compares a sort's value
         * with its value to decide whether to send a sort.
         */
        private val defaultSort = Sort("Relevance", "relevance", true, "desc")
        /**
         * getSortOptions returns copies in this order and never changes these shared instances.
         */
        private val sortOptions = listOf(
            defaultSort,
            Sort("Price: Low to High", "price", false, "asc"),
            Sort("Price: High to Low", "price", false, "desc"),
            Sort("Top Rated", "rating", false, "desc"),
            Sort("Newest", "newest", false, "asc"),
        )

        fun getDefaultSort(): Sort = defaultSort
    }

    /**
     * Like the event enums, these names are sent verbatim, as the field type and field value of
     * search click events.
     */
    private enum class SearchSuggestionType {
        suggestion
    }

    private enum class SearchFieldType {
        keyphrase, category, trending_category
    }

    /**
     * Tracks when a search suggestion is clicked.
     */
    fun trackSearchSelected(
        autoCompleteRFKIndex: Int,
        keyword: String?,
        varText: String?,
        productId: String?,
        type: RFKSearchType?,
        autocompleteCategory: String?
    ) {
        // Each of the three vals is assigned exactly once in every branch of the when, which the
        // compiler checks before they are used.
        val fieldType: String?
        val fieldValue: String?
        val products: List<RFKEventProduct>?
        when (type) {
            // Product clicks send the product ID with no field type or field value.
            RFKSearchType.PRODUCT -> {
                products = listOf(RFKEventProduct(productId, null, null, null))
                fieldType = null
                fieldValue = null
            }

            RFKSearchType.TRENDING_CATEGORY -> {
                fieldType = SearchSuggestionType.suggestion.toString()
                fieldValue = SearchFieldType.trending_category.toString()
                products = null
            }

            else -> {
                // Every other case, including RECENT, KEYPHRASE and a null type, is reported as a
                // keyphrase suggestion.
                fieldType = SearchSuggestionType.suggestion.toString()
                fieldValue = SearchFieldType.keyphrase.toString()
                products = null
            }
        }

        // autoCompleteRFKIndex fills the index slot that the other widget events use for
        // positions.
        val eventWidget = RFKEventWidgetValue(
            RFKEWidgetID.searchBar,
            WidgetValueType.sb.toString(),
            fieldType,
            autocompleteCategory,
            varText,
            keyword,
            fieldValue,
            autoCompleteRFKIndex,
            products
        )
        val eventData = RFKRecommendationSelectedEventData(
            deviceType,
            platform,
            EventCategory.widget.toString(),
            EventAction.click.toString(),
            rfkId?: "",
            currentTimeSeconds(),
            eventWidget
        )
        val event = RFKRecommendationSelectedEvent(eventData)
        apiClient.sendRecommendationSelected(event, createNoOpListener())
    }
}
