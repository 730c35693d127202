package com.vallario.core.common.data.auth

import kotlinx.serialization.Serializable

/**
 * A failed sign-in step, kept in AuthorizationState. [type] says which step failed: 1 the
 * authorization request, 2 the token request; [code] and [error] are the server's error code and
 * message.
 */
@Serializable
data class AuthorizationException(
    val type: Int,
    val code: Int = 0,
    val error: String? = null
)
