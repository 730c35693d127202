/*
 * Lets interface methods return NetworkResponse: responseType gives Retrofit the inner body type
 * to convert, and adapt wraps each call in NetworkCall.
 */
package com.melrifen.styliticsdata.network

import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

internal class NetworkResponseAdapter<S: Any>(private val successType: Type) : CallAdapter<S, Call<NetworkResponse<S>>> {
    override fun responseType() = successType

    @Suppress("UNCHECKED_CAST", "RedundantExplicitAsCast")
    override fun adapt(call: Call<S>): Call<NetworkResponse<S>> = NetworkCall(call) as Call<NetworkResponse<S>>
}
