package com.vallario.core.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Error body of the sign-in service: the OAuth error code and its description.
 */
@Serializable
data class GenericCloudError(
    @SerialName("error") val code: String? = null,
    @SerialName("error_description") val message: String? = null
)
