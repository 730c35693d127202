package app.product

import app.api.ApiResultCallback
import app.api.CommerceService
import app.network2.ApiResult
import app.network2.ErrorResponse
import com.vallario.coreandroid.models.ProductDetail
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads a product's detail (Products/v2/{id}). The detail holds every colourway and style of the
 * product, so the colour and style codes only tell the caller which of them to show.
 */
class ProductInfoService(private val apiClient: CommerceService) {

    suspend fun fetchProductInfo(
        pid: String,
        colorCode: String,
        styleCode: String
    ): ApiResult<ProductDetail> = suspendCancellableCoroutine { continuation ->
        apiClient.fetchProduct(pid, object : ApiResultCallback {
            override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
                if (continuation.isActive) continuation.resume(ApiResult.Success(data as ProductDetail, headers))
            }

            override suspend fun onResponse(response: ErrorResponse) {
                // A partial-content response does not resume, as in the other product calls.
                if (continuation.isActive && !response.isPartialContent) {
                    continuation.resume(ApiResult.ApiError(response, null))
                }
            }

            override suspend fun onError(e: Throwable) {
                if (continuation.isActive) continuation.resume(ApiResult.NetworkError(e))
            }
        })
    }
}
