/*
 * Wraps a nullable list of cart update items, serializable with Gson or kotlinx serialization.
 */
package com.vallario.core.model.account

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Login(
    @SerializedName("cartItems")
    val cartItems: List<CartUpdateItem>?
)
