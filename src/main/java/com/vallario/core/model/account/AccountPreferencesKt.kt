/*
 * Converts preferences to the service form. Marketing passes through unchanged, and shopping is
 * converted using the given brands.
 */
package com.vallario.core.model.account

fun AccountPreferences.toServiceAccountPreferences(brands: List<Brand>) = ServiceAccountPreferences(
    marketingPreferences = marketingPreferences,
    shoppingPreferences = shoppingPreferences.toServiceShoppingPreferences(brands)
)
