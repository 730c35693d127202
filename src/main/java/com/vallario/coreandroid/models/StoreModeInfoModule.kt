package com.vallario.coreandroid.models

import com.vallario.core.model.temporal.products.ShopProduct

/**
 * One module of the store-mode screen's list; StoreModeAdapter picks a row layout by the
 * module's class.
 */
sealed class StoreModeInfoModule

/** The scan module: the labels follow whether the store offers try-on. */
class StoreModeScan(val title: String, val subtitle: String) : StoreModeInfoModule()

/** The sign-in / join banner shown to signed-out users. */
class StoreModeBanner : StoreModeInfoModule()

/** Favourites for a guest: [message] is the store's name, shown in the sign-in prompt. */
class StoreModeFavoritesGuest(val message: String?) : StoreModeInfoModule()

/**
 * The signed-in user's favourites in stock at the store: [message] is the store's name,
 * [products] the favourites the store holds.
 */
class StoreModeFavoritesSignIn(val message: String?, val products: List<ShopProduct>?) : StoreModeInfoModule()

/**
 * The member's rewards and barcode: [title] is the member number the barcode encodes, [subtitle]
 * the member's name and [isEnabled] whether the account is a Status member. [rewards] and
 * [loyaltyPoints] are filled in once the rewards call returns.
 */
class StoreModeRewards(
    val title: String,
    val subtitle: String,
    val isEnabled: Boolean
) : StoreModeInfoModule() {
    var rewards: Rewards? = null
    var loyaltyPoints: Int = 0

    /** The points shown in the module's title. */
    val points: Int get() = loyaltyPoints
    val memberNumber: String get() = title
    val memberName: String get() = subtitle
}
