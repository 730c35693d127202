/*
 * Turns the commerce service's callback-based store lookups into suspend calls. The caller stays
 * suspended until a callback arrives, then resumes with an ApiResult: Success carrying the Stores
 * body and headers, ApiError for an error response, or NetworkError for a thrown failure.
 */
package app.repository2

import app.api.ApiResultCallback
import app.api.CommerceService
import app.network2.ApiResult
import app.network2.ErrorResponse
import com.vallario.core.model.store.Location
import com.vallario.coreandroid.models.Stores
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class StoreRepository(private val apiClient: CommerceService) {
    suspend fun fetchNearbyStores(location: Location): Any {
        // Each callback checks isActive first, so a continuation that is cancelled or already
        // resumed is never resumed again. The declared result is Any, so callers must test which
        // ApiResult came back.
        return suspendCancellableCoroutine<Any> { continuation ->
            apiClient.fetchStoreLocation(location, object : ApiResultCallback {
                override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
                    if (continuation.isActive) {
                        // The body is cast to Stores, so a null or differently typed body throws
                        // here instead of resuming.
                        continuation.resume(ApiResult.Success(data as Stores, headers))
                    }
                }

                override suspend fun onResponse(response: ErrorResponse) {
                    // An error response marked as partial content does not resume the caller,
                    // which stays suspended until another callback arrives.
                    if (continuation.isActive && !response.isPartialContent) {
                        continuation.resume(ApiResult.ApiError<Stores>(response, null))
                    }
                }

                override suspend fun onError(error: Throwable) {
                    if (continuation.isActive) {
                        continuation.resume(ApiResult.NetworkError<Stores>(error))
                    }
                }
            })

        }
    }

    /**
     * Uses the same callback wiring and result mapping as fetchNearbyStores, but sends the request
     * through the service's findNearbyStores.
     */
    suspend fun fetchStoreDetails(location: Location): Any {
        return suspendCancellableCoroutine<Any> { continuation ->
            apiClient.findNearbyStores(location, object : ApiResultCallback {
                override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
                    if (continuation.isActive) {
                        continuation.resume(ApiResult.Success(data as Stores, headers))
                    }
                }

                override suspend fun onResponse(response: ErrorResponse) {
                    // As above, partial-content error responses leave the coroutine suspended.
                    if (continuation.isActive && !response.isPartialContent) {
                        continuation.resume(ApiResult.ApiError<Stores>(response, null))
                    }
                }

                override suspend fun onError(error: Throwable) {
                    if (continuation.isActive) {
                        continuation.resume(ApiResult.NetworkError<Stores>(error))
                    }
                }
            })

        }
    }
}
