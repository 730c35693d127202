/*
 * Turns Retrofit callback results into calls on an ApiResultCallback, using runBlocking so the
 * listener's suspend methods finish before each callback returns. A body goes with its parsed
 * headers to onSuccess after the headers are saved through HeaderPreferences, unless the status is
 * 206. A 206 body instead posts an event carrying this callback and reports an ErrorResponse. Two
 * 204 endpoints, error bodies and all other cases become an ErrorResponse or onError. Except for
 * failures, Config bodies and 206 error bodies, each outcome also posts a QuaveFenEvent to the
 * executor.
 */
package app.api

import com.vallario.core.model.Config
import kotlinx.coroutines.runBlocking
import app.network2.ErrorResponse
import preferences.HeaderPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.ext.parseResponse
import quavefen.QuaveFenEvent
import quavefen.QuaveFenExecutor

class QuaveFenCallback(private val listener: ApiResultCallback, private val quaveFenExecutor: QuaveFenExecutor) :
    Callback<Any?> {

    /**
     * A null body does nothing; headers are rebuilt from their text form, one "name: value" per
     * line.
     */
    private suspend fun parseHeadersAndNotify(body: Any?, headers: okhttp3.Headers) {
        if (body != null) {
            val tmp = LinkedHashMap<String, String>()
            headers.toString().trim().split("\n").forEach {
                // The limit of 2 keeps colons inside a value intact.
                val s = it.split(":", limit = 2)
                // A repeated header name keeps only its last value.
                tmp[s[0]] = s[1].trim()
            }
            HeaderPreferences.saveHeaders(tmp)
            listener.onSuccess(body, tmp)
        }
    }

    private fun postCallEvent(call: Call<Any?>) {
        quaveFenExecutor.cartPost(QuaveFenEvent(false, call, null))
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        runBlocking { listener.onError(t) }
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        runBlocking {
            response.body()?.let {
                // Config bodies skip this branch even on 206 and are handled as normal successes.
                if (response.code() == 206 && it !is Config) {
                    // Only here does the event carry true and this callback.
                    quaveFenExecutor.cartPost(QuaveFenEvent(true, call, this@QuaveFenCallback))
                    listener.onResponse(ErrorResponse(response.code(), "vp mode", null, null, null))
                    return@runBlocking
                }
                if (it !is Config) {
                    postCallEvent(call)
                }
                parseHeadersAndNotify(it, response.headers())
                return@runBlocking
            }


            // Checked only when there is no body, and the path match is a substring test.
            if (response.code() == 204 && response.raw().request.url.encodedPath
                    .contains("Feedback/NPS/FetchSurvey")
            ) {
                postCallEvent(call)
                listener.onResponse(
                    ErrorResponse(
                        response.code(),
                        "Oops, there's a problem",
                        "Please try to give feedback later"
                    )
                )
                return@runBlocking
            }

            // Empty body from the mega nav landing endpoint.

            if (response.code() == 204 && response.raw().request.url.encodedPath
                    .contains("Shop/landingMegaNav/")
            ) {
                postCallEvent(call)
                listener.onResponse(ErrorResponse(response.code(), "no content", "no content"))
                return@runBlocking
            }

            response.errorBody()?.let {
                if (response.code() == 400) {
                    listener.onResponse(ErrorResponse(response.code(), response.message(), "Bad Request"))
                } else {
                    // A length of -1, meaning unknown, still goes to parsing.
                    if (it.contentLength() != 0L) {
                        listener.onResponse(it.parseResponse())
                    } else {
                        listener.onResponse(ErrorResponse(response.code(), response.message(), ""))
                    }
                }
                // A 206 error response reports the error but posts no event.
                if (response.code() != 206)
                    postCallEvent(call)
                return@runBlocking
            }
            // Reached with neither a body nor an error body, for example a 204 from another
            // endpoint.
            postCallEvent(call)
            listener.onError(Exception())
        }
    }
}
