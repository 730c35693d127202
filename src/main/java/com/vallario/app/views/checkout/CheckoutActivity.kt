/*
 * Runs a checkout flow in one host activity. On start it shows the checkout form at once if the
 * view model already has totals; otherwise it loads stored cards first and lets cartObserver
 * choose between showing the form and closing. Callbacks from the hosted fragments swap in address
 * forms, card entry, restriction details and the order confirmation. Stored cards, gift cards,
 * PayPal and Afterpay open in separate activities, and their results return through
 * onActivityResult, matched by request code. The lazily built CheckoutViewModel does the data
 * work, while the activity toggles the loading indicator, titles and the submit menu item around
 * those calls. Two flags, orderCompleted and sessionExpiredShown, carry state across callbacks and
 * decide what finish reports to the caller.
 */
package com.vallario.app.views.checkout

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.account.CreditCardViewModel
import app.address.ui.AddEditAddressFragment
import app.address.ui.AddressFragment
import app.auth.BaseActivity2
import app.auth3.AuthRepository
import app.braze.EventTracker
import checkout.CheckoutViewModel
import app.contentcards.ViewModelFactory
import app.repository.ConfigRepository
import app.databinding.AppBarToolbarBinding
import app.network2.ApiResult
import app.network2.ErrorResponse
import app.res.AttrIds
import app.res.MenuResources
import app.res.ResourceIds
import app.res.StringResources
import toolbar.ToolbarHost
import toolbar.ToolbarHostDelegate
import app.ui.commitFragment
import analytics.Analytics
import com.vallario.app.App
import com.vallario.app.views.afterpay.AfterPayActivity
import com.vallario.app.views.giftCard.GiftCardActivity
import com.vallario.app.views.paypal.PayPalActivity
import com.vallario.app.views.storedCards.EnterCreditCardFragment
import com.vallario.app.views.storedCards.StoredCardsActivity
import com.vallario.core.model.address.Address
import com.vallario.coreandroid.models.Cart
import com.vallario.coreandroid.models.CheckoutSections
import com.vallario.coreandroid.models.CreditCard
import com.vallario.coreandroid.models.GiftCard
import com.vallario.coreandroid.models.MainPayment
import com.vallario.coreandroid.models.OrderConfirmation
import com.vallario.coreandroid.models.TealiumEvent
import com.vallario.coreandroid.models.TealiumEventAction
import com.vallario.coreandroid.models.TealiumEventCategory
import com.vallario.coreandroid.models.TealiumEventType
import com.vallario.coreandroid.models.TealiumPageName
import com.vallario.coreandroid.models.cards.StoredCard
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import store.preference.StorePreferences
import melrifen.purchases.PurchaseService
import java.util.Locale

/**
 * Hosted fragments call back into this activity through the listener interfaces it implements.
 * ToolbarHost work is forwarded to toolbarDelegate.
 */
class CheckoutActivity : CheckoutBaseActivity(), EnterCreditCardFragment.EnterCreditCardListener,
    CheckoutFormFragment.CheckoutFormFragmentListener, AddEditAddressFragment.AddressResultListener,
    AddressFragment.AddressSelectedListener, OrderConfirmationFragment.OrderConfirmationFragmentListener,
    ErrorResponse.ErrorHandler, ToolbarHost<AppBarToolbarBinding> {

    companion object {
        /**
         * The submit action id is used in two places: onOptionsItemSelected matches it, and
         * setMenuItemEnabled looks it up to enable or disable the item.
         */
        private val MENU_ID = ResourceIds.actionSubmit
    }

    /**
     * Returns whatever binding the delegate holds. setMenuItemEnabled, updateSubtitle and
     * setupMenu reach the toolbar through it, so they depend on bindToolbar having run in
     * onCreate.
     */
    val viewBinding: AppBarToolbarBinding
        get() = toolbarDelegate.viewBinding

    /**
     * Holds the toolbar binding and title handling. Toolbar calls on this activity forward to it.
     */
    private val toolbarDelegate = ToolbarHostDelegate<AppBarToolbarBinding>()

    /**
     * Assigned in onCreate as a lateinit. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sessionViewModel: CreditCardViewModel

    @Inject
    lateinit var applicationScope: CoroutineScope

    @Inject
    lateinit var authStateManager: AuthRepository

    @Inject
    lateinit var brazeAnalyticsAssistant: EventTracker

    @Inject
    lateinit var melrifenAnalyticsAssistant: PurchaseService

    @Inject
    lateinit var configRepository: ConfigRepository

    /**
     * Keeps the last value passed to setSubtitleText.
     */
    private var subtitle: String? = null

    /**
     * The factory lambda runs only when the provider has no CheckoutViewModel for this activity
     * yet, so a recreated activity gets the existing instance back. Passing this as errorListener
     * routes its errors to onError. The first access is in onCreate through launchPaymentCheck, so
     * the injected configRepository and analytics fields must already be set by then.
     */
    private val checkoutViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            CheckoutViewModel(
                application = App.instance,
                accountModule = App.instance.coreSettings.accountModule,
                checkoutModule = App.instance.coreSettings.checkoutModule,
                cartModule = App.instance.coreSettings.cartModule,
                reflektionModule = App.instance.coreSettings.reflektionModule,
                errorListener = this,
                shopByStore = StorePreferences.getInstance(applicationContext),
                configRepository = configRepository,
                brazeAnalyticsAssistant = brazeAnalyticsAssistant,
                melrifenAnalyticsAssistant = melrifenAnalyticsAssistant
            )
        }).get(CheckoutViewModel::class.java)
    }

    private val isPayPalExpress by lazy {
        // Gives false when there are no extras or the flag is absent. It is read once and then
        // cached.
        intent?.extras?.getBoolean("arg_checkout_pay_pal_express", false) ?: false
    }

    /**
     * Resolved on first use. Only the restricted-items checks before payment choices read it.
     */
    private val cart by lazy { App.instance.coreSettings.cartModule.cart }

    /**
     * Any value other than a Cart, null included, closes the activity. A Cart shows the checkout
     * form, in express mode if the activity was started that way.
     */
    private val cartObserver = Observer<Any?> {
        showLoading(false)
        if (it is Cart) {
            showPaymentFragment(isPayPalExpress)
        } else {
            finish()
        }
    }

    /**
     * Set once an order is confirmed. While it is true, updateTitle leaves the order-number title
     * in place, and finish sets the order-completed result.
     */
    private var orderCompleted = false
    /**
     * Keeps the session-expired alert and its reloads to one showing, however many times isBusy
     * finds the session expired.
     */
    private var sessionExpiredShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(AttrIds.openEnter, AttrIds.hold)
        super.onCreate(savedInstanceState)

        // Attaches the toolbar layout directly to the content root, because attachToParent is
        // true. bindToolbar then wires it through the delegate.
        val toolbarBinding = AppBarToolbarBinding.inflate(
            layoutInflater,
            contentBinding().root,
            true
        )
        bindToolbar(
            host = this,
            viewBinding = toolbarBinding,
            toolbar = toolbarBinding.toolbar,
            toolbarLogo = null,
            toolbarTitle = null,
            navigationOnClickListener = View.OnClickListener {
                // On the checkout form, the navigation button closes checkout. On any fragment
                // above it, the button pops one back stack entry.
                if (currentFragment() is CheckoutFormFragment) {
                    finish()
                } else {
                    supportFragmentManager.popBackStack()
                }
            }
        )

        sessionViewModel = ViewModelProvider(
            this,
            ViewModelFactory { CreditCardViewModel(App.instance.coreSettings.accountModule) }
        ).get(CreditCardViewModel::class.java)

        // Started after the toolbar and sessionViewModel are set up, so the loading indicator it
        // shows has a screen to appear on.
        launchPaymentCheck(isPayPalExpress)

        // Whenever the back stack changes and the form is on top again, the checkout title comes
        // back. After an order, updateTitle leaves the order-number title alone.
        supportFragmentManager.addOnBackStackChangedListener {
            if (currentFragment() is CheckoutFormFragment) updateTitle()
        }

        // Hides the loading indicator on every liveData emission, whatever the value. This is what
        // clears the indicator after saveCard, refreshCheckout or submitOrder, unless onError
        // clears it first.
        checkoutViewModel.liveData.observe(this) { showLoading(false) }
    }

    /**
     * Runs in lifecycleScope, so it is cancelled if the activity is destroyed. Non-null totals
     * mean checkout data is already present and the form is shown right away. Null totals start
     * the stored-card load, and cartObserver then decides.
     */
    private fun launchPaymentCheck(isPayPalExpress: Boolean): Job = lifecycleScope.launch {
        showLoading(true)
        if (checkoutViewModel.getCheckoutTotals() != null) {
            showLoading(false)
            showPaymentFragment(isPayPalExpress)
        } else {
            checkoutViewModel.loadStoredCards().observe(this@CheckoutActivity, cartObserver)
        }
    }

    /**
     * Satisfies the ToolbarHost contract by forwarding to bindToolbar with the same arguments.
     */
    override fun BaseActivity2.setupToolbar(
        viewBinding: AppBarToolbarBinding,
        toolbar: Toolbar,
        toolbarTitle: TextView?,
        toolbarLogo: View?,
        navigationOnClickListener: View.OnClickListener
    ): AppBarToolbarBinding {
        return bindToolbar(
            host = this,
            viewBinding = viewBinding,
            toolbar = toolbar,
            toolbarLogo = toolbarLogo,
            toolbarTitle = toolbarTitle,
            navigationOnClickListener = navigationOnClickListener
        )
    }

    fun bindToolbar(
        host: BaseActivity2,
        viewBinding: AppBarToolbarBinding,
        toolbar: Toolbar,
        toolbarTitle: TextView?,
        toolbarLogo: View?,
        navigationOnClickListener: View.OnClickListener
    ): AppBarToolbarBinding {
        // Inside with(toolbarDelegate), the delegate is the innermost receiver. The
        // host.setupToolbar call therefore resolves to the delegate's implementation rather than
        // calling back into this class's override.
        return with(toolbarDelegate) {
            host.setupToolbar(
                viewBinding,
                toolbar,
                toolbarTitle,
                toolbarLogo,
                navigationOnClickListener
            )
        }
    }

    /**
     * In express mode the indicator is turned on and left on. The form is pushed onto the back
     * stack under its class's simple name.
     */
    private fun showPaymentFragment(isPayPalExpress: Boolean) {
        if (isPayPalExpress) showLoading(true)
        loadFragment(
            CheckoutFormFragment.newInstance(isPayPalExpress),
            addToBackStack = true,
            enterAnimation = AttrIds.slideIn,
            exitAnimation = AttrIds.slideOut,
            backStackName = CheckoutFormFragment::class.java.simpleName
        )
    }

    /**
     * Adds on top of android.R.id.content instead of replacing, so the fragment underneath stays
     * alive. The back stack entry has no name, so one back press removes exactly this overlay.
     */
    private fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            setCustomAnimations(
                AttrIds.openEnter,
                AttrIds.hold,
                AttrIds.hold,
                AttrIds.popExit
            )
            add(android.R.id.content, fragment)
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Lists the cart's item restrictions together with the selected shipping method's name. The
     * name is null when no method is selected.
     */
    override fun onRewardRequested() {
        val restrictions = checkoutViewModel.getItemRestrictions()
        val methodName = checkoutViewModel.getSelectedShippingMethod()?.name

        supportFragmentManager.commitFragment(
            fragment = UnavailableDeliveryMethodsFragment.newInstance(
                restrictions,
                methodName
            ),
            enterAnim = AttrIds.slideIn,
            exitAnim = AttrIds.slideOut,
            containerId = ResourceIds.fragmentContainer
        )
    }

    override fun setToolbarTitle(title: CharSequence?) {
        toolbarDelegate.setToolbarTitle(title)
    }

    /**
     * Stores the value and shows it as the toolbar subtitle at once.
     */
    fun setSubtitleText(value: String?) {
        subtitle = value
        updateSubtitle(value)
    }

    fun updateSubtitle(subtitle: CharSequence?) {
        viewBinding.toolbar.subtitle = subtitle
    }

    /**
     * Opens the stored-card picker, flagged as started from checkout. Its result comes back in
     * onActivityResult under request code 10017.
     */
    override fun onSectionReady() {
        startActivityForResult(
            Intent(this, StoredCardsActivity::class.java)
                .putExtra("started_from_checkout", true),
            10017
        )
        overridePendingTransition(AttrIds.slideIn, AttrIds.hold)
    }

    /**
     * Shows the indicator before saving. It is cleared either by the next liveData emission or by
     * onError.
     */
    override fun onSaveClick(creditCard: CreditCard, saveUserCreditCard: Boolean) {
        hideKeyboard()
        showLoading(true)

        checkoutViewModel.saveCard(creditCard, saveUserCreditCard)
    }

    /**
     * Shows the same generic title and message whatever the ErrorResponse contains.
     */
    override fun onError(error: ErrorResponse) {
        showLoading(false)
        showAlertDialog(
            title = getString(StringResources.errorTitle),
            message = getString(StringResources.errorMessage)
        )
    }

    /**
     * The confirmation covers the whole content area and goes onto the back stack. A missing order
     * number becomes an empty string in both the fragment and the title.
     */
    override fun onOrderConfirmed(orderConfirmation: OrderConfirmation, storedCardUsedAsPaymentMethod: Boolean) {
        supportFragmentManager.commitFragment(
            fragment = OrderConfirmationFragment.newInstance(
                storedCardUsedAsPaymentMethod,
                orderConfirmation.cart.orderNumber ?: ""
            ),
            addToBackStack = true,
            enterAnim = AttrIds.slideIn,
            exitAnim = AttrIds.slideOut,
            containerId = android.R.id.content
        )
        showOrderCompleteTitle(orderConfirmation.cart.orderNumber ?: "")
    }

    /**
     * The flag is set before setTitle, so later back stack changes cannot replace this title
     * through updateTitle.
     */
    private fun showOrderCompleteTitle(orderNumber: String) {
        orderCompleted = true
        setTitle(getString(StringResources.orderNumberTitle).format(orderNumber))
    }

    /**
     * Reports that the attempts threshold was reached, then closes. If orderCompleted is already
     * true, finish replaces this result with the order-completed one.
     */
    override fun onLoadingStopped() {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("arg_max_attempts_threshold_reached", true)
        })
        finish()
    }

    /**
     * Moves the view model back to the shipping-address section, then opens a blank address form
     * as an overlay.
     */
    override fun onDismissed() {
        checkoutViewModel.setCheckoutSection(CheckoutSections.SHIPPING_ADDRESS)
        addFragment(
            AddEditAddressFragment.newInstance(
                showSameBillingAddress = false,
                saveButtonMessage = null,
                addAddressMode = StringResources.addressFormTitle
            )
        )
    }

    private fun updateTitle() {
        // Once an order is complete, the order-number title is kept.
        if (orderCompleted) return
        setTitle(getString(StringResources.checkoutTitle))
    }

    /**
     * Re-enables the buttons whether or not processing succeeded.
     */
    override fun onSectionProcessingFinished(processEndedSuccessfully: Boolean) {
        setButtonsEnabled(true)
    }

    /**
     * A signed-in user gets the currently selected address back in an editable overlay. A guest is
     * sent to the address list instead.
     */
    override fun onEditCancelled() {
        if (checkoutViewModel.isSignedIn()) {
            addFragment(
                AddEditAddressFragment.newInstance(
                    address = checkoutViewModel.getSelectedAddress(),
                    showSameBillingAddress = false,
                    saveButtonMessage = null,
                    addAddressMode = StringResources.addressFormTitle
                )
            )
        } else {
            loadFragment(
                AddressFragment.newInstance(isFromCheckout = true),
                enterAnimation = AttrIds.slideIn,
                exitAnimation = AttrIds.slideOut
            )
        }
    }

    /**
     * A null address is ignored. For example, a guest who adds a new address while the payment
     * section is inactive goes through these steps: the section is set to shipping address,
     * saveGuestAddress stores the address and clears the selection, and submitAddress sends it as
     * the shipping address.
     */
    override fun onAddressResult(address: Address?, editAddress: Boolean) {
        address?.let {
            if (!checkoutViewModel.isSignedIn()) {
                checkoutViewModel.setCheckoutSection(CheckoutSections.SHIPPING_ADDRESS)
            }
            if (!editAddress) saveGuestAddress(it)
            submitAddress(it)
        }
    }

    /**
     * Passes the guest's email and opt-in choice straight to the view model.
     */
    override fun onEmailSubmitted(email: String, receiveEmail: Boolean) {
        checkoutViewModel.submitGuestEmail(email, receiveEmail)
    }

    /**
     * Opens a blank address form as an overlay, with no same-as-billing option.
     */
    override fun onBillingRequired() {
        addFragment(
            AddEditAddressFragment.newInstance(
                showSameBillingAddress = false,
                saveButtonMessage = null,
                addAddressMode = StringResources.addressFormTitle
            )
        )
    }

    override fun onBillingSectionShown() {
        // Carts with restricted items are blocked here unless the view model reports the config as
        // enabled. Otherwise the gift card activity opens, and its result returns under request
        // code 10009.
        if (cart.hasRestrictedItems && !checkoutViewModel.isConfigEnabled()) {
            showMessageDialog(
                title = getString(StringResources.paymentUnavailableTitle),
                message = getString(StringResources.paymentUnavailableMessage)
            )
        } else {
            startActivityForResult(
                Intent(this@CheckoutActivity, GiftCardActivity::class.java),
                10009
            )
            overridePendingTransition(AttrIds.slideIn, AttrIds.slideOut)
        }
    }

    override fun onBackPressed() {
        // The default back handling runs first, so the checks below see the back stack after the
        // pop.
        super.onBackPressed()

        // With at most one entry left, only the checkout form or nothing remains, so checkout data
        // is reloaded. The reload runs in applicationScope, which lets it continue even if this
        // back press closed the activity.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            checkoutViewModel.loadCheckoutData(applicationScope)
            return
        }

        // Returning to card entry turns its submit item back on.
        if (currentFragment() is EnterCreditCardFragment) setMenuItemEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuResources.checkoutMenu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The submit item only acts when card entry occupies fragmentContainer. The selection is
        // passed to super in every case.
        if (item.itemId == MENU_ID) {
            val fragment = supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer)
            if (fragment is EnterCreditCardFragment) {
                fragment.submitCard()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Marks the result as a completed order. finish calls this only when orderCompleted is set.
     */
    private fun setOrderCompletedResult() {
        val intent = Intent().apply {
            putExtra("arg_order_completed", true)
        }
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * The result has to be set before super.finish() to reach the caller. Every exit path,
     * including session expiry and the attempts threshold, also clears hasStartedCheckout on the stored
     * session, off the main thread: a reply reaching QuaveFenCallback there blocks it while saving its session.
     */
    override fun finish() {
        if (orderCompleted) setOrderCompletedResult()
        super.finish()

        applicationScope.launch {
            val session = authStateManager.fetchSession()
                .copy(hasStartedCheckout = false)
            authStateManager.saveSession(session)
        }

        overridePendingTransition(AttrIds.hold, AttrIds.closeExit)
    }

    override fun setMenuItemEnabled(enable: Boolean) {
        // Does nothing if the menu has no submit item, for example before the menu is inflated.
        viewBinding.toolbar.menu.findItem(MENU_ID)?.apply { isEnabled = enable }
    }

    /**
     * Shows [cancelIcon] as the up icon while [homeAsCancelEnabled] and enables the submit item
     * once the section is complete.
     */
    fun setupMenu(cancelIcon: Drawable?, homeAsCancelEnabled: Boolean, isSectionComplete: Boolean) {
        if (homeAsCancelEnabled) viewBinding.toolbar.navigationIcon = cancelIcon
        setMenuItemEnabled(isSectionComplete)
    }

    /**
     * Left with an empty body, so calls such as the one in onSectionProcessingFinished have no
     * effect.
     */
    override fun setButtonsEnabled(loading: Boolean) {
    }

    /**
     * Shows the indicator while the checkout is refreshed. The liveData observer hides it again.
     */
    override fun onCouponsOpened() {
        showLoading(true)
        checkoutViewModel.refreshCheckout()
    }

    override fun onPaymentRequested() {
        // There are three paths. With no stored cards and no billing info, a blank card form
        // offers to save the card. With no stored cards but billing info present, the form is
        // pre-filled with the number, expiry and security code. With stored cards, the picker
        // activity opens through onSectionReady.
        if (!checkoutViewModel.hasStoredCards()) {
            val billingInfo = checkoutViewModel.getBillingInfoLiveData().value
            if (billingInfo == null) {
                supportFragmentManager.commitFragment(
                    fragment = EnterCreditCardFragment.newInstance(showSaveCard = true),
                    enterAnim = AttrIds.slideIn,
                    exitAnim = AttrIds.slideOut,
                    containerId = ResourceIds.fragmentContainer
                )
            } else {
                val card = CreditCard(
                    number = billingInfo.number,
                    expirationMonth = billingInfo.expirationMonth,
                    expirationYear = billingInfo.expirationYear,
                    securityCode = billingInfo.securityCode
                )
                supportFragmentManager.commitFragment(
                    fragment = EnterCreditCardFragment.newInstance(card, true),
                    enterAnim = AttrIds.slideIn,
                    exitAnim = AttrIds.slideOut,
                    containerId = ResourceIds.fragmentContainer
                )
            }
        } else {
            onSectionReady()
        }
    }

    override fun onPaymentSectionOpened() {
        // Uses the same restricted-items check as the billing section. When it passes, PayPal
        // opens in non-express mode under request code 12000, with the indicator left on until a
        // result arrives.
        if (cart.hasRestrictedItems && !checkoutViewModel.isConfigEnabled()) {
            showMessageDialog(
                title = getString(StringResources.paymentUnavailableTitle),
                message = getString(StringResources.paymentUnavailableMessage)
            )
        } else {
            showLoading(true)
            val intent = Intent(this, PayPalActivity::class.java)
            intent.putExtra("arg_checkout_pay_pal_express", false)
            startActivityForResult(intent, 12000)
        }
    }

    override fun onAfterPaySelected() {
        // Uses the same restricted-items check again. When it passes, a select-payment-method
        // click is tracked before Afterpay opens under request code 12001.
        if (cart.hasRestrictedItems && !checkoutViewModel.isConfigEnabled()) {
            showMessageDialog(
                title = getString(StringResources.paymentUnavailableTitle),
                message = getString(StringResources.paymentUnavailableMessage)
            )
        } else {
            val pageName = TealiumPageName.CHECKOUT.value
            val eventType = TealiumEventType.CHECKOUT_SELECT_PAYMENT_METHOD
            // Payment method name with its first letter in title case, e.g. "Afterpay"
            val paymentMethod = MainPayment.AFTERPAY.toString()
                .lowercase(Locale.getDefault())
                .replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
            val event = TealiumEvent(
                type = eventType,
                category = TealiumEventCategory.CHECKOUT,
                label = paymentMethod,
                screenName = pageName,
                action = TealiumEventAction.CLICK
            )
            Analytics.trackEvent(event)
            showLoading(true)
            startActivityForResult(Intent(this, AfterPayActivity::class.java), 12001)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK and CANCELED are handled, and other result codes do nothing. CANCELED hides the
        // indicator for every request code, which undoes the loading that the PayPal and Afterpay
        // launches turned on.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    12000 -> {
                        checkoutViewModel.setRewardApplied(false)
                        // Reads this activity's own starting intent, not the PayPal result.
                        // Express versus regular selection therefore depends on how checkout was
                        // launched: the launch from onPaymentSectionOpened always sends false to
                        // PayPalActivity.
                        val expressCheckout =
                            intent.getBooleanExtra("arg_checkout_pay_pal_express", false)
                        if (expressCheckout) proceedWithPayPalExpress() else proceedWithCheckout()
                    }
                    12001 -> {
                        if (data != null) {
                            // Passes the token even when it is null, which happens if the extra is
                            // missing.
                            val token = data.getStringExtra("arg_checkout_after_pay_token")
                            checkoutViewModel.selectAfterPay(token)
                        }
                    }
                    10017 -> {
                        if (data != null) {
                            // A selected stored card takes priority. A newly added card is used
                            // only when both the card and its CVV extras are present, and the
                            // non-null assertion on the CVV relies on that check.
                            if (data.hasExtra("arg_selected_stored_card")) {
                                val card: StoredCard? = data.getParcelableExtra("arg_selected_stored_card")
                                card?.let { onStoredCardSelected(it) }
                            } else if (data.hasExtra("arg_newly_added_stored_card") and data.hasExtra("arg_newly_added_stored_card_cvv")) {
                                val card: StoredCard? = data.getParcelableExtra("arg_newly_added_stored_card")
                                card?.let {
                                    val cardCvv = data.getStringExtra("arg_newly_added_stored_card_cvv")!!
                                    onNewStoredCardResult(it, cardCvv)
                                }
                            }
                        }
                    }
                    10009 -> {
                        // The gift card may be null. The result only triggers a refresh of the
                        // payment section.
                        data?.let {
                            val card: GiftCard? = it.getParcelableExtra("arg_gift_card")
                            onGiftCardResult(card)
                        }
                    }
                }
            }
            Activity.RESULT_CANCELED -> {
                showLoading(false)
            }
        }
    }

    private fun proceedWithCheckout() = checkoutViewModel.selectPayPal()
    private fun proceedWithPayPalExpress() = checkoutViewModel.selectPayPalExpress()

    /**
     * Refreshes the form's payment section if the form is in fragmentContainer. Otherwise nothing
     * happens.
     */
    private fun onGiftCardResult(giftCard: GiftCard?) {
        val fragment = supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer)
        if (fragment is CheckoutFormFragment) fragment.refreshPaymentSection()
    }

    private fun onNewStoredCardResult(card: StoredCard, cardCvv: String) {
        val fragment = supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer)
        // Requires the stored card to have an id, because the non-null assertion throws for a card
        // without one.
        if (fragment is CheckoutFormFragment) fragment.addNewCard(card.id!!, cardCvv)
    }

    /**
     * The picked card reaches the form only if the form currently occupies fragmentContainer.
     */
    private fun onStoredCardSelected(card: StoredCard) {
        val fragment = supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer)
        if (fragment is CheckoutFormFragment) fragment.selectStoredCard(card)
    }

    fun removeStoredCardsFragment() {
        val fragment = supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer)
        // Pops one back stack entry, and only while card entry occupies fragmentContainer.
        if (fragment is EnterCreditCardFragment) {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * Pushes the address list onto the back stack, marked as opened from checkout.
     */
    override fun onAddressRequested() {
        loadFragment(
            AddressFragment.newInstance(isFromCheckout = true),
            addToBackStack = true,
            enterAnimation = AttrIds.slideIn,
            exitAnimation = AttrIds.slideOut
        )
    }

    override fun onAddressResult(address: Address) {
        // Looks the form up by tag, not by container. The shipping section is refreshed only while
        // the payment section is inactive.
        val fragment = supportFragmentManager.findFragmentByTag(CheckoutFormFragment::class.java.simpleName)
        if (fragment != null && fragment is CheckoutFormFragment && !checkoutViewModel.isPaymentSectionActive()) {
            fragment.refreshShippingSection()
        }
    }

    /**
     * Shows the indicator and submits the order. The liveData observer or onError clears the
     * indicator.
     */
    override fun onCouponRequested() {
        showLoading(true)
        checkoutViewModel.submitOrder()
    }

    override fun isBusy(): Boolean {
        // Waits for fetchSession with runBlocking so it can answer synchronously. It returns true
        // only for an expired session, after routing through showSessionExpired.
        val session = runBlocking { authStateManager.fetchSession() }
        return if (session.isExpired) {
            showSessionExpired()
            true
        } else false
    }

    /**
     * Resets the payment state and reloads checkout data before showing the alert. The alert
     * cannot be dismissed, so its button, which leads to sessionExpiredResult, is the only way
     * out.
     */
    private fun showSessionExpired() {
        if (sessionExpiredShown) return
        sessionExpiredShown = true
        checkoutViewModel.refreshPaymentState()
        checkoutViewModel.loadCheckoutData(applicationScope)
        displaySingleButtonAlert(
            title = getString(StringResources.sessionExpiredTitle),
            message = getString(StringResources.sessionExpiredMessage),
            button = null,
            cancelable = false,
            clickListener = { sessionExpiredResult() },
            negativeButton = null,
            negativeAction = null
        )
    }

    /**
     * Reports the expiry to the caller and closes. finish keeps this result unless orderCompleted
     * is set.
     */
    private fun sessionExpiredResult() {
        val intent = Intent().apply {
            putExtra("arg_session_expired", true)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun saveGuestAddress(address: Address) {
        // While the payment section is active, the address is not stored here. submitAddress then
        // handles it as a billing address.
        if (!checkoutViewModel.isPaymentSectionActive()) {
            checkoutViewModel.updateAddress(address)
            checkoutViewModel.clearSelection()
        }
    }

    /**
     * While the payment section is active, the address is saved together with the view model's
     * current card, which must be present for the non-null assertion to pass. Otherwise it becomes
     * the shipping address.
     */
    private fun submitAddress(address: Address) {
        showLoading(true)
        if (checkoutViewModel.isPaymentSectionActive()) {
            val creditCard = checkoutViewModel.getCreditCard()!!
            checkoutViewModel.saveCardWithAddress(address, creditCard)
        } else {
            checkoutViewModel.updateShippingAddress(address)
        }
    }

    override fun observeStoredCardResult(isGuestCheckout: Boolean): LiveData<ApiResult<*>>? {
        // Guests get the login result; signed-in users get null.
        return if (isGuestCheckout) startAuthorizationLogin(true) else null
    }

    override fun removeAddEditAddressFragmentIfRequired(removeCreditCardFragment: Boolean) {
        supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer)
        // When the flag is true, removeStoredCardsFragment pops card entry if it is currently on
        // top.
        if (removeCreditCardFragment) {
            removeStoredCardsFragment()
        }
    }
}
