package com.vallario.core.model.order

/** Rolled-up status of a pre-order, matched by name ignoring case; anything else is NONE. */
enum class PreOrderStatus {
    SHIPPED,
    CANCELLED,
    PREORDER,
    NONE;

    companion object {
        fun fromString(status: String?): PreOrderStatus =
            entries.firstOrNull { it.name.equals(status, ignoreCase = true) } ?: NONE
    }
}
