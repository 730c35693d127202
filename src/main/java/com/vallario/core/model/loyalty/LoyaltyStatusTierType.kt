/*
 * Three loyalty tiers; NONE marks a member without any status tier.
 */
package com.vallario.core.model.loyalty

enum class LoyaltyStatusTierType {
    NONE,
    GA_STATUS,
    A_LIST_STATUS
}
