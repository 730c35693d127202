package com.vallario.core.model.order

import com.vallario.core.model.address.Address
import com.vallario.core.model.store.StorePickupDetail
import kotlinx.datetime.Instant

/**
 * An order with its lines and amounts. charges are the shipping and handling charges; total is
 * taken as the server sends it.
 */
data class OrderDetail(
    val createdAt: Instant,
    val orderNumber: String,
    val status: OrderStatus,
    val type: String,
    val subtotal: Double,
    val total: Double,
    val charges: Double,
    val discounts: Double,
    val taxes: Double,
    val pickupStoreId: String?,
    val pickupStore: StorePickupDetail?,
    val shippingAddress: Address?,
    val billingAddress: Address?,
    val items: List<OrderLine>,
) {
    /** An order with a pickup store is collected in store rather than shipped. */
    val isPickup: Boolean get() = pickupStoreId != null || pickupStore != null
}
