/*
 * Declares the Braze content block lookup and a helper that turns any Retrofit call into a Result.
 */
package app.auth2

import app.result.Result
import com.vallario.core.model.braze.ContentBlock
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ContentBlockApi {

    @GET("/content_blocks/info")
    suspend fun getBrazeContentBlock(
        @Query("content_block_id") contentBlockId: String,
        @Query("include_inclusion_data") includeInclusionData: Boolean = false,
    ): Response<ContentBlock>

    companion object {

        // Success wraps the body, or Unit when it is null; any HTTP error becomes a generic
        // unknown_error that drops the status, and a thrown exception becomes Error with that
        // exception.
        suspend fun callSafely(block: suspend () -> Response<*>): Result<*> {
            return try {
                val response = block()
                val body = response.body() ?: Unit
                if (response.isSuccessful) {
                    Result.Success(body)
                } else {
                    Result.Error(Exception("unknown_error"))
                }
            } catch (e: Exception) {
                Result.Error<Any>(e)
            }
        }
    }
}
