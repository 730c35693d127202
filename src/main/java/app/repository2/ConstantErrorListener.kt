/*
 * Wraps a callback so that success, an error response and a thrown error all reach it through
 * onResponse alone, each time as the error from createUnknownError.
 */
package app.repository2

import app.api.ApiResultCallback
import app.network2.ErrorResponse

// Reports the same generic error whatever the outcome of the call.
internal class ConstantErrorListener(
    private val listener: ApiResultCallback
) : ApiResultCallback {
    /**
     * The received data and headers are dropped, and the wrapped listener's onSuccess is never
     * called.
     */
    override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) =
        listener.onResponse(ErrorResponse.factory.createUnknownError())

    override suspend fun onResponse(response: ErrorResponse?) =
        listener.onResponse(ErrorResponse.factory.createUnknownError())

    override suspend fun onError(error: Throwable?) =
        listener.onResponse(ErrorResponse.factory.createUnknownError())
}
