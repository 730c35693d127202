package com.vallario.core.model.loyalty

/**
 * Kind of a loyalty reward, matched by name (ignoring case) against the type text the server
 * sends; text that matches no constant maps to UNKNOWN.
 */
enum class LoyaltyRewardType {
    EXPERIENCE,
    FORCED_MONETARY,
    LOTTERY,
    MONETARY,
    PRODUCT,
    RESERVATION,
    SHIPPING,
    BIRTHDAY,
    ANNIVERSARY,
    UNKNOWN
}
