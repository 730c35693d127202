/*
 * Turns callback-based CommerceService and ReflektionService calls into suspend functions that
 * return an ApiResult: Success with data and headers, ApiError for an ErrorResponse, or
 * NetworkError for a Throwable. fetchContainersInfo and fetchShopLanding use cancellable
 * continuations, resume only while the caller is active, and ignore partial-content errors.
 * fetchShopList picks a widget id and builds the ShopList on the main dispatcher inside the
 * caller's scope. Before resuming, it marks favourites from ProductRepository on the injected
 * dispatcher.
 */
package app.repository2

import app.api.ApiResultCallback
import app.api.CommerceService
import app.network2.ApiResult
import app.network2.ErrorResponse
import app.product.ProductRepository
import com.vallario.core.model.temporal.containers.ContainersInfo
import com.vallario.coreandroid.models.RFKEWidgetID
import com.vallario.coreandroid.models.RFKListResult
import com.vallario.coreandroid.models.ShopLanding
import com.vallario.coreandroid.models.ShopList
import com.vallario.coreandroid.models.Sort
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ShopListRepository(
    private val apiClient: CommerceService,
    private val reflektionModule: ReflektionService,
    private val jdModuleService: AppServices,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * Taken from AppServices once, at construction; updateProductSelections reads the favourites
     * from it.
     */
    private val productSource: ProductRepository = jdModuleService.productRepository

    suspend fun fetchContainersInfo(): ApiResult<ContainersInfo> =
        suspendCancellableCoroutine { continuation ->
            apiClient.fetchStores(object : ApiResultCallback {
                override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
                    // The isActive check makes a callback that arrives after cancellation, or
                    // after an earlier resume, do nothing.
                    if (continuation.isActive) continuation.resume(
                        ApiResult.Success(
                            data as ContainersInfo,
                            headers
                        )
                    )
                }

                override suspend fun onResponse(error: ErrorResponse) {
                    // An error flagged as partial content does not resume the continuation. The
                    // caller stays suspended until another callback resumes it or the coroutine is
                    // cancelled.
                    if (continuation.isActive && !error.isPartialContent)
                        continuation.resume(ApiResult.ApiError(error, null))
                }

                override suspend fun onError(throwable: Throwable) {
                    if (continuation.isActive) continuation.resume(
                        ApiResult.NetworkError(
                            throwable
                        )
                    )
                }
            })
        }

    /**
     * Uses the same callback-to-ApiResult bridge as fetchContainersInfo for the store looked up by
     * id, and passes id through unchanged, null included.
     */
    suspend fun fetchShopLanding(id: String?): ApiResult<ShopLanding> =
        suspendCancellableCoroutine { continuation ->
            apiClient.fetchStoreById(id, object : ApiResultCallback {
                override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
                    if (continuation.isActive) continuation.resume(
                        ApiResult.Success(
                            data as ShopLanding,
                            headers
                        )
                    )
                }

                override suspend fun onResponse(error: ErrorResponse) {
                    if (continuation.isActive && !error.isPartialContent)
                        continuation.resume(ApiResult.ApiError(error, null))
                }

                override suspend fun onError(throwable: Throwable) {
                    if (continuation.isActive) continuation.resume(
                        ApiResult.NetworkError(
                            throwable
                        )
                    )
                }
            })
        }

    /**
     * scope must stay alive until the search succeeds. The success result is delivered from a
     * coroutine launched in scope, so if scope is cancelled before that coroutine runs, the
     * continuation is never resumed.
     */
    suspend fun fetchShopList(
        scope: CoroutineScope,
        id: String?,
        sort: Sort,
        filterNames: List<String>?,
        brand: String?,
        count: Int,
        rfkeWidgetId: String?,
        additionalQueryParams: String?,
        searchQuery: String?
    ): ApiResult<ShopList> {
        // A blank widget id falls back to the default search widget.
        val widgetId: String =
            if (rfkeWidgetId != null && rfkeWidgetId.trim().isNotEmpty()) {
                // For example, "   " trims to empty and takes the default id, while " abc " is
                // kept as given, untrimmed.
                rfkeWidgetId
            } else {
                RFKEWidgetID.defaultWidgetId()
            }

        // suspendCoroutine cannot be cancelled, and these callbacks resume without an isActive
        // check. So exactly one of the three callbacks must fire per request.
        return suspendCoroutine { cont ->
            reflektionModule.fetchSearchResults(
                id,
                sort,
                filterNames,
                count,
                brand,
                widgetId,
                additionalQueryParams,
                object : ApiResultCallback {
                    override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
                        scope.launch(Dispatchers.Main) {
                            // Sort options are derived from the current sort. The ShopList is
                            // built from the raw RFKListResult together with the request's filters
                            // and brand, the app constant brand, the caller's original
                            // rfkeWidgetId rather than the fallback, and searchQuery.
                            val sortOptions: List<Sort> = reflektionModule.getSortOptions(sort)
                            val tokenInfo = jdModuleService.appConstant
                            val response: ShopList = ShopList.fromReflektionResult(
                                data as RFKListResult,
                                sortOptions,
                                filterNames,
                                brand,
                                tokenInfo.brand,
                                rfkeWidgetId,
                                searchQuery
                            )

                            // The favourites merge finishes on dispatcher before resume, so the
                            // caller receives the list with isFavorite already set.
                            updateProductSelections(response)
                            cont.resume(ApiResult.Success(response, headers))
                        }
                    }

                    override suspend fun onResponse(error: ErrorResponse) {
                        cont.resume(ApiResult.ApiError(error, null))
                    }

                    override suspend fun onError(throwable: Throwable) {
                        cont.resume(ApiResult.NetworkError(throwable))
                    }
                })
        }
    }

    // Copies the favourite flag of locally stored products onto the matching listed products.
    private suspend fun updateProductSelections(response: ShopList) =
        withContext(dispatcher) {
            // Each stored favourite is matched against the first listed product with the same
            // productId, styleId and colorId. For example, a favourite (12, A, red) updates a
            // listed (12, A, red) but not (12, A, blue). Listed products with no match keep their
            // own flag.
            productSource.getFavorites().forEach { visited ->
                response.products.find {
                    it.productId == visited.productId && it.styleId == visited.styleId && it.colorId == visited.colorId
                }?.let {
                    it.isFavorite = visited.isFavorite
                }
            }
        }
}
