package app.tls

import com.vallario.core.model.network.GenericCloudError

/**
 * Outcome of a call to the sign-in service's token endpoint: [Success] carries the decoded body
 * and the response headers, [Failure] an error status with the error body the service sent, and
 * [Error] a request that got no readable answer.
 */
sealed class TokenResult<out T> {
    data class Success<T>(val data: T, val headers: Map<String, String>) : TokenResult<T>()

    data class Failure(val error: GenericCloudError?, val statusCode: Int) : TokenResult<Nothing>()

    data class Error(val exception: Throwable) : TokenResult<Nothing>()
}
