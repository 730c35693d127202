package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * Reply of the drop-ship shipping methods call: the methods on offer, per-item details and the
 * lines that cannot be shipped.
 */
data class ShippingMethodDetail(
    @SerializedName("methods")
    val methods: List<ShippingMethod>,
    @SerializedName("details")
    val details: List<ItemLevelShippingDetails>,
    @SerializedName("restrictions")
    val restrictions: List<ShippingMethodRestriction>?,
    @SerializedName("isUnavailable")
    val isUnavailable: Boolean
)
