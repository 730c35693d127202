/*
 * Holds the result of an authorization flow: the last authorization response, the last token
 * response, the refresh token, the scope and any recorded exception. updateAuthorization and
 * updateTokenResponse do not mutate the state; each returns a new copy, so callers must keep the
 * returned value. While an exception is stored, the token and client id getters return null.
 * toJson and fromJson convert the state to and from JSON with kotlinx.serialization, and fromJson
 * returns null for empty or undecodable input.
 */
package com.vallario.core.common.data.auth

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import util.Preconditions

@Serializable
data class AuthorizationState(
    val authorizationException: AuthorizationException? = null,
    val lastAuthorizationResponse: AuthorizationResponse? = null,
    val lastTokenResponse: TokenResponse? = null,
    val refreshToken: String? = null,
    val scope: String? = null
) {

    /**
     * A recorded exception hides any stored token, so hasAccessToken is false in an error state
     * even when a token response is still held.
     */
    val accessToken: String?
        get() = when {
            authorizationException != null -> null
            lastTokenResponse != null -> lastTokenResponse.accessToken
            else -> null
        }

    val idToken: String?
        get() = when {
            authorizationException != null -> null
            lastTokenResponse != null -> lastTokenResponse.customerId
            else -> null
        }

    val clientId: String?
        get() = when {
            authorizationException != null -> null
            lastAuthorizationResponse != null -> lastAuthorizationResponse.authRequest?.clientId
            else -> null
        }

    /**
     * Throws IllegalStateException unless both a refresh token and the last authorization request
     * are present; the three-argument TokenRequest constructor supplies empty code, verifier and
     * redirect URI.
     */
    fun toRefreshRequest(): TokenRequest {
        if (refreshToken == null) throw IllegalStateException("No refresh token available for refresh request")
        if (lastAuthorizationResponse?.authRequest == null) {
            throw IllegalStateException("No previous authorization request configuration available for refresh request")
        }
        return TokenRequest(
            grantType = "refresh_token",
            clientId = lastAuthorizationResponse?.authRequest!!.clientId,
            refreshToken = refreshToken
        )
    }

    fun hasAccessToken(): Boolean = !accessToken.isNullOrEmpty()

    fun hasIdToken(): Boolean {
        if (authorizationException != null) return false
        return !lastTokenResponse?.idToken.isNullOrEmpty()
    }

    fun toJson(): String = Json.encodeToString(this)

    /**
     * A new authorization response clears the exception, the token response and the refresh token,
     * and takes its request's scope; a request with a null scope gives the scope "".
     */
    fun updateAuthorization(
        authResponse: AuthorizationResponse?,
        authException: AuthorizationException?
    ): AuthorizationState {
        Preconditions.checkArgument((authException != null) xor (authResponse != null), "exactly one of authResponse or authException should be non-null")
        if (authException != null) {
            // Only an exception whose type is 1 is kept, and any other type clears the stored
            // exception; the stored responses are left unchanged.
            return copy(
                authorizationException = if (authException.type == 1) authException else null
            )
        }
        return copy(
            authorizationException = null,
            lastAuthorizationResponse = authResponse,
            lastTokenResponse = null,
            refreshToken = null,
            scope = authResponse?.authRequest?.scope ?: ""
        )
    }

    fun updateTokenResponse(
        updatedTokenResponse: TokenResponse?,
        authException: AuthorizationException?
    ): AuthorizationState {
        Preconditions.checkArgument((authException != null) xor (updatedTokenResponse != null), "exactly one of tokenResponse or authException should be non-null")
        if (authorizationException != null) {
            // The warning message is built but never emitted.
            "AuthorizationState.update should not be called in an error state " + authException + ", call updatewith the result of the fresh authorization response first"
        }
        if (authException != null) {
            // Here type 2 is the kept type, and any other type clears the stored exception.
            return copy(
                authorizationException = if (authException.type == 2) authException else null
            )
        }
        // Fields the new response lacks keep their old values, so a response with a null
        // refreshToken retains the previous refresh token, and the stored exception is left as it
        // was.
        return copy(
            lastTokenResponse = updatedTokenResponse,
            refreshToken = updatedTokenResponse?.refreshToken ?: refreshToken,
            scope = updatedTokenResponse?.scope ?: scope
        )
    }

    companion object {
        fun createEmpty(): AuthorizationState = AuthorizationState()

        fun fromJson(jsonString: String?): AuthorizationState? {
            return try {
                if (jsonString.isNullOrEmpty()) null
                else Json.decodeFromString<AuthorizationState>(jsonString)
            } catch (e: Exception) {
                null
            }
        }
    }
}
