/*
 * Turns the callback-based CommerceService calls into suspend functions that return ApiResult.
 * Each suspending fetch wraps its call in suspendCancellableCoroutine and hands the service one of
 * three nested callbacks. That callback resumes the waiting coroutine at most once, with Success,
 * ApiError or NetworkError. fetchProductInfo instead delegates to a ProductInfoService built from
 * the same client, and requestReviews passes a caller's listener straight through without
 * suspending.
 */
package app.repository2

import app.api.ApiResultCallback
import app.api.CommerceService
import app.network2.ApiResult
import app.network2.ErrorResponse
import app.product.ProductInfoService
import com.vallario.coreandroid.models.ProductDetail
import com.vallario.coreandroid.models.ProductReview
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine

class ProductRepository(
    private val apiClient: CommerceService,
    private val jdModuleService: AppServices,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    /**
     * Assigned once in init from apiClient, so the module path and the direct calls share one
     * client.
     */
    private val moduleApi : ProductInfoService

    init {
        moduleApi = ProductInfoService(apiClient)
    }

    /**
     * Every method checks isActive first, so a callback arriving after cancellation or after an
     * earlier resume is dropped instead of resuming an already finished continuation.
     */
    class DetailCallback(private val continuation: CancellableContinuation<ApiResult<ProductDetail>>) :
        ApiResultCallback {
        override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
            if (continuation.isActive) {
                // The cast throws if data is null or not a ProductDetail. The exception then
                // leaves onSuccess before resume, so the coroutine is not resumed. Headers are
                // discarded on this path.
                continuation.resume(ApiResult.Success(data as ProductDetail, null))
            }
        }

        override suspend fun onResponse(response: ErrorResponse) {
            // A partial-content response resumes nothing, so the coroutine stays suspended until
            // another callback or cancellation ends it.
            if (continuation.isActive && !response.isPartialContent) {
                continuation.resume(ApiResult.ApiError(response, null))
            }
        }

        override suspend fun onError(e: Throwable) {
            if (continuation.isActive) {
                continuation.resume(ApiResult.NetworkError(e))
            }
        }
    }

    /**
     * Follows the same resume rules as DetailCallback, including dropped headers and the wait on
     * partial content.
     */
    class ColorDetailCallback(private val continuation: CancellableContinuation<ApiResult<ProductDetail>>) :
        ApiResultCallback {
        override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
            if (continuation.isActive) {
                continuation.resume(ApiResult.Success(data as ProductDetail, null))
            }
        }

        override suspend fun onResponse(response: ErrorResponse) {
            if (continuation.isActive && !response.isPartialContent) {
                continuation.resume(ApiResult.ApiError(response, null))
            }
        }

        override suspend fun onError(e: Throwable) {
            if (continuation.isActive) {
                continuation.resume(ApiResult.NetworkError(e))
            }
        }
    }

    /**
     * Unlike the two detail callbacks, success keeps the response headers in the ApiResult.
     */
    class ReviewCallback(private val continuation: CancellableContinuation<ApiResult<ProductReview>>) :
        ApiResultCallback {
        override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
            if (continuation.isActive) {
                continuation.resume(ApiResult.Success(data as ProductReview, headers))
            }
        }

        override suspend fun onResponse(response: ErrorResponse) {
            if (continuation.isActive && !response.isPartialContent) {
                continuation.resume(ApiResult.ApiError(response, null))
            }
        }

        override suspend fun onError(e: Throwable) {
            if (continuation.isActive) {
                continuation.resume(ApiResult.NetworkError(e))
            }
        }
    }

    suspend fun fetchProductDetail(
        productDisplayName: String,
        styleCode: String,
        userProvidedId: String
    ): ApiResult<ProductDetail> {
        // No cancellation handler is registered, so cancelling the caller only stops the wait. The
        // service request itself is not cancelled, and its later callback is ignored by the
        // isActive check.
        return suspendCancellableCoroutine { continuation ->
            apiClient.fetchProduct(productDisplayName, DetailCallback(continuation))
        }
    }

    suspend fun fetchColorDetail(
        apiEndpoint: String,
        styleCode: String,
        colorCode: String,
        userProvidedId: String
    ): ApiResult<ProductDetail> {
        return suspendCancellableCoroutine { continuation ->
            apiClient.signIn(apiEndpoint, userProvidedId, ColorDetailCallback(continuation))
        }
    }

    suspend fun fetchProductInfo(
        pid: String,
        colorCode: String,
        styleCode: String
    ): ApiResult<ProductDetail> {
        // Returns whatever ProductInfoService yields, bypassing the callback bridge used by the
        // other fetches.
        return moduleApi.fetchProductInfo(pid, colorCode, styleCode)
    }


    fun requestReviews(
        displayName: String,
        page: Int,
        productId: String,
        networkResponseListener: ApiResultCallback
    ) {
        // The listener receives the raw callbacks, including partial-content responses that
        // fetchReviews would leave unanswered.
        apiClient.fetchProductVariant(displayName, page, productId, networkResponseListener)
    }

    suspend fun fetchReviews(
        displayName: String,
        page: Int,
        productId: String
    ): ApiResult<ProductReview> {
        // Makes the same request as requestReviews, bridged through ReviewCallback so that the
        // headers survive in the result.
        return suspendCancellableCoroutine { continuation ->
            apiClient.fetchProductVariant(displayName, page, productId, ReviewCallback(continuation))
        }
    }

}
