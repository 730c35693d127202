package com.vallario.core.model.loyalty

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A wallet reward as the reward detail screen shows it: [barcode] is the coupon code and
 * [expiryDate] the text shown after the expiry label.
 */
@Parcelize
data class LoyaltyReward(
    val title: String,
    val value: Int,
    val description: String,
    val isRestricted: Boolean,
    val type: LoyaltyRewardType?,
    val barcode: String,
    val expiryDate: String
) : Parcelable
