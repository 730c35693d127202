package cart

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiResultCallback
import app.braze.EventTracker
import app.modules.ModuleRegistry
import app.network2.ErrorResponse
import app.repository.ConfigRepository
import com.vallario.coreandroid.models.Cart
import com.vallario.coreandroid.models.CartItem

/**
 * The basket: the cart of [app.repository2.CartManager] and its edits (quantity, removal), with
 * the Afterpay Express option and the checkout-started event.
 */
class CartViewModel(
    application: Application,
    private val moduleRegistry: ModuleRegistry,
    private val brazeAnalyticsAssistant: EventTracker,
    private val configRepository: ConfigRepository
) : AndroidViewModel(application) {

    /** Told when a reload has finished, whatever its outcome. */
    interface Callbacks {
        fun onCartChanged()
    }

    private val cartModule get() = moduleRegistry.cartModule

    private val cart: Cart get() = cartModule.cart

    private val cartData: LiveData<Cart?> = cartModule.cartStateFlow.asLiveData(viewModelScope.coroutineContext)

    private val errors = MutableLiveData<String?>()

    fun cartData(): LiveData<Cart?> = cartData

    /** The message of every failed cart request. */
    fun errors(): LiveData<String?> = errors

    val hasItems: Boolean get() = cart.hasItems > 0 && cart.items.isNotEmpty()

    val isReadOnly: Boolean get() = cart.readOnly

    fun isEmpty(): Boolean = !hasItems

    fun itemCount(): Int = cart.itemCount

    /** The pickup store of the cart, or empty. */
    fun headerText(): String = cart.store?.name ?: ""

    fun isLoggedIn(): Boolean = moduleRegistry.accountModule.isSignedIn()

    /**
     * Afterpay Express takes orders from 1.00 to 1000.00 USD (the range AfterPayExpressActivity
     * configures), and not for a read-only cart.
     */
    fun paymentOptions(): Boolean = hasItems && !cart.readOnly && cart.total in 100..100000

    fun hasPaymentOptions(): Boolean = paymentOptions()

    fun refresh() {
        cartModule.refreshCart(Callback(null))
    }

    fun reload(callbacks: Callbacks) {
        cartModule.refreshCart(Callback { callbacks.onCartChanged() })
    }

    fun remove(item: CartItem) {
        val identifier = item.lineItemId ?: item.id ?: return
        cartModule.removeItem(identifier, viewModelScope, Callback(null))
    }

    fun updateQuantity(item: CartItem, quantity: Int, onDone: () -> Unit) {
        val productId = item.productId ?: return
        val skuId = item.skuId ?: return
        cartModule.updateItemQuantity(productId, skuId, quantity, null, Callback(onDone))
    }

    /**
     * Sets the quantity of an item through the reCAPTCHA-gated add call (signed-in shoppers).
     */
    fun addToCart(product: CartItem, quantity: Int, captchaToken: String?, onDone: () -> Unit) {
        val productId = product.productId ?: return
        val skuId = product.skuId ?: return
        cartModule.updateItemQuantity(productId, skuId, quantity, captchaToken, Callback(onDone))
    }

    fun startCheckout() {
        brazeAnalyticsAssistant.trackCheckoutStarted(cart.items)
    }

    private inner class Callback(private val onDone: (() -> Unit)?) : ApiResultCallback {
        override suspend fun onSuccess(value: Any?, headers: Map<*, *>?) {
            onDone?.invoke()
        }

        override suspend fun onResponse(response: ErrorResponse) {
            errors.postValue(response.errorMessage)
            onDone?.invoke()
        }

        override suspend fun onError(e: Throwable) {
            errors.postValue(e.message)
            onDone?.invoke()
        }
    }
}
