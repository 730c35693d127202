package com.melrifen.styliticsdata.network

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Wraps a Retrofit call so that every outcome arrives as a successful Response holding a
 * NetworkResponse: a 2xx with a body is Success, any other reply is ApiError with the error body
 * as text, and a thrown failure is NetworkError.
 */
internal class NetworkCall<S : Any>(private val delegate: Call<S>) : Call<NetworkResponse<S>> {

    override fun enqueue(callback: Callback<NetworkResponse<S>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                callback.onResponse(this@NetworkCall, Response.success(toNetworkResponse(response)))
            }

            override fun onFailure(call: Call<S>, throwable: Throwable) {
                callback.onResponse(this@NetworkCall, Response.success(NetworkResponse.NetworkError(throwable)))
            }
        })
    }

    override fun execute(): Response<NetworkResponse<S>> {
        val networkResponse = try {
            toNetworkResponse(delegate.execute())
        } catch (throwable: Throwable) {
            NetworkResponse.NetworkError(throwable)
        }
        return Response.success(networkResponse)
    }

    private fun toNetworkResponse(response: Response<S>): NetworkResponse<S> {
        val body = response.body()
        return if (response.isSuccessful && body != null) {
            NetworkResponse.Success(body, response.headers())
        } else {
            val error = response.errorBody()?.string() ?: "HTTP ${response.code()} ${response.message()}"
            NetworkResponse.ApiError(response.headers(), error)
        }
    }

    override fun clone(): Call<NetworkResponse<S>> = NetworkCall(delegate.clone())

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
