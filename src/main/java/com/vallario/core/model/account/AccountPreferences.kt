/*
 * Groups a user's marketing and shopping preferences in the app model.
 */
package com.vallario.core.model.account

data class AccountPreferences(
    val marketingPreferences: MarketingPreferences,
    val shoppingPreferences: ShoppingPreferences
)
