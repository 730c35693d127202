/*
 * Builds an OAuth authorization-code request with PKCE and turns it into an authorize URL. The
 * companion's create fixes the response type "code", the scope and the method "S256", and swaps a
 * null challenge for PkceCodec's default. On construction the init block keeps the raw challenge
 * as the verifier, passes it to PkceCodec.store and derives the value sent in the URL.
 * buildAuthorizationUrl reads that derived value, and toJson serializes the request.
 */
package com.vallario.core.common.data.loyaltyPartners

import android.net.Uri
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import oauth.NikeOauthEnvironment
import pkce.PkceCodec
import app.serialization.UriSerializer

@Serializable
class NikeAuthRequest private constructor(
    private val clientId: String,
    @Serializable(with = UriSerializer::class) val redirectUri: Uri,
    private val responseType: String,
    private val scope: String,
    val codeChallenge: String? = PkceCodec.defaultChallenge(),
    private val codeChallengeMethod: String,
    val isNextStep: Boolean
) {
    lateinit var codeVerifierChallenge: String
    lateinit var verifier: String

    init {
        codeChallenge?.let {
            verifier = codeChallenge
            val pkce = PkceCodec
            pkce.store(codeChallenge)
            codeVerifierChallenge = pkce.deriveChallenge(codeChallenge)
        } ?: run {
            // An empty value tells buildAuthorizationUrl to leave out the code_challenge
            // parameter.
            codeVerifierChallenge = ""
        }
    }

    fun requestType(): String {
        return "authorization"
    }

    fun buildAuthorizationUrl(env: NikeOauthEnvironment): Uri {
        val authorizeUriBuilder =
            Uri.parse(env.url()).buildUpon()
                .appendQueryParameter("response_type", responseType)
                .appendQueryParameter("code_challenge_method", codeChallengeMethod)
                .appendQueryParameter("client_id", clientId)
                .appendQueryParameter("redirect_uri", redirectUri.toString())
                .appendQueryParameter("scope", scope)

        // The challenge is concatenated as raw text rather than added with appendQueryParameter,
        // so it is not percent-encoded.
        val authorizeWithVerifierUri: Uri = if (codeVerifierChallenge.isNotEmpty()) {
            Uri.parse(
                authorizeUriBuilder.build().toString() + "&code_challenge=" + codeVerifierChallenge
            )
        } else {
            authorizeUriBuilder.build()
        }

        return authorizeWithVerifierUri
    }

    fun toJson(): String {
        return Json.encodeToString(this)
    }

    companion object {
        fun create(
            clientId: String,
            redirectUri: Uri,
            codeChallenge: String? = PkceCodec.defaultChallenge(),
            isNextStep: Boolean
        ): NikeAuthRequest {
            // The constructor is private, so other code builds requests through this method.
            return NikeAuthRequest(
                clientId,
                redirectUri,
                "code",
                "openid order_management:linked_partner_orders::create: offline_access",
                codeChallenge ?: PkceCodec.defaultChallenge(),
                "S256",
                isNextStep
            )
        }
    }
}
