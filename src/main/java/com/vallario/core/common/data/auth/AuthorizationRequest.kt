/*
 * Builds the first leg of an OAuth authorization-code flow with PKCE. create fixes the response
 * type and generates state and a code verifier when none is given. The init block then derives the
 * challenge fields from that verifier. buildAuthorizationUri turns the fields into query
 * parameters, and buildLoginUri nests that URI inside the environment's logoutUrl. toJson
 * serializes the request so it can travel with the response later built from the redirect.
 */
package com.vallario.core.common.data.auth

import android.net.Uri
import app.serialization.UriSerializer
import app.settings.OauthEnvironment
import pkce.Pkce
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The constructor is private, so outside code gets instances only through create or by decoding
 * JSON. When decoding, any field missing from the JSON gets a freshly generated state or verifier
 * from the constructor defaults.
 */
@Serializable
class AuthorizationRequest private constructor(
    @Serializable(with = UriSerializer::class)
    val authorizationEndpoint: Uri,
    val clientId: String,
    // default to "code"
    val responseType: String,
    @Serializable(with = UriSerializer::class)
    val redirectUri: Uri,
    val scope: String? = null,
    val page: String? = null,
    val state: String = Pkce.generateState(),
    val codeVerifier: String? = Pkce.generateCodeVerifier(),
    val riskifiedId: String,
    val userAgent: String? = null,
    val deviceId: String? = null
) {

    /**
     * These are set only in init. An empty string marks that there is no verifier, and
     * buildAuthorizationUri then leaves out both PKCE parameters.
     */
    lateinit var codeVerifierChallenge: String
    lateinit var codeVerifierChallengeMethod: String

    init {
        // A null verifier can only arrive through decoded JSON, since create replaces null with a
        // generated one.
        if (codeVerifier != null) {
            // verify
            Pkce.verify(codeVerifier)
            // Pkce.verify runs before the challenge is derived, so the challenge only comes from a
            // verifier that has been through it.
            codeVerifierChallenge = Pkce.challenge(codeVerifier)
            codeVerifierChallengeMethod = Pkce.challengeMethod()
        } else {
            codeVerifierChallenge = ""
            codeVerifierChallengeMethod = ""
        }
    }

    companion object {
        /**
         * A null state or codeVerifier is replaced with a generated value, so passing null
         * explicitly does not turn PKCE off.
         */
        fun create(
            authorizationEndpoint: Uri,
            clientId: String,
            redirectUri: Uri,
            scope: String? = null,
            page: String? = null,
            state: String? = null,
            codeVerifier: String? =  Pkce.generateCodeVerifier(),
            riskifiedId: String,
            userAgent: String,
            deviceId: String,
        ) : AuthorizationRequest {
            return AuthorizationRequest(
                authorizationEndpoint = authorizationEndpoint,
                clientId = clientId,
                responseType = "code",
                redirectUri = redirectUri,
                scope = scope,
                page = page,
                state = state ?: Pkce.generateState(),
                codeVerifier = codeVerifier ?: Pkce.generateCodeVerifier(),
                riskifiedId = riskifiedId,
                userAgent = userAgent,
                deviceId = deviceId
            )
        }
    }

    /**
     * This property is getter-only, so it has no backing field and is left out of the JSON.
     */
    val requestType: String
        get() = "authorization"

    fun toJson(): String {
        return Json.encodeToString(this)
    }

    fun buildAuthorizationUri(): Uri {
        val uriBuilder = authorizationEndpoint.buildUpon()
            .appendQueryParameter("response_type", responseType)
            .appendQueryParameter("client_id", clientId)
            .appendQueryParameter("redirect_uri", redirectUri.toString())
        if (codeVerifierChallengeMethod.isNotEmpty()) {
            uriBuilder.appendQueryParameter(
                "code_challenge_method",
                codeVerifierChallengeMethod
            )
        }
        uriBuilder.appendQueryParameter("state", state)
        scope?.let {
            uriBuilder.appendQueryParameter("scope", it)
        }
        page?.let {
            uriBuilder.appendQueryParameter("page", it)
        }

        uriBuilder.appendQueryParameter("user_agent", userAgent)
        uriBuilder.appendQueryParameter("device_id", deviceId)
        uriBuilder.appendQueryParameter("riskified_id", riskifiedId)
        // return a uri with the ampersands intact
        return if (codeVerifierChallenge.isNotEmpty()) {
            // The challenge is concatenated onto the built string rather than passed to
            // appendQueryParameter. It is therefore not percent-encoded and ends up as the last
            // parameter.
            Uri.parse("${uriBuilder.build()}&code_challenge=$codeVerifierChallenge")
        } else {
            uriBuilder.build()
        }
    }

    fun buildLoginUri(environment: OauthEnvironment): Uri {
        // The authorization URI is decoded before it is added as redirectLogin, so the builder
        // encodes it once instead of escaping its already-escaped parts again.
        return Uri.parse(environment.logoutUrl).buildUpon()
            .appendQueryParameter("redirectLogin", Uri.decode(buildAuthorizationUri().toString()))
            .build()
    }
}
