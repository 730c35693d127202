/*
 * Attaches a checkout address to a gift card, fills in a missing email and sends the card to the
 * checkout module. The module's reply comes back through an inner callback that passes success,
 * error responses and throwables to the ResponseViewModel base. On success, the callback also
 * reports payment info to the analytics tracker, which is fetched from ServiceLocator at
 * construction.
 */
package app.giftcard

import android.app.Application
import analytics.AnalyticsTracker
import app.api.ApiResultCallback
import app.auth.ResponseViewModel
import app.di.ServiceLocator
import app.network2.ErrorResponse
import app.repository2.AccountRepository
import app.repository2.AppServices
import app.repository2.CheckoutModule
import com.vallario.core.model.address.Address
import com.vallario.coreandroid.models.Cart
import com.vallario.coreandroid.models.GiftCard
import com.vallario.coreandroid.models.MainPayment

class GiftCardApplier(
    application: Application,
    private val accountModule: AccountRepository,
    private val checkoutModule: CheckoutModule
) : ResponseViewModel() {

    /**
     * Holds the last card passed to applyGiftCard, even when that call returns false.
     */
    var giftCard: GiftCard? = null
        private set

    private val cartSubmitter: AnalyticsTracker

    init {
        val services = ServiceLocator.get(application.applicationContext, AppServices::class.java)
        cartSubmitter = services.analyticsTracker
    }

    private fun submitCart(cart: Cart) {
        // With no main payment chosen, the tracker is told GIFT_CARD.
        val mainPayment = checkoutModule.getMainPayment() ?: MainPayment.GIFT_CARD
        cartSubmitter.trackAddPaymentInfo(cart, mainPayment, "", false)
    }

    fun applyGiftCard(newGiftCard: GiftCard): Boolean {
        giftCard = newGiftCard

        // Picks the checkout address that is attached to the gift card.
        fun getPlaceholderAddress(): Address? {
            // Guests use shipping when billing matches shipping, otherwise billing; signed-in
            // users prefer billing and fall back to shipping.
            return when {
                accountModule.isGuest() -> when {
                    checkoutModule.isBillingSameAsShipping() -> checkoutModule.getShippingAddress()
                    else -> checkoutModule.getBillingAddress()
                }
                else -> checkoutModule.getBillingAddress() ?: checkoutModule.getShippingAddress()
            }
        }

        val placeholderAddress = getPlaceholderAddress()
        // A null result leaves the card's existing address in place.
        if (placeholderAddress != null) {
            newGiftCard.address = placeholderAddress
        }

        return when {
            // An address equal to Address.empty() stops here, so addGiftCard is never called and
            // nothing reaches the callback.
            newGiftCard.address == Address.empty() -> false
            else -> {
                val address = newGiftCard.address
                if (address.email.isNullOrEmpty()) {
                    // A null or empty email is filled from checkout, or becomes "" when checkout
                    // has none.
                    address.email = checkoutModule.getEmail() ?: ""
                }

                checkoutModule.addGiftCard(newGiftCard, CheckoutListener())
                true
            }
        }
    }

    inner class CheckoutListener : ApiResultCallback {
        override suspend fun onSuccess(result: Any?, headers: Map<*, *>?) {
            // Any non-Cart result, including null, throws ClassCastException here.
            val cart = result as Cart
            this@GiftCardApplier.onSuccess(cart, headers)
            // Runs only after the base onSuccess has returned.
            submitCart(cart)
        }

        override suspend fun onResponse(errorResponse: ErrorResponse) {
            this@GiftCardApplier.onResponse(errorResponse)
        }

        override suspend fun onError(throwable: Throwable) {
            this@GiftCardApplier.onError(throwable)
        }
    }
}
