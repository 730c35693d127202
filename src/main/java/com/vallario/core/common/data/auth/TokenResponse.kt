/*
 * Holds a token endpoint's reply, decoded by a Moshi-generated adapter that maps the snake_case
 * keys; loyalty fields and the ID token may be absent and then default to null.
 */
package com.vallario.core.common.data.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class TokenResponse(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "token_type") val tokenType: String,
    @Json(name = "refresh_token") val refreshToken: String,
    @Json(name = "expires_in") val expiresIn: Long,
    val scope: String,
    val loyaltyId: String? = null,
    val uid: String,
    val customerId: String,
    val iss: String,
    val loyaltyNumber: String? = null,
    val jti: String,
    @Json(name = "id_token") val idToken: String? = null
) {
    /**
     * Set in epoch milliseconds when the object is built, so it records decode time rather than a
     * server value; being outside the constructor, data-class equality and copy ignore it.
     */
    val creationDate = System.currentTimeMillis()
}
