/*
 * Unwraps a stored-cards success into its card list before passing it on, while error responses
 * and thrown errors go to the wrapped callback untouched.
 */
package app.repository2

import app.api.ApiResultCallback
import app.network2.ErrorResponse
import com.vallario.coreandroid.models.cards.StoredCards

internal class StoredCardsForwarder(
    private val listener: ApiResultCallback
) : ApiResultCallback {
    override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
        val cards = data as StoredCards
        // A null card list is sent as an empty list.
        listener.onSuccess(cards.cards.orEmpty(), headers)
    }

    override suspend fun onResponse(response: ErrorResponse?) = listener.onResponse(response)
    override suspend fun onError(error: Throwable?) = listener.onError(error)
}
