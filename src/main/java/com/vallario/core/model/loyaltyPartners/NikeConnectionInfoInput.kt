/*
 * Groups the four non-null strings that make up a Nike connection input.
 */
package com.vallario.core.model.loyaltyPartners

data class NikeConnectionInfoInput (
    val authCode : String,
    val codeVerifier: String,
    val state: String,
    val redirectUri: String
)
