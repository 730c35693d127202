package com.vallario.core.model.account

/** One size chip of the size picker and whether it is selected. */
data class ServiceSize(
    val size: String,
    val isSelected: Boolean
)
