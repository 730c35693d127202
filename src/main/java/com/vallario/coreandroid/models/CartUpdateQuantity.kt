package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Request body for the cart update and reinit calls. Annotated for both Gson and kotlinx
 * serialization; items is mutable so a line's quantity can be replaced in place.
 */
@Serializable
data class CartUpdateQuantity(
    @SerializedName("items") val items: MutableList<CartUpdateItem> = mutableListOf()
)
