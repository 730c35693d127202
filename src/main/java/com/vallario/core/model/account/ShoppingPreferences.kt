package com.vallario.core.model.account

import com.vallario.core.model.CustomerCategory
import com.vallario.core.model.preference.ServiceBrand

/** The shopping preferences as the server keeps them: the names of the chosen brands, the categories and the sizes. */
data class ShoppingPreferences(
    val brands: List<String>,
    val categories: List<CustomerCategory>,
    val sizes: Sizes
)

/** Every one of [brands], selected when the preferences name it. */
fun ShoppingPreferences.toServiceShoppingPreferences(brands: List<Brand>) = ServiceShoppingPreferences(
    brands.map { ServiceBrand(it.name, it.logoUrl, this.brands.contains(it.name)) },
    categories,
    sizes
)

fun ShoppingPreferences.withBrands(brands: List<Brand>) = toServiceShoppingPreferences(brands)

/** Keeps the names of the selected brands only. */
fun ServiceShoppingPreferences.toShoppingPreferences() = ShoppingPreferences(
    brands.filter { it.selected }.map { it.name },
    categories,
    sizes
)
