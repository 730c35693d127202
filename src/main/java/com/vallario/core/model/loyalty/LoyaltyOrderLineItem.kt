/*
 * One line of a loyalty redemption order: its ids, status, creation and completion times, and the
 * reward it redeemed.
 */
package com.vallario.core.model.loyalty

import kotlinx.datetime.Instant

data class LoyaltyOrderLineItem(
    val orderId: String?,
    val offerId: String?,
    val lineItemId: String?,
    val lineItemStatus: String?,
    val createdDate: Instant,
    val completedDate: Instant,
    val rewardSnapshot: LoyaltyRewardSnapshot
)
