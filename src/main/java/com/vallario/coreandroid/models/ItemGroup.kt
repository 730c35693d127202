/*
 * Gson model pairing a promo type with an untyped data payload.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

class ItemGroup(
    @SerializedName("type")
    private val type: PromoType,

    @SerializedName("data")
    val data: Any
)
