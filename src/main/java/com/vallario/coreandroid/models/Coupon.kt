package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * Request body of the add-coupon call. A loyalty reward is applied as a coupon with its number.
 */
data class Coupon(
    @SerializedName("couponNumber")
    val couponNumber: String
)
