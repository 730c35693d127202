package com.melrifen.styliticsdata.network

import okhttp3.Headers

/**
 * Three outcomes: a parsed body, a non-success reply as a string, or a thrown failure.
 */
sealed class NetworkResponse<T: Any?> {
    /**
     * Success response with body
     */
    class Success<T: Any?>(val body: T, val headers: Headers): NetworkResponse<T>()

    /**
     * Failure response with body
     */
    class ApiError<T: Any?>(val headers: Headers, val error: String): NetworkResponse<T>()


    /**
     * Network error
     */
    class NetworkError<T: Any?>(val throwable: Throwable): NetworkResponse<T>()
}
