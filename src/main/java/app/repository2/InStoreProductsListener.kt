/*
 * Turns the callbacks of an in-store availability request into one ApiResult that resumes a
 * waiting coroutine: success, API error or network error.
 */
package app.repository2

import app.api.ApiResultCallback
import app.network2.ApiResult
import app.network2.ErrorResponse
import com.vallario.coreandroid.models.InStoreProducts
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class InStoreProductsListener(
    private val continuation: Continuation<ApiResult<InStoreProducts>>
) : ApiResultCallback {
    /**
     * The response headers travel with the parsed products in the success result.
     */
    override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
        val result = data as InStoreProducts
        continuation.resume(ApiResult.Success(result, headers))
    }

    override suspend fun onResponse(response: ErrorResponse?) {
        // A partial-content response is ignored without resuming, so the coroutine keeps waiting
        // for a later callback.
        if (response?.isPartialContent == true) return
        continuation.resume(ApiResult.ApiError(response!!, null))
    }

    override suspend fun onError(error: Throwable?) {
        continuation.resume(ApiResult.NetworkError(error!!))
    }
}
