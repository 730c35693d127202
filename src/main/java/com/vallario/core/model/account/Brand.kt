package com.vallario.core.model.account

/** A brand of the shopping preferences as the brands query lists it: its name and logo. */
data class Brand(
    val name: String,
    val logoUrl: String?
)
