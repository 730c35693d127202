package com.vallario.core.model.order

/**
 * One line of an order. totalPrice is for the whole quantity; the tracking reference is empty and
 * the links are empty when the line has not shipped.
 */
data class OrderLine(
    val sku: String,
    val quantity: Int,
    val totalPrice: Double,
    val status: String?,
    val productInfo: ProductInfo?,
    val trackingReference: String,
    val trackingLinks: List<String>,
)
