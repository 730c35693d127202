/*
 * Holds the state of the checkout screen and passes each user action (card entry, shipping,
 * pickup, rewards, coupons, gift cards, order placement) to the checkout module, account
 * repository and cart manager. Results come back through ApiResultCallback objects. Some write
 * into private MutableLiveData fields such as billing info, rewards and order confirmation. Others
 * write into a fresh MutableLiveData returned to the caller, and many send failures through the
 * overridden onResponse and onError. Card entry runs from saveCard or saveCardWithAddress into
 * saveCreditCard or saveCreditCardOnly, and then to submitPaymentWithAddress once an address is
 * known. A successful order ends in OrderCallback, which publishes the confirmation and hands the
 * purchase to three tracking collaborators.
 */
package checkout

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.api.ApiResultCallback
import app.auth.ResponseViewModel
import app.repository.ConfigRepository
import app.braze.EventTracker
import app.di.ServiceLocator
import app.network2.ErrorResponse
import app.network2.ApiResult
import app.network2.isSuccess
import app.repository2.AccountRepository
import app.repository2.CartManager
import app.repository2.CheckoutModule
import app.repository2.AppServices
import app.repository2.ReflektionService
import melrifen.purchases.PurchaseService
import analytics.AnalyticsTracker
import analytics.Analytics
import store.preference.StorePreferences
import com.melrifen.styliticsdata.model.purchase.PurchasedItemInfo
import com.melrifen.styliticsdata.model.purchase.PurchasedItems
import com.vallario.core.model.address.Address
import com.vallario.core.model.temporal.products.isOnSale
import com.vallario.core.model.temporal.products.originalPriceOf
import com.vallario.core.model.temporal.products.salePriceOf
import com.vallario.coreandroid.models.Account
import com.vallario.coreandroid.models.BillingInfo
import com.vallario.coreandroid.models.Cart
import com.vallario.coreandroid.models.CartItem
import com.vallario.coreandroid.models.CheckoutSections
import com.vallario.coreandroid.models.CreditCard
import com.vallario.coreandroid.models.CreditCardPayment
import com.vallario.coreandroid.models.GuestCheckoutEmail
import com.vallario.coreandroid.models.MainPayment
import com.vallario.coreandroid.models.OrderConfirmation
import com.vallario.coreandroid.models.ShippingMethod
import com.vallario.coreandroid.models.ShippingMethodDetail
import com.vallario.coreandroid.models.ShippingMethodRestriction
import com.vallario.coreandroid.models.TealiumEvent
import com.vallario.coreandroid.models.TealiumEventAction
import com.vallario.coreandroid.models.TealiumEventCategory
import com.vallario.coreandroid.models.TealiumEventName
import com.vallario.coreandroid.models.TealiumEventType
import com.vallario.coreandroid.models.loyalty.RewardCouponInfo
import com.vallario.coreandroid.models.loyalty.WCReward
import com.vallario.coreandroid.models.loyalty.WCRewards
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import java.util.Locale

/**
 * errorListener is a var because onCleared sets it to null, so every use goes through a safe call.
 * The remaining collaborators are fixed for the view model's lifetime.
 */
class CheckoutViewModel(
    application: Application,
    private val accountModule: AccountRepository,
    private val checkoutModule: CheckoutModule,
    private val cartModule: CartManager,
    private val reflektionModule: ReflektionService,
    private var errorListener: ErrorResponse.ErrorHandler?,
    private val shopByStore: StorePreferences,
    private val configRepository: ConfigRepository,
    private val brazeAnalyticsAssistant: EventTracker,
    private val melrifenAnalyticsAssistant: PurchaseService
) : ResponseViewModel() {

    /**
     * Reads the module's flag on every call, so submitOrder and selectPayPalExpress follow
     * whatever mode the module currently reports.
     */
    fun isExpressCheckout(): Boolean = checkoutModule.isExpressCheckout

    /**
     * Guards trackCheckoutStarted so the started event is sent once. A successful guest email
     * submit resets it, which lets the event be sent again.
     */
    private var analyticsSent: Boolean = false
    /**
     * Only setRewardApplied changes this; applyReward and removeReward do not touch it, as they
     * track rewardNumber instead.
     */
    private var rewardApplied: Boolean = false
    /**
     * Set to true by selectStoreForPickup before the store id is checked. Nothing in this class
     * sets it back to false.
     */
    private var pickupRequested: Boolean = false
    /**
     * Only compared against PAYMENT_AND_BILLING in isPaymentSectionActive; null means no section
     * has been set.
     */
    private var checkoutSection: CheckoutSections? = null

    /**
     * The locally selected method that feeds shippingMethodResult. clearSelection and onCleared
     * reset it to null, which shows every cart item in one group.
     */
    private val shippingMethodData = MutableLiveData<ShippingMethod?>()
    /**
     * Set to true by addStoredCard and by a successful stored-card save, and set to false after
     * clearCoupon succeeds.
     */
    private var cardSaving: Boolean = false
    /**
     * Label of the last alternative payment chosen, passed to trackPurchase. It stays empty until
     * one of the select methods runs.
     */
    private var paymentLabel: String = ""
    /**
     * A one-shot request from saveCard. submitPaymentWithAddress clears it before saving, so only
     * the next submit also stores the card on the account.
     */
    private var cardSaveRequested: Boolean = false

    /**
     * Each new shippingMethodData value, including null, swaps in a new single-emission LiveData.
     * Observers therefore only see the grouping for the latest selection.
     */
    private val shippingMethodResult = shippingMethodData
        .switchMap { createShippingLiveData(it) }

    /**
     * Property initializers run in declaration order, so moduleProvider, orderManager and every
     * field declared below are not yet set when this runs. AccountCallback touches none of them.
     */
    init {
        accountModule.observeAccount(viewModelScope, AccountCallback())
    }

    /**
     * Resolved once from the application context. orderManager comes from it and is used for
     * payment, shipping and purchase tracking.
     */
    private val moduleProvider: AppServices =
        ServiceLocator.get(application.applicationContext, AppServices::class.java)
    private val orderManager: AnalyticsTracker = moduleProvider.analyticsTracker
    /**
     * Set when applyReward succeeds. It is cleared when an apply fails or a remove succeeds, and
     * is passed to trackPurchase with the order.
     */
    private var rewardNumber: String? = null
    private val billingInfoData = MutableLiveData<BillingInfo?>()
    private val orderConfirmationData = MutableLiveData<OrderConfirmation?>()
    private val rewardsData = MutableLiveData<WCRewards?>()
    /**
     * One instance is shared by both the standard and the express order paths.
     */
    private val orderCallback = OrderCallback()

    /**
     * On success it publishes the billing info, then tracks payment info with an empty type and
     * isExpress false. Failures go through this view model's own onResponse and onError.
     */
    private fun applyBillingInfo(billingInfo: BillingInfo) {
        checkoutModule.applyBillingInfo(billingInfo, object : ApiResultCallback {
            override suspend fun onSuccess(result: Any?, headers: Map<*, *>?) {
                val value = result as Cart
                billingInfoData.value = billingInfo
                applyPaymentFromCallback(value, isExpress = false)
            }

            override suspend fun onResponse(errorResponse: ErrorResponse) {
                this@CheckoutViewModel.onResponse(errorResponse)
            }

            override suspend fun onError(throwable: Throwable) {
                this@CheckoutViewModel.onError(throwable)
            }
        })
    }

    /**
     * Sends the card with the billing address's first line. The card type code is null when
     * CreditCard.typeOf finds no type for the number. Unlike applyBillingInfo, a success only
     * publishes the billing info and records no payment tracking.
     */
    private fun saveBillingInfoDirect(billingInfo: BillingInfo) {
        val creditCardType = CreditCard.typeOf(billingInfo.number)
        val cardPayment = CreditCardPayment(
            billingInfo.number,
            creditCardType?.code,
            billingInfo.expirationMonth,
            billingInfo.expirationYear,
            billingInfo.securityCode,
            billingInfo.address.address1
        )
        checkoutModule.saveCardPayment(cardPayment, object : ApiResultCallback {
            override suspend fun onSuccess(result: Any?, headers: Map<*, *>?) {
                val value = result as Cart
                billingInfoData.value = billingInfo
            }

            override suspend fun onResponse(errorResponse: ErrorResponse) {
                this@CheckoutViewModel.onResponse(errorResponse)
            }

            override suspend fun onError(throwable: Throwable) {
                this@CheckoutViewModel.onError(throwable)
            }
        })
    }


    /**
     * Used when the user asked to save the card. After the card payment succeeds, it starts
     * storing the card on the account and tracks payment info using the defaults (empty type,
     * isExpress true). The cart and headers from this step are captured so StoredCardCallback can
     * report them later.
     */
    private fun createCardCallback(
        creditCard: CreditCard,
        addressLine1: String
    ): ApiResultCallback {
        return object : ApiResultCallback {
            override suspend fun onSuccess(result: Any?, headers: Map<*, *>?) {
                val value = result as Cart
                accountModule.addStoredCard(
                    creditCard,
                    addressLine1,
                    StoredCardCallback(this@CheckoutViewModel, value, headers)
                )
                this@CheckoutViewModel.applyPaymentFromCallback(value)
            }

            override suspend fun onResponse(errorResponse: ErrorResponse) {
                this@CheckoutViewModel.onResponse(errorResponse)
            }

            override suspend fun onError(throwable: Throwable) {
                this@CheckoutViewModel.onError(throwable)
            }
        }
    }

    /**
     * Runs on the IO dispatcher and emits once. The cart items are read when the block runs, not
     * when the method is selected.
     */
    private fun createShippingLiveData(method: ShippingMethod?): LiveData<List<Pair<String?, List<CartItem>>>> =
        liveData(Dispatchers.IO) {
            emit(buildItemShippingDetails(method))
        }

    /**
     * Both order paths pass false as the first argument and report to the shared orderCallback.
     */
    private fun placeStandardOrder(): Job = viewModelScope.launch {
        checkoutModule.placeOrder(false, orderCallback)
    }

    private fun placeExpressOrder(): Job = viewModelScope.launch {
        checkoutModule.placeExpressOrder(false, orderCallback)
    }

    /**
     * Tracks nothing when the module has no payment method yet. Callers that omit isExpress, such
     * as createCardCallback, report true.
     */
    private fun applyPaymentFromCallback(cart: Cart, paymentType: String = "", isExpress: Boolean = true) {
        val payment = getPaymentMethod()
        if (payment != null) {
            orderManager.trackAddPaymentInfo(
                cart,
                payment,
                paymentType,
                isExpress
            )
        }
    }


    /**
     * Signed-in path. It either re-applies the stored billing info or builds a new one and picks
     * an address for it. The shipping address comes first, then the created address, but only when
     * stored cards exist. With stored cards and no created address, nothing is sent or published.
     * With no stored cards, the billing info is only published locally, for
     * submitPaymentWithAddress to send later.
     */
    private fun saveCreditCard(creditCard: CreditCard) {
        val billingInfo = billingInfoData.value
        // An unchanged card that was already entered is applied again as it is
        if (billingInfo != null && !billingInfo.isNewCard and (billingInfo.number == creditCard.number)) {
            // Results go to the inherited liveData, not to billingInfoData.
            val callback = PaymentResultCallback(liveData)
            checkoutModule.applyBillingInfo(billingInfo, callback)
            return
        }

        // The address starts empty and is replaced below. The constructor order is address, month,
        // year, code, number.
        val newBilling = BillingInfo(
            Address.empty(),
            creditCard.expirationMonth,
            creditCard.expirationYear,
            creditCard.securityCode,
            creditCard.number
        )

        val shippingAddress = checkoutModule.getShippingAddress()
        if (shippingAddress != null) {
            newBilling.address = shippingAddress
            applyBillingInfo(newBilling)
        } else {
            if (checkoutModule.hasStoredCards()) {
                val createdAddress = checkoutModule.createdAddress
                if (createdAddress != null) {
                    newBilling.address = createdAddress
                    applyBillingInfo(newBilling)
                }
            } else {
                // Kept locally so that getCreditCard and submitPaymentWithAddress can read it once
                // an address is entered.
                billingInfoData.value = newBilling
            }
        }
    }

    /**
     * Guest path. It uses the same address choice as saveCreditCard, but has no re-apply check and
     * saves the card payment directly.
     */
    private fun saveCreditCardOnly(creditCard: CreditCard) {
        val newBilling = BillingInfo(
            Address.empty(),
            creditCard.expirationMonth,
            creditCard.expirationYear,
            creditCard.securityCode,
            creditCard.number
        )

        val shippingAddress = checkoutModule.getShippingAddress()
        if (shippingAddress != null) {
            newBilling.address = shippingAddress
            saveBillingInfoDirect(newBilling)
        } else {
            if (checkoutModule.hasStoredCards()) {
                val createdAddress = checkoutModule.createdAddress
                if (createdAddress != null) {
                    newBilling.address = createdAddress
                    saveBillingInfoDirect(newBilling)
                }
            } else {
                billingInfoData.value = newBilling
            }
        }
    }

    /**
     * Each call returns a new LiveData whose block runs once it has an active observer. A failed
     * apply also clears any earlier rewardNumber, so the purchase is then reported without one.
     */
    fun applyReward(rewardToApply: WCReward): LiveData<ApiResult<Cart>> =
        liveData {
            val result = checkoutModule.applyReward(rewardToApply)
            rewardNumber = if (result.isSuccess()) rewardToApply.number else null
            emit(result)
        }

    /**
     * Clears the local selection first, which resets shippingMethodResult to a single group, then
     * clears the module's selection.
     */
    fun clearSelection() {
        shippingMethodData.value = null
        checkoutModule.clearSelection()
    }

    /**
     * Passes the view model itself as the callback, so outcomes arrive in its own onResponse and
     * onError overrides.
     */
    fun linkLoyaltyAccount(rewardNumber: String, loyaltyNumber: String) {
        checkoutModule.linkLoyaltyAccount(rewardNumber, loyaltyNumber, this)
    }

    fun refreshCheckout() {
        checkoutModule.refreshCheckout(this)
    }

    fun updateShippingAddress(address: Address) {
        viewModelScope.launch {
            checkoutModule.updateShippingAddress(
                address,
                callback = this@CheckoutViewModel
            )
        }
    }

    /**
     * Without a store id on the cart, an unknown error is reported instead. runBlocking holds the
     * calling thread until the suspend onResponse returns.
     */
    fun selectStoreForPickup() {
        pickupRequested = true
        val storeId = getCart().store?.storeId
        if (storeId != null) {
            checkoutModule.selectStoreForPickup(getCustomerId(), storeId, this)
            return
        }
        runBlocking { onResponse(ErrorResponse.factory.createUnknownError()) }
    }

    /**
     * Does nothing until billing info has been published. The address line sent comes from the
     * given address, not from the stored billing address.
     */
    fun submitPaymentWithAddress(address: Address) {
        val billingInfo = billingInfoData.value
        if (billingInfo != null) {
            val ccType = CreditCard.typeOf(billingInfo.number)
            val cardPayment = CreditCardPayment(
                billingInfo.number,
                ccType?.code,
                billingInfo.expirationMonth,
                billingInfo.expirationYear,
                billingInfo.securityCode,
                address.address1
            )

            // Cleared before the call, so a repeated submit saves the payment without storing the
            // card a second time.
            if (cardSaveRequested) {
                cardSaveRequested = false
                val creditCard = CreditCard(billingInfo.number, billingInfo.expirationMonth, billingInfo.expirationYear, billingInfo.securityCode)
                val addressLine1 = address.address1
                checkoutModule.saveCardPayment(
                    cardPayment,
                    createCardCallback(creditCard, addressLine1 ?: "")
                )
            } else {
                // Without a save request, the result goes to the inherited liveData and is tracked
                // with isExpress false.
                checkoutModule.saveCardPayment(cardPayment, PaymentResultCallback(liveData))
            }
        }
    }

    fun getShippingMethodsLiveDataValue(): LiveData<ShippingMethod?> = checkoutModule.getShippingMethodData()

    fun setCheckoutSection(section: CheckoutSections?) {
        checkoutSection = section
    }

    /**
     * The label is set after the call starts. The callback carries its own type string for
     * tracking, independent of paymentLabel.
     */
    fun selectAfterPay(afterPayToken: String?) {
        checkoutModule.selectAfterPay(
            afterPayToken,
            PaymentResultCallback(liveData, "AfterPay")
        )
        paymentLabel = "AfterPay"
    }

    fun setOrderConfirmation(orderConfirmation: OrderConfirmation) {
        orderConfirmationData.value = orderConfirmation
    }

    fun selectPayPal() {
        checkoutModule.selectPayPal(PaymentResultCallback(liveData, "PayPal"))
        paymentLabel = "PayPal"
    }

    fun setRewardApplied(applied: Boolean) {
        rewardApplied = applied
    }

    /**
     * Forwards the current express flag so the module knows which checkout mode the selection
     * belongs to.
     */
    fun selectPayPalExpress() {
        checkoutModule.selectPayPalExpress(
            isExpressCheckout(),
            PaymentResultCallback(liveData, "PayPalExpress")
        )
        paymentLabel = "PayPalExpress"
    }

    fun setShippingMethod(shippingMethod: ShippingMethod) {
        shippingMethodData.value = shippingMethod
    }

    fun getShippingAddress(): Address? = checkoutModule.getShippingAddress()

    val isCardSaving: Boolean get() = cardSaving

    fun setCardSaving(saving: Boolean) {
        cardSaving = saving
    }

    fun getBillingInfoLiveData(): LiveData<BillingInfo?> = billingInfoData

    /**
     * When signed in, the address is set on the current billing info (skipped if there is none).
     * saveCreditCard then only reuses that object when it holds the same number and is not a new
     * card. Guests go straight to submitPaymentWithAddress with the already published billing
     * info.
     */
    fun saveCardWithAddress(address: Address, creditCard: CreditCard) {
        if (accountModule.isSignedIn()) {
            billingInfoData.value?.address = address
            saveCreditCard(creditCard)
        } else {
            submitPaymentWithAddress(address)
        }
    }

    fun getCart(): Cart = checkoutModule.getCart()

    fun buildItemShippingDetails(
        method: ShippingMethod?,
        carItems: List<CartItem> = cartModule.cart.items
    ): List<Pair<String?, List<CartItem>>> {
        val result = ArrayList<Pair<String?, List<CartItem>>>()
        if (method != null) {
            val details = method.itemDetails
            if (details != null) {
                for (detail in details) {
                    val methodId = detail.dateRange
                    val items = ArrayList<CartItem>()
                    for (item in carItems) {
                        if (detail.items.contains(item.lineItemId)) {
                            items.add(item)
                        }
                    }
                    result.add(Pair(methodId, items))
                }
            } else {
                result.add(Pair(null, carItems))
            }
        } else {
            result.add(Pair(null, carItems))
        }
        return result
    }

    /**
     * The rewards end up in rewardsData, which is exposed through getShippingResult.
     */
    fun loadRewardsData(forceRefresh: Boolean = false): Job = viewModelScope.launch {
        accountModule.checkMembership(
            forceRefresh,
            RewardsCallback(this@CheckoutViewModel)
        )
    }

    /**
     * Rebuilds a card from the published billing info, or returns null when none has been
     * published.
     */
    fun getCreditCard(): CreditCard? =
        billingInfoData.value?.let { CreditCard(it.number, it.expirationMonth, it.expirationYear, it.securityCode) }

    /**
     * Reads the module's current detail value; it is true until the module has a shipping detail.
     */
    fun hasNoShippingDetail(): Boolean = getShippingDetailSource().value == null

    fun getBillingInfo(): BillingInfo? = checkoutModule.getBillingInfo()

    /**
     * Each call returns a new LiveData that receives a Cart, an ErrorResponse or a Throwable.
     */
    fun loadStoredCards(): LiveData<Any> {
        val result = MutableLiveData<Any>()
        viewModelScope.launch {
            checkoutModule.getStoredCards(callback = CardCartCallback(result))
        }
        return result
    }

    fun getShippingMethodDetail(): ShippingMethodDetail? = getShippingDetailSource().value

    /**
     * A null saveFlag counts as false. The sign-in state decides between the account-aware path
     * and the guest path.
     */
    fun saveCard(creditCard: CreditCard, saveFlag: Boolean?) {
        cardSaveRequested = saveFlag == true
        if (accountModule.isSignedIn()) {
            saveCreditCard(creditCard)
        } else {
            saveCreditCardOnly(creditCard)
        }
    }

    fun getShippingDetailSource(): LiveData<ShippingMethodDetail?> = checkoutModule.getShippingDetailSource()

    /**
     * Returns an empty string, not null, when the module has no customer id.
     */
    fun getCustomerId(): String = checkoutModule.getCustomerId() ?: ""

    fun getShippingRestrictions(): List<ShippingMethodRestriction> = checkoutModule.getShippingRestrictions()

    /**
     * Only runs while there is no shipping detail yet and a created address exists.
     * ShippingDetailCallback takes no action on the outcome.
     */
    fun updateDefaultAddress() {
        if (!hasNoShippingDetail()) return
        val address = getSelectedAddress()
        if (address != null) {
            checkoutModule.updateDefaultAddress(address, ShippingDetailCallback())
        }
    }

    fun getPaymentMethod(): MainPayment? = checkoutModule.getPaymentMethod()

    /**
     * After a successful submit, analyticsSent is reset before the cart is passed to the shared
     * onSuccess, so the checkout-started event can fire again.
     */
    fun submitGuestEmail(email: String, subscribed: Boolean) {
        checkoutModule.submitGuestEmail(
            GuestCheckoutEmail(email, subscribed),
            object : ApiResultCallback {
                override suspend fun onSuccess(result: Any?, headers: Map<*, *>?) {
                    val value = result as Cart
                    analyticsSent = false
                    this@CheckoutViewModel.onSuccess(value, headers)
                }

                override suspend fun onResponse(errorResponse: ErrorResponse) {
                    this@CheckoutViewModel.onResponse(errorResponse)
                }

                override suspend fun onError(throwable: Throwable) {
                    this@CheckoutViewModel.onError(throwable)
                }
            }
        )
    }

    fun getOrderConfirmationLiveData(): LiveData<OrderConfirmation?> = orderConfirmationData

    /**
     * Same request as updateShippingAddress, but returns the Job so the caller can wait for or
     * cancel it.
     */
    fun updateAddress(address: Address): Job = viewModelScope.launch {
        checkoutModule.updateShippingAddress(
            address,
            callback = this@CheckoutViewModel
        )
    }

    fun getPaymentLabel(): String = paymentLabel

    /**
     * The chosen method is kept in the callback so that shipping info is tracked with it after the
     * cart update succeeds.
     */
    fun applyShippingMethod(
        shippingMethod: ShippingMethod,
        reward: WCReward? = null,
        giftCardCode: String? = null,
        agreedToTerms: Boolean
    ): Job =
        viewModelScope.launch {
            val callback = ShippingMethodCallback(this@CheckoutViewModel, shippingMethod)
            checkoutModule.applyShippingMethod(
                shippingMethod, reward, giftCardCode, agreedToTerms, callback
            )
        }

    fun getItemRestrictions(): List<CartItem> {
        val carItems = getCart().items
        val detail = getShippingMethodDetail()
        val restrictions = detail?.restrictions
        val result = ArrayList<CartItem>()
        if (restrictions != null) {
            for (restriction in restrictions) {
                val item = carItems.firstOrNull { it.lineItemId == restriction.lineItemId }
                if (item != null) {
                    item.shippingRestriction = restriction
                    result.add(item)
                }
            }
        }
        return result
    }

    fun getRewardCouponInfo(): RewardCouponInfo? = checkoutModule.getRewardCouponInfo()

    fun isConfigEnabled(): Boolean =
        configRepository.getConfig().isEnabled

    override suspend fun onResponse(response: ErrorResponse) {
        // Commit-order issues are shown by the screen itself, not reported to the listener
        if (response.isCommitOrderIssue()) {
            liveData.value = response
        } else {
            // The listener is told first, then the base class handles the same response.
            errorListener?.onError(response)
            super.onResponse(response)
        }
    }

    fun getSelectedShippingMethod(): ShippingMethod? = checkoutModule.getShippingMethodData().value

    override suspend fun onError(throwable: Throwable) {
        // The listener always gets a generic unknown error; only the base class receives the
        // actual throwable.
        errorListener?.onError(ErrorResponse.factory.createUnknownError())
        super.onError(throwable)
    }

    fun getSelectedAddress(): Address? = checkoutModule.createdAddress

    fun getShippingMethodResult(): LiveData<List<Pair<String?, List<CartItem>>>> = shippingMethodResult

    fun getShippingResult(): LiveData<WCRewards?> = rewardsData

    fun getShopByStore(): StorePreferences = shopByStore

    fun hasStoredCards(): Boolean = checkoutModule.hasStoredCards()

    suspend fun getCheckoutTotals(): Any? = checkoutModule.getCheckoutTotals()

    fun isAfterPaySelected(): Boolean = getPaymentMethod() == MainPayment.AFTERPAY

    fun isPaymentSectionActive(): Boolean = checkoutSection == CheckoutSections.PAYMENT_AND_BILLING

    fun isSignedIn(): Boolean = accountModule.isSignedIn()

    suspend fun fetchAccountInfo(): Any? = accountModule.fetchAccount(AccountCallback())

    fun isPickupRequested(): Boolean = pickupRequested

    /**
     * The module's selection is cleared too, so it does not outlive this screen. The listener is
     * dropped so it is not called after clearing.
     */
    override fun onCleared() {
        super.onCleared()
        checkoutModule.clearSelection()
        shippingMethodData.value = null
        errorListener = null
    }

    fun isRewardApplied(): Boolean = rewardApplied

    fun isGiftCardApplied(): Boolean = checkoutModule.isGiftCardApplied()

    suspend fun refreshAccountInfo(): Any? = accountModule.refreshState()

    /**
     * Sends the current cart items once, then sets the guard; only submitGuestEmail re-arms it.
     */
    fun trackCheckoutStarted() {
        if (analyticsSent) return
        brazeAnalyticsAssistant.trackCheckoutStarted(cartModule.cart.items)
        analyticsSent = true
    }

    /**
     * The module's express flag picks the order call; both calls report to orderCallback.
     */
    fun submitOrder() {
        if (isExpressCheckout()) {
            placeExpressOrder()
        } else {
            placeStandardOrder()
        }
    }

    /**
     * A supplied scope ties the load to the caller's lifetime; null falls back to viewModelScope.
     */
    fun loadCheckoutData(scope: CoroutineScope?) {
        (scope ?: viewModelScope).launch { checkoutModule.loadCheckoutData() }
    }

    fun applyCoupon(couponNumber: String) {
        checkoutModule.applyCoupon(couponNumber, this)
    }

    fun applyCouponWithResult(couponNumber: String): LiveData<Any> {
        val result = MutableLiveData<Any>()
        // Trims and upper-cases with the default locale, so " ab12 " is sent as "AB12".
        val normalized = couponNumber.trim().uppercase(Locale.getDefault())
        checkoutModule.applyCouponWithResult(normalized, CouponCallback(result))
        return result
    }

    fun applyGiftCard(giftCardNumber: String) {
        checkoutModule.applyGiftCard(giftCardNumber, this)
    }

    /**
     * A cleared coupon also drops the published billing info and the card-saving state, so payment
     * has to be entered again.
     */
    fun clearCoupon() {
        checkoutModule.clearCoupon(object : ApiResultCallback {
            override suspend fun onSuccess(result: Any?, headers: Map<*, *>?) {
                val value = result as Cart
                billingInfoData.value = null
                setCardSaving(false)
                this@CheckoutViewModel.onSuccess(value, headers)
            }

            override suspend fun onResponse(errorResponse: ErrorResponse) {
                this@CheckoutViewModel.onResponse(errorResponse)
            }

            override suspend fun onError(throwable: Throwable) {
                this@CheckoutViewModel.onError(throwable)
            }
        })
    }

    /**
     * rewardNumber is cleared only on success; a failed remove keeps it for purchase tracking.
     */
    fun removeReward(rewardToRemove: WCReward): LiveData<ApiResult<Cart>> =
        liveData {
            val result = checkoutModule.removeReward(rewardToRemove)
            if (result.isSuccess()) {
                rewardNumber = null
            }
            emit(result)
        }

    /**
     * cardSaving is set before the request and stays true even if the request fails.
     */
    fun addStoredCard(cardNickName: String, cardCvv: String): LiveData<Any> {
        val result = MutableLiveData<Any>()
        cardSaving = true
        checkoutModule.addStoredCard(cardNickName, cardCvv, PaymentResultCallback(result))
        return result
    }

    fun refreshPaymentState(): Job = viewModelScope.launch {
        checkoutModule.refreshPaymentState()
    }

    /**
     * Writes a Cart, an ErrorResponse or a Throwable into the given LiveData. Failures do not
     * reach the view model's onResponse or onError, so the error listener is not told. Successes
     * are tracked with isExpress false and this callback's paymentType.
     */
    inner class PaymentResultCallback(
        private val resultData: MutableLiveData<Any>,
        private val paymentType: String = ""
    ) : ApiResultCallback {

        override suspend fun onSuccess(result: Any?, headers: Map<*, *>?) {
            val value = result as Cart
            resultData.value = value
            applyPaymentFromCallback(value, paymentType, false)
        }

        override suspend fun onResponse(errorResponse: ErrorResponse) {
            resultData.value = errorResponse
        }

        override suspend fun onError(throwable: Throwable) {
            resultData.value = throwable
        }
    }

    /**
     * A successful result is cast to Account, and no other state changes on any outcome.
     */
    private class AccountCallback : ApiResultCallback {
        override suspend fun onSuccess(result: Any?, headers: Map<*, *>?) {
            val value = result as Account
        }

        override suspend fun onResponse(errorResponse: ErrorResponse) {
        }

        override suspend fun onError(throwable: Throwable) {
        }
    }

    /**
     * Receives a Cart on success, or the ErrorResponse or Throwable on failure, for the LiveData
     * returned by applyCouponWithResult.
     */
    private class CouponCallback(
        private val liveData: MutableLiveData<Any>
    ) : ApiResultCallback {
        override suspend fun onSuccess(result: Any?, headers: Map<*, *>?) {
            val value = result as Cart
            liveData.value = value
        }

        override suspend fun onResponse(errorResponse: ErrorResponse) {
            liveData.value = errorResponse
        }

        override suspend fun onError(throwable: Throwable) {
            liveData.value = throwable
        }
    }

    /**
     * Reports success with the cart and headers from the earlier payment save on every outcome, so
     * a failed card store does not stop checkout. Only a successful store records the stored-card
     * event and sets cardSaving.
     */
    private class StoredCardCallback(
        private val outer: CheckoutViewModel,
        private val cart: Cart,
        private val headers: Map<*, *>?
    ) : ApiResultCallback {
        override suspend fun onSuccess(result: Any?, headers: Map<*, *>?) {
            val value = result as List<*>
            val event = TealiumEvent(
                category = TealiumEventCategory.STORED_CARD,
                eventName = TealiumEventName.ADDED_STORED_CARD,
                type = TealiumEventType.CHECKOUT_SAVED_CARD,
                action = TealiumEventAction.ADDED_STORED_CARD
            )
            Analytics.trackEvent(event)
            outer.setCardSaving(true)
            // Uses the stored headers from the payment save, not the ones from this call.
            outer.onSuccess(cart, this.headers)
        }

        override suspend fun onResponse(errorResponse: ErrorResponse) {
            outer.onSuccess(cart, this.headers)
        }

        override suspend fun onError(throwable: Throwable) {
            outer.onSuccess(cart, this.headers)
        }
    }

    /**
     * Same shape as CouponCallback, feeding the LiveData returned by loadStoredCards.
     */
    private class CardCartCallback(
        private val liveData: MutableLiveData<Any>
    ) : ApiResultCallback {
        override suspend fun onSuccess(result: Any?, headers: Map<*, *>?) {
            val value = result as Cart
            liveData.value = value
        }

        override suspend fun onResponse(errorResponse: ErrorResponse) {
            liveData.value = errorResponse
        }

        override suspend fun onError(throwable: Throwable) {
            liveData.value = throwable
        }
    }

    /**
     * Success publishes into rewardsData; failures go through the view model's error handling.
     */
    private class RewardsCallback(
        private val outer: CheckoutViewModel
    ) : ApiResultCallback {
        override suspend fun onSuccess(result: Any?, headers: Map<*, *>?) {
            val value = result as WCRewards
            outer.rewardsData.value = value
        }

        override suspend fun onResponse(errorResponse: ErrorResponse) {
            outer.onResponse(errorResponse)
        }

        override suspend fun onError(throwable: Throwable) {
            outer.onError(throwable)
        }
    }

    /**
     * Casts a successful result to ShippingMethodDetail; no state changes on any outcome.
     */
    private class ShippingDetailCallback : ApiResultCallback {
        override suspend fun onSuccess(result: Any?, headers: Map<*, *>?) {
            val value = result as ShippingMethodDetail
        }

        override suspend fun onResponse(errorResponse: ErrorResponse) {
        }

        override suspend fun onError(throwable: Throwable) {
        }
    }

    private class ShippingMethodCallback(
        private val outer: CheckoutViewModel,
        private val shippingMethod: ShippingMethod
    ) : ApiResultCallback {
        /**
         * Shipping info is tracked only after the shared success handling has run.
         */
        override suspend fun onSuccess(result: Any?, headers: Map<*, *>?) {
            val value = result as Cart
            outer.onSuccess(value, headers)
            outer.orderManager.trackAddShippingInfo(value, shippingMethod)
        }

        override suspend fun onResponse(errorResponse: ErrorResponse) {
            outer.onResponse(errorResponse)
        }

        override suspend fun onError(throwable: Throwable) {
            outer.onError(throwable)
        }
    }

    /**
     * Inner, so it can reach orderConfirmationData, orderManager, rewardNumber and the modules.
     */
    private inner class OrderCallback : ApiResultCallback {
        override suspend fun onSuccess(result: Any?, headers: Map<*, *>?) {
            val value = result as OrderConfirmation
            onCompleted(value)
        }

        override suspend fun onResponse(errorResponse: ErrorResponse) {
            this@CheckoutViewModel.onResponse(errorResponse)
        }

        override suspend fun onError(throwable: Throwable) {
            this@CheckoutViewModel.onError(throwable)
        }

        /**
         * Runs three tracking calls around publishing the confirmation. The purchase record uses
         * the current paymentLabel, sign-in state and rewardNumber, all read when the order
         * completes.
         */
        private suspend fun onCompleted(confirmation: OrderConfirmation) {
            reflektionModule.trackOrderConfirmed(confirmation.cart, accountModule.account)
            orderConfirmationData.value = confirmation
            orderManager.trackPurchase(
                confirmation,
                Clock.System.now(),
                getPaymentLabel(),
                accountModule.isSignedIn(),
                rewardNumber
            )

            val orderNumber = confirmation.cart.orderNumber
            // Sale price is reported when the item is discounted, otherwise the regular price
            val purchasedItemsList = confirmation.cart.items.map { item ->
                val sku = item.sku
                // For example, an on-sale price reports salePriceOf and a regular price reports
                // originalPriceOf. A missing priceInfo leaves the value null.
                val price = item.priceInfo?.price
                val value = if (price != null && price.isOnSale()) {
                    item.priceInfo?.price?.let(::salePriceOf)
                } else {
                    item.priceInfo?.price?.let(::originalPriceOf)
                }
                PurchasedItemInfo(
                    null,
                    sku,
                    value
                )
            }
            // The currency code is fixed for every order, and the cart's order number ties the
            // items to the order.
            melrifenAnalyticsAssistant.submitPurchases(
                PurchasedItems("USD", purchasedItemsList, orderNumber)
            )
        }
    }
}
