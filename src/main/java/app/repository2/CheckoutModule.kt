/*
 * Keeps the client-side state of one checkout and runs each checkout step as a CommerceService
 * call whose reply comes back through an ApiResultCallback. Suspending methods wrap a call in
 * suspendCancellableCoroutine with one of the nested resumer classes, which turn the reply into an
 * ApiResult. Callback methods wrap the caller's callback in an inner collector, which first
 * updates this module's fields or the CartManager's cart and then forwards the reply. Cart replies
 * are either assigned to CartManager.cart or passed to its syncWithRemote, so CartManager, not a
 * local copy, holds the current cart. The chosen shipping method lives in LiveData and its current
 * value is read back when guest addresses are sent and orders are committed; with none chosen, an
 * empty id or a null method is sent. A committed order, or a commit refused for too many attempts,
 * clears the payment and shipping choices through handleOrderIssue.
 */
package app.repository2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiResultCallback
import app.api.CommerceService
import app.api.SessionListener
import app.network2.ApiResult
import app.network2.ErrorResponse
import com.vallario.core.model.address.Address
import com.vallario.core.model.store.Store
import com.vallario.coreandroid.models.AfterPayInfo
import com.vallario.coreandroid.models.AfterPaySetup
import com.vallario.coreandroid.models.AfterPayToken
import com.vallario.coreandroid.models.PayPalSetup
import com.vallario.coreandroid.models.BillingInfo
import com.vallario.coreandroid.models.Cart
import com.vallario.coreandroid.models.CheckoutItems
import com.vallario.coreandroid.models.CommitOrder
import com.vallario.coreandroid.models.CommittedOrder
import com.vallario.coreandroid.models.Coupon
import com.vallario.coreandroid.models.CreditCardPayment
import com.vallario.coreandroid.models.EditGuestCheckoutEmail
import com.vallario.coreandroid.models.GiftCard
import com.vallario.coreandroid.models.GuestCheckoutEmail
import com.vallario.coreandroid.models.GuestShippingAddress
import com.vallario.coreandroid.models.MainPayment
import com.vallario.coreandroid.models.OrderConfirmation
import com.vallario.coreandroid.models.ShippingMethod
import com.vallario.coreandroid.models.ShippingMethodDetail
import com.vallario.coreandroid.models.ShippingMethodRestriction
import com.vallario.coreandroid.models.cards.StoredCard
import com.vallario.coreandroid.models.cards.StoredCardApplyToCheckoutBody
import com.vallario.coreandroid.models.cards.StoredCards
import com.vallario.coreandroid.models.loyalty.RewardCouponInfo
import com.vallario.coreandroid.models.loyalty.WCReward
import com.vallario.coreandroid.models.toCheckoutAddress
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Checkout steps on top of the commerce REST API, and the state they build up: shipping and
 * billing address, e-mail, billing info, payment and shipping method. Every cart the API returns
 * replaces the cart held by [cartManager]. getSessionId is the checkout's e-mail (the guest
 * e-mail, else the signed-in account's), which the in-store checkout takes as its session.
 */
class CheckoutModule(
    private val apiClient: CommerceService,
    private val accountModule: AccountRepository,
    private val cartManager: CartManager,
    private val riskifiedStore: SessionManager2,
    private val sessionListener: SessionListener,
    appPrefs: AppServices
) {

    /**
     * Used only after an order commit or a guest e-mail step, to fetch the session and save it
     * again once the token generated from it has been handed to the SessionManager2.
     */
    private val authRepository = appPrefs.authRepository

    /**
     * Set locally by saveShippingAddress and updateDefaultAddress. CartAddressCollector replaces
     * it with the address from the server's shipping group.
     */
    private var shippingAddress: Address? = null
    /**
     * Taken from the BillingInfo in applyBillingInfo. While it is null, isBillingSameAsShipping
     * reports true.
     */
    private var billingAddress: Address? = null
    private var billingInfo: BillingInfo? = null
    /**
     * The guest e-mail. It is set by submitGuestEmail before the server replies, and getSessionId
     * and guestShippingAddress read it first.
     */
    private var email: String? = null
    /**
     * Chosen by the payment steps before their request is sent. handleOrderIssue resets it to
     * null. addGiftCard sets it only while it is still null.
     */
    private var mainPayment: MainPayment? = null
    /**
     * Replaced by StoredCardsCollector on each successful lookup. A reply with no cards leaves it
     * empty.
     */
    private var storedCards: List<StoredCard> = emptyList()
    /**
     * Becomes true only through a successful syncCheckout and false again in handleOrderIssue.
     */
    private var checkoutEnabled = false
    private var giftCardApplied = false
    /**
     * Set to true by CartValidationCollector and CartLockCollector once billing or card payment is
     * accepted.
     */
    private var validationLoading = false
    private var shippingStepVisible = false
    /**
     * Set to true by refreshCheckout, applyCoupon and clearCoupon. Only a successful reply through
     * CartUpdateCollector or CartRefreshCollector sets it back to false; error replies leave it as
     * it was.
     */
    private var checkoutLoading = false
    /**
     * Written with postValue, which delivers on the main thread later, so reading value right
     * after a post can still return the previous method.
     */
    private val shippingMethodData = MutableLiveData<ShippingMethod?>()
    /**
     * Filled by ShippingDetailCollector, and at once by loadShippingMethods;
     * getShippingRestrictions reads its current value.
     */
    private val shippingMethodDetails = MutableLiveData<ShippingMethodDetail?>()

    /** The address the user entered for shipping during this checkout, if any. */
    var createdAddress: Address? = null
        /**
         * Assigned only by updateShippingAddress, before the request is sent, so it holds the
         * address even when the server rejects it.
         */
        private set

    /**
     * Read from the cart held now by CartManager, so it changes whenever a reply replaces that
     * cart.
     */
    val isExpressCheckout: Boolean
        get() = cartManager.cart.isExpress

    private val currentStore: Store?
        get() = cartManager.cart.store

    fun getCart(): Cart = cartManager.cart

    fun getShippingAddress(): Address? = shippingAddress

    fun getBillingAddress(): Address? = billingAddress

    /**
     * Compares with ==, so an equal but separate Address object also counts as the same. With no
     * billing address set yet, the result is true.
     */
    fun isBillingSameAsShipping(): Boolean = billingAddress == null || billingAddress == shippingAddress

    fun getEmail(): String? = email

    fun getBillingInfo(): BillingInfo? = billingInfo

    fun getMainPayment(): MainPayment? = mainPayment

    fun getPaymentMethod(): MainPayment? = mainPayment

    /**
     * An empty account id is reported as null, so callers can use one null check for "no account".
     */
    fun getCustomerId(): String? = accountModule.getAccountId().ifEmpty { null }

    fun getSessionId(): String? = email ?: accountModule.account.email

    fun isCheckoutEnabled(): Boolean = checkoutEnabled

    fun isGiftCardApplied(): Boolean = giftCardApplied

    /** Whether the last stored-card lookup of this checkout found any card. */
    fun hasStoredCards(): Boolean = storedCards.isNotEmpty()

    /**
     * getShippingMethodData and getSelectedShippingMethod return the same LiveData object, so
     * observers of either see the same posts.
     */
    fun getShippingMethodData(): LiveData<ShippingMethod?> = shippingMethodData

    fun getSelectedShippingMethod(): LiveData<ShippingMethod?> = shippingMethodData

    /**
     * getShippingMethodDetails and getShippingDetailSource return the same LiveData object.
     */
    fun getShippingMethodDetails(): LiveData<ShippingMethodDetail?> = shippingMethodDetails

    fun getShippingDetailSource(): LiveData<ShippingMethodDetail?> = shippingMethodDetails

    /**
     * Reads the details held now; before any shipping methods are loaded, the result is an empty
     * list rather than null.
     */
    fun getShippingRestrictions(): List<ShippingMethodRestriction> =
        shippingMethodDetails.value?.restrictions ?: emptyList()

    /**
     * Built from the current cart's discounts, so it is null whenever the cart carries no
     * discounts.
     */
    fun getRewardCouponInfo(): RewardCouponInfo? = cartManager.cart.discounts?.let {
        RewardCouponInfo(it.couponCode, it.rewardValue, it.rewardText)
    }

    /** The totals of the cart as the server has them now; null when the cart cannot be loaded. */
    suspend fun getCheckoutTotals(): Any? = (fetchCart() as? ApiResult.Success)?.data?.priceInfo

    /** Forgets the chosen shipping method. */
    fun clearSelection() {
        // postValue makes the clearing asynchronous, so a commit started at once may still read
        // the old method.
        shippingMethodData.postValue(null)
    }

    /** Starts PayPal's checkout (an express one when [isExpress]): the callback gets the PayPalInfo whose page to open. */
    fun startCheckout(isExpress: Boolean, callback: ApiResultCallback) {
        apiClient.setupPayPal(PayPalSetup(isExpress), callback)
    }

    fun refreshCheckout(callback: ApiResultCallback) {
        // The flag is set before the request. CartRefreshCollector clears it after a successful
        // reply has been forwarded.
        setCheckoutLoading(true)
        apiClient.fetchCartItems(CartRefreshCollector(callback))
    }

    /**
     * reloadCheckout, loadCheckoutData and refreshPaymentState all run fetchCart, which replaces
     * the held cart on success. Only reloadCheckout returns the result.
     */
    suspend fun reloadCheckout(): ApiResult<Cart> = fetchCart()

    suspend fun loadCheckoutData() {
        fetchCart()
    }

    suspend fun refreshPaymentState() {
        fetchCart()
    }

    /** Opens checkout for the cart, as startCheckout does, and marks it enabled on success. */
    suspend fun syncCheckout(scope: CoroutineScope): ApiResult<Cart> {
        // The items are taken from the cart held now, so items added after this line are not sent.
        val items = CheckoutItems(cartManager.cart.items)
        val result = suspendCancellableCoroutine<ApiResult<Cart>> { cont ->
            if (accountModule.isSignedIn()) {
                apiClient.submitCheckoutItems(items, CartCheckoutResumer(cont))
            } else {
                apiClient.validateCheckoutItems(items, CartCheckoutResumer(cont))
            }
        }
        // Only a successful reply enables checkout and replaces the cart. Error results come back
        // to the caller unchanged.
        if (result is ApiResult.Success) {
            checkoutEnabled = true
            updateCart(result.data)
        }
        return result
    }

    /** Continues the checkout with the AfterPay order the user approved. */
    suspend fun fetchOrder(orderId: String): ApiResult<Cart> {
        // The order id is sent wrapped in AfterPayToken, the same body selectAfterPay sends.
        val result = suspendCancellableCoroutine<ApiResult<Cart>> { cont ->
            apiClient.submitAfterPayToken(AfterPayToken(orderId), CartCheckoutResumer2(cont))
        }
        if (result is ApiResult.Success) updateCart(result.data)
        return result
    }

    /** In-store (express) checkout under the checkout's e-mail at the given store. */
    suspend fun registerCheckout(sessionId: String, storeId: String): ApiResult<Cart> {
        // The session id is passed in the same position as the customer id in
        // selectStoreForPickup.
        val result = suspendCancellableCoroutine<ApiResult<Cart>> { cont ->
            apiClient.updateStoreSelection(sessionId, storeId, CartCheckoutOutcomeResumer(cont))
        }
        if (result is ApiResult.Success) updateCart(result.data)
        return result
    }

    suspend fun selectShippingMethod(scope: CoroutineScope, method: ShippingMethod, isExpress: Boolean): ApiResult<Cart> {
        // A method with no id sends an empty string, and the server decides what that means.
        val result = suspendCancellableCoroutine<ApiResult<Cart>> { cont ->
            apiClient.fetchOrderStatus(method.id ?: "", CartCheckoutCollector(cont))
        }
        // The method is posted only after the server accepted it, so a failed choice leaves the
        // earlier selection in place.
        if (result is ApiResult.Success) {
            shippingMethodData.postValue(method)
            updateCart(result.data)
        }
        return result
    }

    /**
     * Sends the address as the shipping group of a guest checkout; an express checkout sends it as
     * the express (wallet) shipping group.
     */
    suspend fun saveShippingAddress(scope: CoroutineScope, address: Address, isExpress: Boolean): ApiResult<Cart> {
        // Built before the call, so it carries the e-mail and shipping method id held at this
        // moment.
        val guestAddress = guestShippingAddress(address)
        val result = suspendCancellableCoroutine<ApiResult<Cart>> { cont ->
            if (isExpress) {
                apiClient.updateGuestShippingAddress(guestAddress, CartSubmitResumer(cont))
            } else {
                apiClient.saveGuestShippingAddress(guestAddress, CartSubmitResumer(cont))
            }
        }
        // The local shipping address changes only on success; a rejected address leaves the
        // previous one.
        if (result is ApiResult.Success) {
            setShippingAddress(address)
            updateCart(result.data)
        }
        return result
    }

    /**
     * Ships to the address: a signed-in user's saved address by its nickname, anyone else's as a
     * guest shipping group.
     */
    fun updateShippingAddress(address: Address, callback: ApiResultCallback) {
        createdAddress = address
        // Both conditions are needed: a guest, or a signed-in user whose address has no nickname,
        // sends the full address as a guest shipping group. The nickname path sends only the
        // nickname and the current shipping method id, or an empty id when none is chosen.
        if (accountModule.isSignedIn() && !address.nickName.isNullOrEmpty()) {
            apiClient.changePassword(address.nickName, shippingMethodData.value?.id ?: "", CartAddressCollector(callback))
        } else {
            apiClient.saveGuestShippingAddress(guestShippingAddress(address), CartAddressCollector(callback))
        }
    }

    /** Takes the address as the shipping address and loads the shipping methods for its state. */
    fun updateDefaultAddress(address: Address, callback: ApiResultCallback) {
        // The address is kept before the reply, so it stays the shipping address even if loading
        // the methods fails. A null state is sent as an empty string.
        setShippingAddress(address)
        apiClient.fetchProductByUrl(address.state ?: "", ShippingDetailCollector(callback))
    }

    /**
     * [updateDefaultAddress], awaited from the main thread: the reply is the shipping methods of the address's state,
     * kept at once (not only when the posted value lands) so the caller can read them next.
     */
    suspend fun loadShippingMethods(address: Address): ApiResult<*> = suspendCancellableCoroutine<ApiResult<*>> { cont ->
        updateDefaultAddress(address, object : ApiResultCallback {
            // Unlike the nested resumer classes, this callback passes the error response into
            // ApiError and also resumes on a partial-content response. The isActive checks make
            // late or repeated replies after cancellation do nothing.
            override suspend fun onSuccess(value: Any?, headers: Map<*, *>?) { if (cont.isActive) cont.resume(ApiResult.Success(value, headers)) }
            override suspend fun onResponse(response: ErrorResponse) { if (cont.isActive) cont.resume(ApiResult.ApiError<Any>(response, null)) }
            override suspend fun onError(e: Throwable) { if (cont.isActive) cont.resume(ApiResult.NetworkError<Any>(e)) }
        })
    }.also { if (it is ApiResult.Success) shippingMethodDetails.value = it.data as ShippingMethodDetail }

    fun selectStoreForPickup(customerId: String, storeId: String, callback: ApiResultCallback) {
        // CartFlagTrueCollector syncs the returned cart before the callback runs.
        apiClient.updateStoreSelection(customerId, storeId, CartFlagTrueCollector(callback))
    }

    fun applyShippingMethod(
        shippingMethod: ShippingMethod,
        reward: WCReward?,
        giftCardCode: String?,
        agreedToTerms: Boolean,
        callback: ApiResultCallback
    ) {
        // the method is taken once the server accepted it
        apiClient.fetchOrderStatus(shippingMethod.id ?: "", CartFlagTrueCollector2(object : ApiResultCallback by callback {
            // Only onSuccess is overridden; the other replies go straight to callback through
            // delegation. CartFlagTrueCollector2 runs first, so the cart is synced before the
            // method is posted and the callback runs.
            override suspend fun onSuccess(value: Any?, headers: Map<*, *>?) {
                shippingMethodData.postValue(shippingMethod)
                callback.onSuccess(value, headers)
            }
        }))
    }

    /**
     * Drives the callback version with a CartForwarder, so the coroutine resumes only after
     * CartSessionCollector has synced the cart and refreshed the session. The cart itself is not
     * assigned here.
     */
    suspend fun submitGuestEmail(guestEmail: GuestCheckoutEmail): ApiResult<Cart> =
        suspendCancellableCoroutine { cont -> submitGuestEmail(guestEmail, CartForwarder(cont)) }

    /** The first e-mail of a guest checkout opens it; a later one replaces the e-mail. */
    fun submitGuestEmail(guestEmail: GuestCheckoutEmail, callback: ApiResultCallback) {
        // The e-mail is replaced before the request, so any later call, even one after a failed
        // first call, takes the edit path with this e-mail as the old one.
        val oldEmail = email
        email = guestEmail.email
        if (oldEmail == null) {
            apiClient.setSubscription(guestEmail.email, guestEmail.receiveEmail, CartSessionCollector(callback))
        } else {
            apiClient.editGuestCheckoutEmail(
                EditGuestCheckoutEmail(oldEmail, guestEmail.email, guestEmail.receiveEmail),
                CartSessionCollector(callback)
            )
        }
    }

    fun applyBillingInfo(billingInfo: BillingInfo, callback: ApiResultCallback) {
        // Billing info, billing address and credit card as the payment are all kept before the
        // server answers, and they stay if it rejects them.
        this.billingInfo = billingInfo
        billingAddress = billingInfo.address
        mainPayment = MainPayment.CREDIT_CARD
        apiClient.saveBillingInfo(billingInfo, CartValidationCollector(callback))
    }

    fun saveCardPayment(cardPayment: CreditCardPayment, callback: ApiResultCallback) {
        // saveCardPayment and addStoredCard both pick credit card as the payment before sending,
        // and both reply through CartLockCollector.
        mainPayment = MainPayment.CREDIT_CARD
        apiClient.submitCardPayment(cardPayment, CartLockCollector(callback))
    }

    fun addStoredCard(cardNickName: String, cardCvv: String, callback: ApiResultCallback) {
        mainPayment = MainPayment.CREDIT_CARD
        apiClient.applyStoredCardToCheckout(StoredCardApplyToCheckoutBody(cardNickName, cardCvv), CartLockCollector(callback))
    }

    /** The user's stored cards; the callback gets the card list, as the account module's calls do. */
    fun getStoredCards(callback: ApiResultCallback) {
        apiClient.fetchPaymentMethods(StoredCardsCollector(callback))
    }

    /** Continues the checkout after the user approved it on PayPal. */
    fun selectPayPal(callback: ApiResultCallback) {
        // selectPayPal and selectPayPalExpress both mark the payment as PAYPAL before the request
        // and reply through CartUpdateCollector. That collector replaces the cart and clears the
        // loading flag only on success.
        mainPayment = MainPayment.PAYPAL
        apiClient.fetchWishlist(CartUpdateCollector(callback))
    }

    fun selectPayPalExpress(isExpress: Boolean, callback: ApiResultCallback) {
        mainPayment = MainPayment.PAYPAL
        apiClient.updateEmailPreference(isExpress, CartUpdateCollector(callback))
    }

    fun selectAfterPay(afterPayToken: String?, callback: ApiResultCallback) {
        // The token may be null; it is sent as it is inside AfterPayToken.
        mainPayment = MainPayment.AFTERPAY
        apiClient.submitAfterPayToken(AfterPayToken(afterPayToken), CartUpdateCollector(callback))
    }

    suspend fun requestAfterPayInfo(scope: CoroutineScope, isExpress: Boolean, quantity: Int, storeId: String?): ApiResult<AfterPayInfo> =
        suspendCancellableCoroutine { cont ->
            apiClient.setupAfterPay(AfterPaySetup(isExpress, quantity, storeId), AfterPayInfoResumer(cont))
        }

    fun applyCoupon(couponNumber: String, callback: ApiResultCallback) {
        // Set before sending; only a successful reply, through CartUpdateCollector, clears it.
        setCheckoutLoading(true)
        apiClient.applyCoupon(Coupon(couponNumber), CartUpdateCollector(callback))
    }

    /**
     * Behaves exactly like applyCoupon, including the loading flag.
     */
    fun applyCouponWithResult(couponNumber: String, callback: ApiResultCallback) {
        applyCoupon(couponNumber, callback)
    }

    /** Removes the cart's coupon; with none applied, the callback gets the cart reloaded. */
    fun clearCoupon(callback: ApiResultCallback) {
        // The code comes from the cart held now, so it removes whatever coupon the last cart reply
        // showed.
        val couponCode = cartManager.cart.discounts?.couponCode
        setCheckoutLoading(true)
        if (couponCode.isNullOrEmpty()) {
            apiClient.fetchCartItems(CartRefreshCollector(callback))
        } else {
            // The second argument tells the server whether the cart has a shipping group yet.
            apiClient.updateWishlistItem(couponCode, cartManager.cart.shippingGroup != null, CartRefreshCollector(callback))
        }
    }

    fun applyGiftCard(giftCardNumber: String, callback: ApiResultCallback) {
        addGiftCard(GiftCard(giftCardNumber, ""), callback)
    }

    fun addGiftCard(giftCard: GiftCard, callback: ApiResultCallback) {
        // A gift card becomes the main payment only when no other payment was chosen; after credit
        // card or PAYPAL it is added alongside. giftCardApplied is set before the reply and stays
        // set if the card is rejected.
        if (mainPayment == null) mainPayment = MainPayment.GIFT_CARD
        giftCardApplied = true
        // CartRefreshSuccessCollector sets the loading flag to true after a successful reply,
        // unlike the other cart collectors, which set it to false.
        apiClient.applyGiftCard(giftCard, CartRefreshSuccessCollector(callback))
    }

    /** Loyalty rewards are applied as coupons carrying the reward number. */
    suspend fun applyReward(reward: WCReward): ApiResult<Cart> {
        // A reward without a number is sent as a coupon with an empty code.
        val result = suspendCancellableCoroutine<ApiResult<Cart>> { cont ->
            apiClient.applyCoupon(Coupon(reward.number ?: ""), CartForwarder(cont))
        }
        if (result is ApiResult.Success) updateCart(result.data)
        return result
    }

    suspend fun removeReward(reward: WCReward): ApiResult<Cart> {
        // Removal goes through the same call as clearCoupon, with the reward number as the code
        // and the shipping-group flag from the cart held now.
        val result = suspendCancellableCoroutine<ApiResult<Cart>> { cont ->
            apiClient.updateWishlistItem(reward.number ?: "", cartManager.cart.shippingGroup != null, CartForwarder(cont))
        }
        if (result is ApiResult.Success) updateCart(result.data)
        return result
    }

    fun linkLoyaltyAccount(rewardNumber: String, loyaltyNumber: String, callback: ApiResultCallback) {
        // Only rewardNumber is sent, as a coupon, the same way applyCoupon does, but the loading
        // flag is left as it is.
        apiClient.applyCoupon(Coupon(rewardNumber), CartUpdateCollector(callback))
    }

    /** Commits the checkout built from the held state and the cart. */
    fun placeOrder(forceChallenge: Boolean, callback: ApiResultCallback) {
        commit(forceChallenge, false, callback)
    }

    fun placeExpressOrder(forceChallenge: Boolean, callback: ApiResultCallback) {
        commit(forceChallenge, true, callback)
    }

    /**
     * OrderConfirmationResumer receives the confirmation that CartOrderCollector fills in, so the
     * cast to OrderConfirmation there holds on success.
     */
    suspend fun placeOrder(commitOrder: CommitOrder, orderConfirmation: OrderConfirmation): ApiResult<OrderConfirmation> =
        suspendCancellableCoroutine { cont ->
            apiClient.commitOrder(commitOrder, CartOrderCollector(orderConfirmation, OrderConfirmationResumer(cont)))
        }

    private fun commit(forceChallenge: Boolean, isExpress: Boolean, callback: ApiResultCallback) {
        val cart = cartManager.cart
        // An express order commits with the cart's store and no shipping method. A normal order
        // commits with no store and the shipping method posted most recently.
        val store = if (isExpress) cart.store else null
        val confirmation = OrderConfirmation(
            getSessionId(),
            if (isExpress) null else shippingMethodData.value,
            cart,
            mainPayment,
            billingInfo,
            store
        )
        // The AfterPay flag is true only when MainPayment.AFTERPAY is the chosen payment. A null
        // store sends a null store id.
        val commitOrder = CommitOrder(forceChallenge, true, store?.storeId, cart.isAvailable, mainPayment == MainPayment.AFTERPAY)
        apiClient.commitOrder(commitOrder, CartOrderCollector(confirmation, callback))
    }

    private suspend fun fetchCart(): ApiResult<Cart> {
        // Every reply resumes through CartCheckoutResumer, so a partial-content response keeps
        // this call suspended.
        val result = suspendCancellableCoroutine<ApiResult<Cart>> { cont ->
            apiClient.fetchCartItems(CartCheckoutResumer(cont))
        }
        if (result is ApiResult.Success) updateCart(result.data)
        return result
    }

    private fun guestShippingAddress(address: Address): GuestShippingAddress =
        GuestShippingAddress(address, email ?: address.email ?: "", shippingMethodData.value?.id ?: "")

    private fun setShippingAddress(address: Address) {
        shippingAddress = address
    }

    private fun updateCart(cart: Cart) {
        // Assigns the cart right away. awaitCartSync instead waits until CartManager's remote sync
        // has finished.
        cartManager.cart = cart
    }

    /**
     * Reads the flag once and returns at once; nothing here waits for it to change.
     */
    private fun awaitCartReady(): Boolean = cartManager.isCartEnabled

    private suspend fun notifyCartResult(success: Boolean, callback: ApiResultCallback) {
        // Only a failure is reported; for success the caller must call onSuccess itself, as
        // CartStepCollector does.
        if (!success) callback.onError(IllegalStateException("Cart is not available"))
    }

    private suspend fun awaitCartSync(cart: Cart) {
        // Suspends the collector until the job returned by syncWithRemote completes, so the
        // callback after it runs with the synced cart.
        cartManager.syncWithRemote(cart).join()
    }

    /** Drops the choices of the checkout that just ended. */
    private fun handleOrderIssue() {
        // Addresses, the e-mail, stored cards and createdAddress are kept; only the enabled flag,
        // billing info, payment, gift card flag and shipping method are reset.
        checkoutEnabled = false
        billingInfo = null
        mainPayment = null
        giftCardApplied = false
        shippingMethodData.postValue(null)
    }

    private fun setValidationLoading(loading: Boolean) {
        validationLoading = loading
    }

    private fun setShippingStepVisible(visible: Boolean) {
        shippingStepVisible = visible
    }

    private fun setCheckoutLoading(loading: Boolean) {
        checkoutLoading = loading
    }

    /** Keeps the shipping methods of the address's state, then passes the reply on. */
    inner class ShippingDetailCollector(
        private val callback: ApiResultCallback
    ) : ApiResultCallback {
        /**
         * The cast assumes this collector is attached only to the shipping-details call. postValue
         * lands later on the main thread, which is why loadShippingMethods also sets the value
         * directly.
         */
        override suspend fun onSuccess(value: Any?, headers: Map<*, *>?) {
            shippingMethodDetails.postValue(value as ShippingMethodDetail)
            callback.onSuccess(value, headers)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

    /** Keeps the stored cards and passes on the bare list, with no cards as an empty list. */
    inner class StoredCardsCollector(
        private val callback: ApiResultCallback
    ) : ApiResultCallback {
        override suspend fun onSuccess(value: Any?, headers: Map<*, *>?) {
            // A reply whose card list is null leaves no stored cards, so hasStoredCards turns
            // false.
            storedCards = (value as StoredCards).cards.orEmpty()
            callback.onSuccess(storedCards, headers)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

    /**
     * Turns a cart reply into an ApiResult for a suspended caller. The isActive checks make a
     * reply after cancellation, or a second reply, do nothing rather than resume twice.
     */
    class CartCheckoutResumer(
        private val cont: CancellableContinuation<ApiResult<Cart>>
    ) : ApiResultCallback {
        override suspend fun onSuccess(value: Any?, headers: Map<*, *>?) {
            val data = value as Cart
            if (cont.isActive) cont.resume(ApiResult.Success(data, headers))
        }

        override suspend fun onResponse(response: ErrorResponse) {
            // A partial-content response resumes nothing, so the caller stays suspended until
            // another callback arrives or it is cancelled. Other error responses resume with an
            // empty ApiResult.ApiError, so the response body is not passed on.
            if (cont.isActive && !response.isPartialContent) {
                cont.resume(ApiResult.ApiError(null, null))
            }
        }

        override suspend fun onError(e: Throwable) {
            // Transport failures keep their Throwable in NetworkError, unlike error responses,
            // whose body is dropped.
            if (cont.isActive) cont.resume(ApiResult.NetworkError(e))
        }
    }

    /**
     * Handles replies exactly like CartCheckoutResumer; fetchOrder uses it.
     */
    class CartCheckoutResumer2(
        private val cont: CancellableContinuation<ApiResult<Cart>>
    ) : ApiResultCallback {
        override suspend fun onSuccess(value: Any?, headers: Map<*, *>?) {
            val data = value as Cart
            if (cont.isActive) cont.resume(ApiResult.Success(data, headers))
        }

        override suspend fun onResponse(response: ErrorResponse) {
            if (cont.isActive && !response.isPartialContent) {
                cont.resume(ApiResult.ApiError(null, null))
            }
        }

        override suspend fun onError(e: Throwable) {
            if (cont.isActive) cont.resume(ApiResult.NetworkError(e))
        }
    }

    /**
     * Handles replies exactly like CartCheckoutResumer; registerCheckout uses it.
     */
    class CartCheckoutOutcomeResumer(
        private val cont: CancellableContinuation<ApiResult<Cart>>
    ) : ApiResultCallback {
        override suspend fun onSuccess(value: Any?, headers: Map<*, *>?) {
            val data = value as Cart
            if (cont.isActive) cont.resume(ApiResult.Success(data, headers))
        }

        override suspend fun onResponse(response: ErrorResponse) {
            if (cont.isActive && !response.isPartialContent) {
                cont.resume(ApiResult.ApiError(null, null))
            }
        }

        override suspend fun onError(e: Throwable) {
            if (cont.isActive) cont.resume(ApiResult.NetworkError(e))
        }
    }

    /**
     * Handles replies exactly like CartCheckoutResumer; selectShippingMethod uses it.
     */
    class CartCheckoutCollector(
        private val cont: CancellableContinuation<ApiResult<Cart>>
    ) : ApiResultCallback {
        override suspend fun onSuccess(value: Any?, headers: Map<*, *>?) {
            val data = value as Cart
            if (cont.isActive) cont.resume(ApiResult.Success(data, headers))
        }

        override suspend fun onResponse(response: ErrorResponse) {
            if (cont.isActive && !response.isPartialContent) {
                cont.resume(ApiResult.ApiError(null, null))
            }
        }

        override suspend fun onError(e: Throwable) {
            if (cont.isActive) cont.resume(ApiResult.NetworkError(e))
        }
    }

    /**
     * Handles replies exactly like CartCheckoutResumer; saveShippingAddress uses it for both the
     * express and the guest call.
     */
    class CartSubmitResumer(
        private val cont: CancellableContinuation<ApiResult<Cart>>
    ) : ApiResultCallback {
        override suspend fun onSuccess(value: Any?, headers: Map<*, *>?) {
            val data = value as Cart
            if (cont.isActive) cont.resume(ApiResult.Success(data, headers))
        }

        override suspend fun onResponse(response: ErrorResponse) {
            if (cont.isActive && !response.isPartialContent) {
                cont.resume(ApiResult.ApiError(null, null))
            }
        }

        override suspend fun onError(e: Throwable) {
            if (cont.isActive) cont.resume(ApiResult.NetworkError(e))
        }
    }

    /**
     * Handles replies exactly like CartCheckoutResumer. It resumes the reward calls and the
     * suspending submitGuestEmail, where it runs after CartSessionCollector has finished.
     */
    class CartForwarder(
        private val cont: CancellableContinuation<ApiResult<Cart>>
    ) : ApiResultCallback {
        override suspend fun onSuccess(value: Any?, headers: Map<*, *>?) {
            val data = value as Cart
            if (cont.isActive) cont.resume(ApiResult.Success(data, headers))
        }

        override suspend fun onResponse(response: ErrorResponse) {
            if (cont.isActive && !response.isPartialContent) {
                cont.resume(ApiResult.ApiError(null, null))
            }
        }

        override suspend fun onError(e: Throwable) {
            if (cont.isActive) cont.resume(ApiResult.NetworkError(e))
        }
    }

    /**
     * Same pattern as CartCheckoutResumer, but the success value is cast to AfterPayInfo.
     */
    class AfterPayInfoResumer(
        private val cont: CancellableContinuation<ApiResult<AfterPayInfo>>
    ) : ApiResultCallback {
        override suspend fun onSuccess(value: Any?, headers: Map<*, *>?) {
            val data = value as AfterPayInfo
            if (cont.isActive) cont.resume(ApiResult.Success(data, headers))
        }

        override suspend fun onResponse(response: ErrorResponse) {
            if (cont.isActive && !response.isPartialContent) {
                cont.resume(ApiResult.ApiError(null, null))
            }
        }

        override suspend fun onError(e: Throwable) {
            if (cont.isActive) cont.resume(ApiResult.NetworkError(e))
        }
    }

    inner class CartStepCollector(
        private val callback: ApiResultCallback
    ) : ApiResultCallback {
        override suspend fun onSuccess(value: Any?, headers: Map<*, *>?) {
            val data = value as Cart
            // The cart is replaced before readiness is checked, so even a failure report leaves
            // the new cart held by CartManager.
            updateCart(data)
            // When the cart is not ready, the result is reported as a failure instead
            if (!awaitCartReady()) {
                notifyCartResult(false, callback)
            } else {
                callback.onSuccess(data, headers)
            }
        }

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

    inner class CartAddressCollector(
        private val callback: ApiResultCallback
    ) : ApiResultCallback {
        override suspend fun onSuccess(value: Any?, headers: Map<*, *>?) {
            val data = value as Cart
            // When the server's cart has a shipping group address, it replaces the local shipping
            // address, converted with the cart's store held now. Without one, the local address is
            // kept.
            data.shippingGroup?.address?.let {
                setShippingAddress(it.toCheckoutAddress(currentStore))
            }
            // The callback runs only after the cart sync has finished, so the caller sees the
            // synced cart.
            awaitCartSync(data)
            callback.onSuccess(data, headers)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

    inner class CartOrderCollector(
        private val confirmation: OrderConfirmation,
        private val callback: ApiResultCallback
    ) : ApiResultCallback {
        /**
         * On a committed order the steps run in a fixed order: the session is refreshed, then the
         * cart's pickup store is dropped, and the local cart is cleared last.
         */
        override suspend fun onSuccess(value: Any?, headers: Map<*, *>?) {
            val data = value as CommittedOrder
            // The checkout choices are dropped first, before the session calls that might fail.
            handleOrderIssue()
            val session = authRepository.fetchSession()
            // The store is cleared after the session is fetched but before the token is applied
            // and the session saved. The local cart is cleared last, and then the confirmation
            // receives the committed order and goes to the callback in place of the raw reply.
            cartManager.clearStore()
            riskifiedStore.applyToken(session.generateRiskifiedSession())
            authRepository.saveSession(session)
            cartManager.clearLocalCart()
            confirmation.committedOrder = data
            callback.onSuccess(confirmation, headers)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            // Both flags must be set to reset the checkout and clear the local cart. With any
            // other error the state is kept, so the order can be placed again.
            if (response.isCommitOrderIssue && response.isMaxOrderAttemptsReached) {
                handleOrderIssue()
                cartManager.clearLocalCart()
            }
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

    /**
     * Same pattern as CartCheckoutResumer, with the value cast to OrderConfirmation.
     */
    class OrderConfirmationResumer(
        private val cont: CancellableContinuation<ApiResult<OrderConfirmation>>
    ) : ApiResultCallback {
        override suspend fun onSuccess(value: Any?, headers: Map<*, *>?) {
            val data = value as OrderConfirmation
            if (cont.isActive) cont.resume(ApiResult.Success(data, headers))
        }

        override suspend fun onResponse(response: ErrorResponse) {
            if (cont.isActive && !response.isPartialContent) {
                cont.resume(ApiResult.ApiError(null, null))
            }
        }

        override suspend fun onError(e: Throwable) {
            if (cont.isActive) cont.resume(ApiResult.NetworkError(e))
        }
    }

    inner class CartValidationCollector(
        private val callback: ApiResultCallback
    ) : ApiResultCallback {
        /**
         * CartValidationCollector and CartLockCollector behave the same: sync the cart, set
         * validationLoading to true, then forward the reply.
         */
        override suspend fun onSuccess(value: Any?, headers: Map<*, *>?) {
            val data = value as Cart
            awaitCartSync(data)
            setValidationLoading(true)
            callback.onSuccess(data, headers)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

    inner class CartLockCollector(
        private val callback: ApiResultCallback
    ) : ApiResultCallback {
        /**
         * Used by saveCardPayment and addStoredCard. The flag is set only after the sync finishes,
         * and only on success.
         */
        override suspend fun onSuccess(value: Any?, headers: Map<*, *>?) {
            val data = value as Cart
            awaitCartSync(data)
            setValidationLoading(true)
            callback.onSuccess(data, headers)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

    inner class CartFlagTrueCollector(
        private val callback: ApiResultCallback
    ) : ApiResultCallback {
        /**
         * CartFlagTrueCollector and CartFlagTrueCollector2 behave the same: sync the cart, set
         * shippingStepVisible, then forward the reply.
         */
        override suspend fun onSuccess(value: Any?, headers: Map<*, *>?) {
            val data = value as Cart
            awaitCartSync(data)
            setShippingStepVisible(true)
            callback.onSuccess(data, headers)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

    inner class CartFlagTrueCollector2(
        private val callback: ApiResultCallback
    ) : ApiResultCallback {
        /**
         * In applyShippingMethod the callback here is the delegating wrapper, so the shipping
         * method is posted only after this sync.
         */
        override suspend fun onSuccess(value: Any?, headers: Map<*, *>?) {
            val data = value as Cart
            awaitCartSync(data)
            setShippingStepVisible(true)
            callback.onSuccess(data, headers)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

    inner class CartUpdateCollector(
        private val callback: ApiResultCallback
    ) : ApiResultCallback {
        /**
         * The cart is assigned directly, not synced, and the loading flag is cleared only after
         * the caller's callback returns.
         */
        override suspend fun onSuccess(value: Any?, headers: Map<*, *>?) {
            val data = value as Cart
            updateCart(data)
            callback.onSuccess(data, headers)
            setCheckoutLoading(false)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

    inner class CartRefreshCollector(
        private val callback: ApiResultCallback
    ) : ApiResultCallback {
        /**
         * Handles the reply like CartUpdateCollector; refreshCheckout and clearCoupon use it.
         */
        override suspend fun onSuccess(value: Any?, headers: Map<*, *>?) {
            val data = value as Cart
            updateCart(data)
            callback.onSuccess(data, headers)
            setCheckoutLoading(false)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

    inner class CartRefreshSuccessCollector(
        private val callback: ApiResultCallback
    ) : ApiResultCallback {
        /**
         * Replaces the cart like CartRefreshCollector, but afterwards sets the loading flag to
         * true.
         */
        override suspend fun onSuccess(value: Any?, headers: Map<*, *>?) {
            val data = value as Cart
            updateCart(data)
            callback.onSuccess(data, headers)
            setCheckoutLoading(true)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

    inner class CartSessionCollector(
        private val callback: ApiResultCallback
    ) : ApiResultCallback {
        /**
         * The cart is synced before the session is refreshed, and the new session is saved only
         * after its generated token has been handed to the SessionManager2. If fetchSession
         * throws, the callback is never called.
         */
        override suspend fun onSuccess(value: Any?, headers: Map<*, *>?) {
            val data = value as Cart
            awaitCartSync(data)
            val session = authRepository.fetchSession()
            riskifiedStore.applyToken(session.generateRiskifiedSession())
            authRepository.saveSession(session)
            callback.onSuccess(data, headers)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }
}
