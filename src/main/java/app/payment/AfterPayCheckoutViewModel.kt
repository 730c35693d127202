/*
 * Runs an AfterPay express checkout on top of the checkout, cart, account and auth repositories,
 * and reports results as LiveData or through AfterPay model callbacks. The checkout is first
 * checked or synced so an AfterPay token can be requested. The AfterPay sheet then supplies a
 * shipping address. That address is resolved, and options are built from the cart and repository.
 * A chosen option is mapped back by index to a raw shipping method, and observeOrder finally
 * commits the order. The shippingOptions list is the state shared between building options and
 * selecting one.
 */
package app.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.auth3.AuthRepository
import app.network2.ApiResult
import app.network2.dataOrNull
import app.network2.isSuccess
import app.repository2.AccountRepository
import app.repository2.CartManager
import app.repository2.CheckoutModule
import app.util.ext.makeMoney
import app.util.ext.toAddress
import com.afterpay.android.model.ShippingAddress
import com.afterpay.android.model.ShippingOption
import com.afterpay.android.model.ShippingOptionUpdate
import com.afterpay.android.model.ShippingOptionUpdateErrorResult
import com.afterpay.android.model.ShippingOptionUpdateResult
import com.afterpay.android.model.ShippingOptionUpdateSuccessResult
import com.afterpay.android.model.ShippingOptionsError
import com.afterpay.android.model.ShippingOptionsErrorResult
import com.afterpay.android.model.ShippingOptionsResult
import com.afterpay.android.model.ShippingOptionsSuccessResult
import com.vallario.core.model.address.Address
import com.vallario.coreandroid.models.CommitOrder
import com.vallario.coreandroid.models.GuestCheckoutEmail
import com.vallario.coreandroid.models.MainPayment
import com.vallario.coreandroid.models.OrderConfirmation
import com.vallario.coreandroid.models.UPSZipStateAddress
import kotlinx.coroutines.launch

/**
 * As a ViewModel, its launched work runs in viewModelScope and is cancelled when the ViewModel is
 * cleared.
 */
class AfterPayCheckoutViewModel(
    checkoutModule: CheckoutModule,
    cartModule: CartManager,
    private val accountModule: AccountRepository,
    private val authStateManager: AuthRepository
) : ViewModel() {

    val checkoutModule = checkoutModule
    /**
     * The cart is re-read from cartModule.cart on every call, so each method sees the repository's
     * current cart.
     */
    val cartModule = cartModule

    /**
     * Overwritten on every token request, with null when the response carries no token.
     */
    private var afterPayToken: String? = null
    /**
     * Filled only by buildShippingOptions, in the same order as the repository's shipping methods.
     * The express store option is never stored here.
     */
    private var shippingOptions: List<ShippingOption> = emptyList()

    /**
     * Emits one value. It is a NetworkError "Invalid Session" if the order cannot be fetched,
     * otherwise whatever createOrder(false) returns, including its errors.
     */
    fun observeOrder(orderId: String): LiveData<ApiResult<*>> = liveData {
        val orderResult = checkoutModule.fetchOrder(orderId)
        if (orderResult !is ApiResult.Success) {
            emit(ApiResult.NetworkError<Any>(Exception("Invalid Session")))
            return@liveData
        }
        val result = createOrder(false)
        emit(result)
    }

    /**
     * Emits the token, or null when syncing fails or no token comes back. An already enabled
     * checkout skips the sync.
     */
    fun observeCheckoutState(): LiveData<String?> = liveData {
        val currentState = checkoutModule.isCheckoutEnabled()
        if (currentState) {
            val token = fetchAfterPayToken()
            emit(token)
            return@liveData
        }

        val syncResult = checkoutModule.syncCheckout(viewModelScope)
        if (syncResult.isSuccess()) {
            val token = fetchAfterPayToken()
            emit(token)
            return@liveData
        } else {
            emit(null)
            return@liveData
        }
    }

    /**
     * This flag picks store pickup or shipping handling in address resolution, option building,
     * token requests and order creation.
     */
    fun isExpressCheckout() = cartModule.cart.isExpress

    fun refreshCheckout() = viewModelScope.launch {
        checkoutModule.reloadCheckout()
    }

    fun provideShippingOptions(
        shippingAddress: ShippingAddress,
        onProvideShippingOptions: (ShippingOptionsResult) -> Unit
    ) = viewModelScope.launch {
        val address = shippingAddress.toAddress()
        // Resolution must succeed before options are built, because the shipping path reads the
        // methods that resolution loads.
        val updateResult = resolveShippingAddress(address)
        if (updateResult !is ApiResult.Success) {
            return@launch
        }
        if (isExpressCheckout()) {
            buildStoreShippingOption(onProvideShippingOptions)
        } else {
            buildShippingOptions(onProvideShippingOptions)
        }
    }

    fun provideShippingOptionUpdate(
        shippingOption: ShippingOption,
        onProvideShippingOption: (ShippingOptionUpdateResult?) -> Unit
    ) = viewModelScope.launch {
        val cart2 = cartModule.cart
        // Matches by equality against the stored list. An option missing from it, such as the
        // express store option, gives -1 and BAD_RESPONSE.
        val selectedIndex = shippingOptions.indexOfFirst { it == shippingOption }
        if (selectedIndex == -1) {
            onProvideShippingOption(ShippingOptionUpdateErrorResult(ShippingOptionsError.BAD_RESPONSE))
            return@launch
        }

        // Uses the same index into the raw methods, so the third option offered (index 2) selects
        // methods[2]. A shorter or missing list gives null.
        val rawOption = checkoutModule.getShippingMethodDetails().value?.methods
            ?.getOrNull(selectedIndex)
        // Takes the cart total here, whereas the option builders take priceInfo.subtotal.
        val subtotal = cart2.priceInfo?.total
        val tax = cart2.taxPriceInfo?.taxCents
        if (rawOption == null || subtotal == null || tax == null) {
            onProvideShippingOption(ShippingOptionUpdateErrorResult(ShippingOptionsError.BAD_RESPONSE))
            return@launch
        }
        // The selection result decides between a success update and SERVICE_UNAVAILABLE. Cents
        // become dollars on success, so tax 825 is passed to makeMoney as 8.25 with "USD".
        val updateResult = checkoutModule.selectShippingMethod(viewModelScope, rawOption, true)
        if (updateResult is ApiResult.Success) {
            val subtotalStr = makeMoney(subtotal / 100.0, "USD")
            val taxStr = makeMoney(tax / 100.0, "USD")
            val optionUpdate = ShippingOptionUpdate(
                shippingOption.id,
                shippingOption.shippingAmount,
                subtotalStr,
                taxStr
            )
            onProvideShippingOption(ShippingOptionUpdateSuccessResult(optionUpdate))
        } else {
            onProvideShippingOption(ShippingOptionUpdateErrorResult(ShippingOptionsError.SERVICE_UNAVAILABLE))
        }
    }

    /**
     * Builds the same update as provideShippingOptionUpdate, but synchronously. It neither selects
     * the method in the repository nor checks the option against shippingOptions.
     */
    fun updateShippingOption(
        shippingOption: ShippingOption,
        onProvideShippingOption: (ShippingOptionUpdateResult?) -> Unit
    ) {
        val cart2 = cartModule.cart
        val subtotal = cart2.priceInfo?.total
        val tax = cart2.taxPriceInfo?.taxCents
        if (subtotal == null || tax == null) {
            onProvideShippingOption(ShippingOptionUpdateErrorResult(ShippingOptionsError.BAD_RESPONSE))
            return
        }
        val subtotalStr = makeMoney(subtotal / 100.0, "USD")
        val taxStr = makeMoney(tax / 100.0, "USD")
        val optionUpdate = ShippingOptionUpdate(
            shippingOption.id,
            shippingOption.shippingAmount,
            subtotalStr,
            taxStr
        )
        onProvideShippingOption(ShippingOptionUpdateSuccessResult(optionUpdate))
    }

    /**
     * The guest email step runs first. Express carts then only register the store session and skip
     * address checks. Shipping carts validate, save and load methods, returning the first failure
     * met.
     */
    private suspend fun resolveShippingAddress(address: Address): ApiResult<*> {
        val emailResult = submitGuestEmailIfNeeded()
        if (!emailResult.isSuccess()) {
            return ApiResult.NetworkError<Any>(Exception("Invalid Data"))
        }
        if (isExpressCheckout()) {
            val registerResult = registerCheckoutSession()
            return registerResult
        }
        val validateResult = validateShippingAddress(address)
        if (validateResult is ApiResult.Success) {
            val shippingResult = checkoutModule.saveShippingAddress(viewModelScope, address, true)
            return if (shippingResult is ApiResult.Success) checkoutModule.loadShippingMethods(address) else shippingResult
        }
        return validateResult
    }

    private suspend fun submitGuestEmailIfNeeded(): ApiResult<*> {
        val sessionId = checkoutModule.getSessionId()
        val authState = authStateManager.fetchAuthState()
        // Only a guest with no access token and no checkout session submits the email. Everyone
        // else passes straight through with Success.
        if (!authState.hasAccessToken() && sessionId == null) {
            val guestEmail = GuestCheckoutEmail("placeholder_email@shop.example", false)
            val emailResult = checkoutModule.submitGuestEmail(guestEmail)
            return emailResult
        }
        return ApiResult.Success(Unit, null)
    }

    private suspend fun validateShippingAddress(address: Address): ApiResult<*> {
        val shippingAddress = checkoutModule.getShippingAddress()
        // Only a change in postal code, state or city triggers the remote check. With no saved
        // address, each comparison differs unless the new field is also null.
        if (address.postalCode != shippingAddress?.postalCode || address.state != shippingAddress?.state || address.city != shippingAddress?.city) {
            val addressRequest =
                UPSZipStateAddress(address.postalCode, address.state, address.city)
            val addressUpdateResult = accountModule.updateZipAddressAwait(addressRequest)
            if (addressUpdateResult !is ApiResult.Success) {
                return addressUpdateResult
            }
            // A successful call can still reject the address. isValid picks Success or
            // "Unsupported Shipping Address".
            if (addressUpdateResult.data.addressResult.isValid) {
                return ApiResult.Success(Unit, null)
            } else {
                return ApiResult.NetworkError<Any>(Exception("Unsupported Shipping Address"))
            }
        }
        return ApiResult.Success(Unit, null)
    }

    private suspend fun registerCheckoutSession(): ApiResult<*> {
        val sessionId = checkoutModule.getSessionId()
        val storeId = cartModule.cart.store?.storeId
        // Registering needs both the session and the cart's store id. If either is missing, the
        // result is "Invalid Data".
        if (sessionId != null && storeId != null) {
            val registerResult = checkoutModule.registerCheckout(sessionId, storeId)
            return registerResult
        }
        return ApiResult.NetworkError<Any>(Exception("Invalid Data"))
    }

    /**
     * Offers one pickup option: the store id, the store name twice, a zero amount via
     * makeMoney(0.0, "USD"), then subtotal and tax. A missing store, name, subtotal or tax gives
     * BAD_RESPONSE.
     */
    private fun buildStoreShippingOption(onProvideShippingOptions: (ShippingOptionsResult) -> Unit) {
        val cart2 = cartModule.cart
        val store = cart2.store
        val instructions = store?.name
        val subtotal = cart2.priceInfo?.subtotal
        val tax = cart2.taxPriceInfo?.taxCents
        if (store == null || subtotal == null || tax == null || instructions == null) {
            onProvideShippingOptions(ShippingOptionsErrorResult(ShippingOptionsError.BAD_RESPONSE))
            return
        }
        val storeId = store.storeId
        val subtotalStr = makeMoney(subtotal / 100.0, "USD")
        val taxStr = makeMoney(tax / 100.0, "USD")
        val shippingOption = ShippingOption(
            storeId,
            instructions,
            instructions,
            makeMoney(0 / 100.0, "USD"),
            subtotalStr,
            taxStr
        )
        onProvideShippingOptions(ShippingOptionsSuccessResult(listOf(shippingOption)))
    }

    private fun buildShippingOptions(onProvideShippingOptions: (ShippingOptionsResult) -> Unit) {
        val cart2 = cartModule.cart
        val options = checkoutModule.getShippingMethodDetails().value?.methods
        val subtotal = cart2.priceInfo?.subtotal
        val tax = cart2.taxPriceInfo?.taxCents
        if (options == null || subtotal == null || tax == null) {
            onProvideShippingOptions(ShippingOptionsErrorResult(ShippingOptionsError.BAD_RESPONSE))
            return
        }
        val optionsList = mutableListOf<ShippingOption>()
        for (option in options) {
            // A missing id or description becomes an empty string, so it does not fail the whole
            // list.
            val id = option.id.orEmpty()
            val label = option.description.orEmpty()
            val cost = option.price
            // Prices are in cents, so 599 becomes 5.99 before formatting. Every option carries the
            // same subtotal and tax.
            val formattedCost = makeMoney(cost / 100.0, "USD")
            val subtotalStr = makeMoney(subtotal / 100.0, "USD")
            val taxStr = makeMoney(tax / 100.0, "USD")
            val shippingOption = ShippingOption(id, id, label, formattedCost, subtotalStr, taxStr)
            optionsList.add(shippingOption)
        }
        // Stored before the callback, so a selection made in response finds this list.
        this.shippingOptions = optionsList
        onProvideShippingOptions(ShippingOptionsSuccessResult(optionsList))
    }

    private suspend fun fetchAfterPayToken(): String? {
        val cart2 = cartModule.cart
        val store = cart2.store
        // Only express carts send a store id.
        val storeId = if (isExpressCheckout()) store?.storeId else null
        val quantity = cart2.itemCount
        val tokenResult = checkoutModule.requestAfterPayInfo(viewModelScope, true, quantity, storeId)
        val token = tokenResult.dataOrNull()?.token
        afterPayToken = token
        return token
    }

    private suspend fun createOrder(
        forceChallenge: Boolean
    ): ApiResult<*> {
        val shippingAddress = checkoutModule.getShippingAddress()
        val sessionId = checkoutModule.getSessionId()
        val cart2 = cartModule.cart
        // Express orders carry the store and no shipping method. Shipping orders carry the
        // selected method and no store.
        val shippingMethod = if (isExpressCheckout()) {
            null
        } else {
            checkoutModule.getSelectedShippingMethod().value
        }
        val store = if (isExpressCheckout()) {
            cart2.store
        } else {
            null
        }
        if (shippingAddress == null || sessionId == null) {
            return ApiResult.NetworkError<Any>(Exception("Invalid Session"))
        }
        val orderConfirmation = OrderConfirmation(
            sessionId,
            shippingMethod,
            cart2,
            MainPayment.AFTERPAY_EXPRESS,
            null,
            store
        )
        // A failed address call ends with "Invalid Session". A successful call with an invalid
        // address still commits, passing isValid as false.
        val addressValidationResult = accountModule.addAddressAwait(shippingAddress)
        if (addressValidationResult !is ApiResult.Success) {
            return ApiResult.NetworkError<Any>(Exception("Invalid Session"))
        }
        val isValid = addressValidationResult.data.addressResult.isValid
        val commitResult = commitOrder(
            forceChallenge,
            isValid,
            store?.storeId,
            cart2.isAvailable,
            orderConfirmation
        )
        return commitResult
    }

    private suspend fun commitOrder(
        forceChallenge: Boolean,
        isAddressValid: Boolean,
        storeId: String?,
        cartAvailable: Boolean?,
        orderConfirmation: OrderConfirmation
    ): ApiResult<*> {
        // The placement result is returned unchanged to createOrder and then to observeOrder.
        val commitOrder = CommitOrder(
            forceChallenge,
            isAddressValid,
            storeId,
            cartAvailable,
            true
        )
        val result = checkoutModule.placeOrder(commitOrder, orderConfirmation)
        return result
    }
}
