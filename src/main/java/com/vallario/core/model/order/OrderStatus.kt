package com.vallario.core.model.order

/** Status of an order, matched by name (ignoring case) against the status text the server sends. */
enum class OrderStatus {
    NONE,
    PRELAUNCH,
    PREORDER,
    PROCESSING,
    SHIPPED,
    COMPLETE,
    CANCELLED
}
