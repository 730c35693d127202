/*
 * Holds the fields of a token request and serializes redirectUri with UriSerializer; the
 * three-argument constructor fills code, verifier and scope with empty strings and redirectUri
 * with Uri.parse("").
 */
package com.vallario.core.common.data.auth

import android.net.Uri
import kotlinx.serialization.Serializable
import app.serialization.UriSerializer

@Serializable
data class TokenRequest(
    val grantType: String,
    val code: String,
    @Serializable(with = UriSerializer::class)
    val redirectUri: Uri,
    val clientId: String,
    val codeVerifier: String,
    val refreshToken: String? = null,
    val scope: String? = null
) {
    constructor(grantType: String, clientId: String, refreshToken: String?) : this(
        grantType, "", Uri.parse(""), clientId, "", refreshToken, ""
    )
}
