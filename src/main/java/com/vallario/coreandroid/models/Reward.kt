package com.vallario.coreandroid.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One store-mode reward coupon. Parcelable so it can be passed to the reward detail screen.
 */
@Parcelize
data class Reward(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("expirationDate")
    val expirationDate: String?,
    @SerializedName("isExpired")
    val isExpired: Boolean
) : Parcelable
