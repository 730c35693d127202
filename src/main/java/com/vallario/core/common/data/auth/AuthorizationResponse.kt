/*
 * Carries the result of the authorization redirect together with the request that started it.
 * fromRedirectUri reads code and state from the redirect URI. toIntent and fromIntent pass the
 * whole object between components as JSON in an Intent extra under one fixed key. toTokenRequest
 * then builds the code-exchange request, reusing the original request's redirect URI, client id,
 * verifier and scope.
 */
package com.vallario.core.common.data.auth

import android.content.Intent
import android.net.Uri
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
class AuthorizationResponse(
    val authRequest: AuthorizationRequest,
    val authorizationCode: String?,
    val state: String?
) {
    companion object {
        private fun fromJson(jsonStr: String): AuthorizationResponse {
            return Json.decodeFromString(jsonStr)
        }

        fun fromIntent(dataIntent: Intent): AuthorizationResponse? {
            // Returns null when the Intent has no extras or lacks the key that toIntent writes.
            val uri =
                dataIntent.extras?.takeIf { dataIntent.hasExtra("com.vallario.core.model.auth.AuthorizationResponse") }
                    ?: return null
            val jsonStr = uri.getString("com.vallario.core.model.auth.AuthorizationResponse")!!

            return fromJson(jsonStr)
        }

        /**
         * Any parameter absent from the URI becomes a null field.
         */
        fun fromRedirectUri(request: AuthorizationRequest, uri: Uri) =
            AuthorizationResponse(
                authRequest = request,
                authorizationCode = uri.getQueryParameter("code"),
                state = uri.getQueryParameter("state")
            )
    }

    private fun toJson(): String {
        return Json.encodeToString(this)
    }

    fun toTokenRequest(): TokenRequest {
        // A null or empty code throws, so call this only after a redirect that carried a code.
        // After this check the compiler knows the code is non-null.
        if (authorizationCode.isNullOrEmpty()) {
            throw IllegalStateException("authorizationCode not available for exchange request")
        }

        // A null verifier, possible only for a request decoded from JSON, is sent as an empty
        // string.
        return TokenRequest(
            grantType = "authorization_code",
            redirectUri = authRequest.redirectUri,
            clientId = authRequest.clientId,
            codeVerifier = authRequest.codeVerifier ?: "",
            code = authorizationCode,
            scope = authRequest.scope
        )
    }

    fun toIntent(): Intent {
        val intent = Intent()
        intent.putExtra("com.vallario.core.model.auth.AuthorizationResponse", toJson())

        return intent
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorizationResponse) return false

        if (authRequest != other.authRequest) return false
        if (authorizationCode != other.authorizationCode) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = authRequest.hashCode()
        // Uses the usual multiply-by-31 combination, and a null code or state contributes 0.
        result = 31 * result + (authorizationCode?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AuthorizationResponse(authRequest=$authRequest, authorizationCode=$authorizationCode, state=$state)"
    }
}
