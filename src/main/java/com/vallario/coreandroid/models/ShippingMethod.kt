package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * One delivery option. price is in cents (0 means free). Data class, so the delivery section can
 * find the selected method again in a new list by equality.
 */
data class ShippingMethod(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("price")
    val price: Int,
    @SerializedName("itemDetails")
    val itemDetails: List<ItemLevelShippingDetails>?,
    /** When the method delivers, as the delivery row shows it ("2-3 business days"). */
    @SerializedName("deliveryDate")
    val deliveryDate: String? = null,
    /** The name the delivery row shows, when it differs from [name]. */
    @SerializedName("displayName")
    val displayName: String? = null
)
