/*
 * Adapts a callback API result to a suspended coroutine: success resumes it with the entity, while
 * failures and exceptions resume it with null instead of throwing.
 */
package app.account2

import app.api.ApiResultCallback
import app.network2.ErrorResponse
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AccountLoadCallback(
    private val continuation: CancellableContinuation<Any?>
) : ApiResultCallback<Any?> {

    override suspend fun onSuccess(entity: Any?, headers: Map<String, List<String>>) {
        // Skips resuming once the continuation is cancelled or already resumed.
        if (continuation.isActive) {
            continuation.resume(entity)
        }
    }

    override suspend fun onFailure(error: ErrorResponse) {
        if (continuation.isActive && !error.isSuccess) {
            continuation.resume(null)
        }
    }

    override suspend fun onException(e: Throwable) {
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }
}
