/*
 * Holds the result of an authorization redirect: the request that started it, plus the code and
 * state read from the redirect URI. fromUri builds it from the URI's query parameters. toIntent
 * serializes the whole object to JSON with kotlinx.serialization and stores it as one string
 * extra, and fromIntent reverses this under the same key. fromIntent returns null when that extra
 * or the extras bundle is absent.
 */
package com.vallario.core.common.data.loyaltyPartners

import android.content.Intent
import android.net.Uri
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class NikeAuthorizationResponse(
    val authRequest: NikeAuthRequest,
    val authorizationCode: String?,
    val state: String?,
) {
    private fun toJson(): String = Json.encodeToString<NikeAuthorizationResponse>(this)

    fun toIntent(): Intent = Intent().apply {
        putExtra(
            "com.vallario.core.model.auth.NikeAuthorizationResponse",
            toJson()
        )
    }

    companion object {

        private fun fromJson(jsonStr: String): NikeAuthorizationResponse = Json
            .decodeFromString<NikeAuthorizationResponse>(jsonStr)

        fun fromIntent(dataIntent: Intent): NikeAuthorizationResponse? {
            return if (dataIntent.hasExtra("com.vallario.core.model.auth.NikeAuthorizationResponse")) {
                fromJson(
                    (dataIntent.extras ?: return null).getString(
                        "com.vallario.core.model.auth.NikeAuthorizationResponse"
                    )!!
                )
            } else {
                null
            }
        }

        /**
         * A missing "code" or "session_state" parameter gives a null field rather than an error,
         * so a redirect carrying neither still produces a response.
         */
        fun fromUri(
            request: NikeAuthRequest,
            uri: Uri,
        ): NikeAuthorizationResponse = NikeAuthorizationResponse(
            authRequest = request, authorizationCode = uri.getQueryParameter("code"), state = uri.getQueryParameter(
                "session_state"
            )
        )
    }
}
