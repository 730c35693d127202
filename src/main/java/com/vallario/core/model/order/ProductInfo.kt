package com.vallario.core.model.order

/** What an order line shows of its product; any field may be missing. */
data class ProductInfo(
    val description: String?,
    val secondaryDescription: String?,
    val colorDescription: String?,
    val imagePath: String?,
)
