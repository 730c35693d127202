/*
 * Forwards every outcome to the wrapped callback unchanged; only on success, and only once the
 * callback's onSuccess has returned, it also asks the account repository to refresh its state.
 */
package app.repository2

import app.api.ApiResultCallback
import app.network2.ErrorResponse

internal class SessionRefreshListener(
    private val listener: ApiResultCallback,
    private val accountRepository: AccountRepository
) : ApiResultCallback {
    override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
        listener.onSuccess(data, headers)
        accountRepository.refreshState()
    }

    override suspend fun onResponse(response: ErrorResponse?) = listener.onResponse(response)
    override suspend fun onError(error: Throwable?) = listener.onError(error)
}
