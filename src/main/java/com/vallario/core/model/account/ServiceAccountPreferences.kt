/*
 * Service-side counterpart of the account preferences, pairing marketing settings with
 * service-form shopping preferences.
 */
package com.vallario.core.model.account

data class ServiceAccountPreferences(
    val marketingPreferences: MarketingPreferences,
    val shoppingPreferences: ServiceShoppingPreferences
)
