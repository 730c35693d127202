package com.vallario.core.common.data.auth

/**
 * An auth outcome to report to the app: the HTTP status of the reply that ended a token exchange
 * or a session renewal, and the error it was mapped to.
 */
data class AuthState(
    val statusCode: Int,
    val exception: AuthorizationException
)
