package com.vallario.coreandroid.models.storeMode

import W6.c_2

/**
 * These fields are private, but the generated toString, equals and copy still expose them.
 */
data class Bopis(
    @c_2("customerEmail")
    private val customerEmail: String,
    @c_2("storeId")
    private val storeId: String
)
