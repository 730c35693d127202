/*
 * Offers an in-store availability check through the commerce service in two forms: a suspending
 * call that returns the outcome as an ApiResult, and a callback form that hands the caller's
 * listener straight to the service.
 */
package app.repository2

import app.api.ApiResultCallback
import app.api.CommerceService
import app.network2.ApiResult
import com.vallario.coreandroid.models.InStoreAvailability
import com.vallario.coreandroid.models.InStoreProducts
import kotlin.coroutines.suspendCoroutine

class InStoreAvailabilityClient(
    private val apiClient: CommerceService
) {
    suspend fun fetchAvailability(availability: InStoreAvailability): ApiResult<InStoreProducts> {
        // Suspends until InStoreProductsListener resumes the continuation with the outcome.
        return suspendCoroutine { continuation ->
            apiClient.checkInStoreAvailability(availability, InStoreProductsListener(continuation))
        }
    }

    fun requestAvailability(
        inStoreAvailability: InStoreAvailability,
        networkResponseListener: ApiResultCallback
    ) = apiClient.checkInStoreAvailability(inStoreAvailability, networkResponseListener)
}
