/*
 * Adapts an Account callback result to a suspended coroutine: success resumes it with the account,
 * failures and exceptions with null, so the caller receives an untyped Any?.
 */
package app.account2

import app.api.ApiResultCallback
import app.network2.ErrorResponse
import com.vallario.coreandroid.models.Account
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AccountResultCallback(
    private val continuation: CancellableContinuation<Any?>
) : ApiResultCallback<Account> {

    override suspend fun onSuccess(entity: Account, headers: Map<String, List<String>>) {
        if (continuation.isActive) {
            continuation.resume(entity)
        }
    }

    override suspend fun onFailure(error: ErrorResponse) {
        // An error whose isSuccess is true resumes nothing here, so the waiting coroutine is not
        // resumed by this call.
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
