package com.vallario.core.common.data.auth

/**
 * An auth outcome to report to the app: the HTTP status of the reply that ended a token exchange
 * or a session renewal, and the error it was mapped to.
 */
data class AuthState(
    val statusCode: Int,
    val exception: AuthorizationException
) {
    /**
     * Whether the server refused the sign-in (a 4xx reply), so it cannot be renewed and the user
     * is signed out. Other failures, such as server errors, leave the sign-in in place.
     */
    fun isValid(): Boolean = statusCode in 400..499
}
