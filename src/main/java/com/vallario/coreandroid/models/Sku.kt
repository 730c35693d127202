package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * One size of a colorway with its stock online and in store. A null [inStoreQuantity] means the
 * store stock is not known.
 */
data class Sku(
    @SerializedName("skuId")
    val skuId: String,
    @SerializedName("size")
    val size: String,
    @SerializedName("onlineQuantity")
    val onlineQuantity: Int,
    @SerializedName("inStoreQuantity")
    val inStoreQuantity: Int?,
    @SerializedName("inclusiveSizingStyleColor")
    val inclusiveSizingStyleColor: String?,
    @SerializedName("hidden")
    val hidden: Boolean,
    /** The size as shown on its button when it differs from [size]; null shows [size]. */
    @SerializedName("sizeLabel")
    val sizeLabel: String? = null
) {
    fun isAvailableInStore(): Boolean = (inStoreQuantity ?: 0) > 0
}
