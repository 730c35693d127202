package com.vallario.coreandroid.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Why the cart line lineItemId cannot be shipped with the chosen methods.
 */
@Parcelize
data class ShippingMethodRestriction(
    @SerializedName("lineItemId")
    val lineItemId: String?,
    @SerializedName("message")
    val message: String?
) : Parcelable
