package com.vallario.core.common.data.auth

import android.content.Intent
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * A failed sign-in step, kept in AuthorizationState. [type] says which step failed: 1 the
 * authorization request, 2 the token request, 0 neither ([GeneralErrors]); [code] and [error] are
 * the server's error code and message.
 */
@Serializable
data class AuthorizationException(
    val type: Int,
    val code: Int = 0,
    val error: String? = null
) {
    /**
     * Failures of the token request (type 2), one code per OAuth error the server names:
     * invalid_request 2000 to invalid_scope 2005; any other or no error is 2007.
     */
    object TokenErrors {
        private val errors = listOf(
            "invalid_request",
            "invalid_client",
            "invalid_grant",
            "unauthorized_client",
            "unsupported_grant_type",
            "invalid_scope"
        )

        fun fromTemplate(error: String?): AuthorizationException {
            val index = errors.indexOf(error)
            return AuthorizationException(2, if (index >= 0) 2000 + index else 2007, error)
        }
    }

    /**
     * Failures outside the OAuth protocol (type 0), which AuthorizationState does not keep: a
     * request that got no answer (code 3) or failed for an unknown reason (code 4).
     */
    object GeneralErrors {
        val NETWORK_ERROR = AuthorizationException(0, 3, "network_error")

        fun unknownError(): AuthorizationException = AuthorizationException(0, 4, "unknown_error")
    }

    companion object {
        /**
         * The failure a sign-in result intent carries as JSON, under the same kind of key as
         * AuthorizationResponse; null when there is none.
         */
        fun fromIntent(dataIntent: Intent): AuthorizationException? {
            val jsonStr = dataIntent.getStringExtra("com.vallario.core.model.auth.AuthorizationException")
                ?: return null
            return Json.decodeFromString(serializer(), jsonStr)
        }
    }
}
