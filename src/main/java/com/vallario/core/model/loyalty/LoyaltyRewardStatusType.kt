package com.vallario.core.model.loyalty

/**
 * Status of a loyalty reward, matched by name (ignoring case) against the status text the server
 * sends. The raw text is kept next to it, so UNKNOWN loses nothing.
 */
enum class LoyaltyRewardStatusType {
    UNKNOWN
}
