package com.vallario.core.model.order

import kotlinx.datetime.Instant

/** One row of the customer's order history. */
data class Order(
    val orderDate: Instant,
    val orderNumber: String,
    val status: OrderStatus,
) {
    /** Orders are looked up by their number; the details screen takes it as the order id. */
    val id: String get() = orderNumber
}
