package com.vallario.coreandroid.models

import com.vallario.core.model.store.Store

/**
 * What the order confirmation shows and analytics reports about a placed order: the checkout's
 * e-mail, shipping method (none for an in-store order), cart, payment and store (in-store orders
 * only). committedOrder is set once the commit call succeeds.
 */
class OrderConfirmation(
    val email: String?,
    val shippingMethod: ShippingMethod?,
    val cart: Cart,
    val mainPayment: MainPayment?,
    val billingInfo: BillingInfo?,
    val store: Store?
) {
    var committedOrder: CommittedOrder? = null

    /** A stored card was used when the billing card is not a newly entered one. */
    val isUsedSavedCard: Boolean
        get() = billingInfo?.isNewCard == false
}
