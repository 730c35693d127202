package com.vallario.coreandroid.models

import W6.b_2
import W6.c_2

import com.vallario.coreandroid.deserializer.PromoItemsDeserializer

/**
 * items is declared non-null and can be replaced after construction.
 */
data class PromoItems(
    @b_2(PromoItemsDeserializer::class)
    @c_2(value = "items")
    var items : List<ItemGroup>
)
