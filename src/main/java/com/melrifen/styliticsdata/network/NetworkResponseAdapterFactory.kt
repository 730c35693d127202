/*
 * Retrofit call-adapter factory that recognises the Call<NetworkResponse<T>> type a suspend method
 * returning NetworkResponse<T> is given, and hands it to NetworkResponseAdapter.
 */
package com.melrifen.styliticsdata.network

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Adapts suspend service methods that return NetworkResponse<T>; other return types are left to
 * Retrofit's own adapters.
 */
internal class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // For any other type it returns null, so Retrofit tries its next factory.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) return null
        // For Call<NetworkResponse<List<Outfit>>>, successType is List<Outfit>, the type the body
        // is parsed into.
        val successType = getParameterUpperBound(0, responseType)
        return NetworkResponseAdapter<Any>(successType)
    }
}
