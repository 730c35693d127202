/*
 * Base activity for the bottom-navigation tab screens. It drives the bottom bar, the cart overlay
 * and its badge, the title header and deep-link routing, and it launches the login, search,
 * filter, checkout, address and store-locator screens. onCreate registers the activity with the
 * account, cart and message-center managers through a lifecycle observer. It also observes
 * account, location and store-mode data and starts collecting in-app banner messages. Child
 * screens are started with request codes, and onActivityResult dispatches on those codes to
 * refine, refresh or replace the fragment in the view container. Subclasses supply screenTitle and
 * updateNavigationState, and tab switches go through openTab, which either starts another tab
 * activity or returns the current one to its root.
 */
package com.vallario.app.base

import addresses.AddressBookFragment
import addresses.AddressListFragment
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import basket.BasketFragment
import com.WinnersCircle.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.vallario.app.App
import com.vallario.app.views.account.AccountActivity
import com.vallario.app.views.account.AddressActivity
import com.vallario.app.views.account.EditPasswordActivity
import com.vallario.app.views.account.LoginActivity
import com.vallario.app.views.basket.BasketTabActivity
import com.vallario.app.views.checkout.CheckoutActivity
import com.vallario.app.views.favorites.FavoritesTabActivity
import com.vallario.app.views.filter.FilterActivity
import com.vallario.app.views.releases.ReleasesTabActivity
import com.vallario.app.views.search.SearchActivity
import com.vallario.app.views.shop.HomeTabActivity
import com.vallario.app.views.shop.ImageZoomActivity
import com.vallario.app.views.status.StatusTabActivity
import com.vallario.app.views.storeLocator.StoreLocatorActivity
import com.vallario.coreandroid.models.Account
import com.vallario.coreandroid.models.Address
import com.vallario.coreandroid.models.Cart
import com.vallario.coreandroid.models.CartItem
import com.vallario.coreandroid.models.Filter
import com.vallario.coreandroid.models.Filters
import com.vallario.coreandroid.models.Location
import com.vallario.coreandroid.models.Session
import com.vallario.coreandroid.models.ShopListProduct
import com.vallario.coreandroid.models.Sort
import com.vallario.coreandroid.models.Store
import com.vallario.coreandroid.models.StoreModeState
import com.vallario.coreandroid.models.cards.StoredCard
import com.vallario.coreandroid.models.setPreferred
import com.urbanairship.actions.ActionRunRequest
import com.urbanairship.iam.ButtonInfo
import com.urbanairship.iam.DisplayHandler
import com.urbanairship.iam.ResolutionInfo
import com.urbanairship.iam.banner.BannerDisplayContent
import com.urbanairship.messagecenter.InboxListener
import core.AppGraph
import core.MainViewModel
import extensions.showCartBadge
import fragments.BaseFragment
import gallery.ProductImagesAdapter
import inbox.InAppMessageFragment
import java.util.Locale
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import location.LocationViewModel
import messaging.MessageCenter
import navigation.FragmentNavigator
import navigation.NavigationActivity
import refresh.Refreshable
import session.SessionListener
import shop.FilterListener
import shop.ProductListFragment
import shop.ProductNavigator
import status.StatusViewModel
import viewids.ViewIds
import viewmodel.ViewModelFactory

/**
 * Implements many listener interfaces so that managers, fragments and adapters can call back into
 * the hosting tab activity. Several of these callbacks forward to the launch helpers below, and
 * others are left empty.
 */
abstract class BaseTabActivity :
    NavigationActivity(),
    ProductImagesAdapter.ImageZoomListener,
    BottomNavigationView.OnNavigationItemSelectedListener,
    BasketFragment.BasketActionListener,
    FilterListener,
    SessionListener,
    MessageCenter.Listener,
    ProductNavigator.Listener,
    AddressListFragment.AddressListener,
    AddressBookFragment.Listener,
    FragmentNavigator,
    InboxListener {

    /**
     * Read through AppGraph on each access instead of being cached, so each guest check in
     * onPrepareOptionsMenu and handleUserLink sees whatever session the core graph currently
     * returns.
     */
    protected val session: Session
        get() = AppGraph.core().session()

    /**
     * Takes the title of the first fragment the fragment manager lists, but only when that
     * fragment is a BaseFragment. For any other fragment, or when no fragment is attached, the
     * result is an empty string, which onBackPressed replaces with screenTitle.
     */
    private val currentFragmentTitle: String
        get() {
            return supportFragmentManager.fragments
                .firstOrNull()?.let {
                    when (it) {
                        is BaseFragment -> it.fragmentTitle()
                        else -> null
                    }
                }
                .orEmpty()
        }

    /**
     * Deep-link hosts that route to a tab activity. parseTabLink upper-cases the host before
     * comparing, so "cart" and "CART" both resolve to CART.
     */
    enum class TabLink {
        HOME,
        RELEASES,
        CART,
        BASKET,
        FAVORITES,
        STATUS
    }

    /**
     * Deep-link hosts that are checked only when no TabLink matches. handleUserLink picks the
     * destination from the matched value and the session's guest state.
     */
    enum class UserLink {
        SIGNIN,
        RESERVATIONS,
        SHOP
    }

    /**
     * Delay in milliseconds before the max-attempts alert is posted after checkout returns with
     * that flag.
     */
    private val delayMillis: Long = 500

    /**
     * Default title. returnToHome and resetTitle restore it, and onBackPressed uses it when the
     * current fragment gives a blank title.
     */
    protected abstract val screenTitle: String

    /**
     * Setup order: manager listeners are attached through ModulesObservers first, then account
     * changes refresh the current fragment and navigation is built. Location updates are pushed
     * into mainViewModel, location tracking is requested, store-mode changes are observed, and
     * banner collection starts. All of these LiveData observers are bound to this activity's
     * lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(ModulesObservers())
        AppGraph.core().accountData().observe(this, Observer { onAccountChanged(this, it) })
        setupNavigation()
        locationViewModel.location.observe(this, Observer { onLocationChanged(this, it) })
        requestStoreLocation()

        AppGraph.core().storeModeManager().storeModeState().observe(
            this, storeModeObserver
        )
        setUpInAppNotifications()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The store-mode observer is detached through AppGraph as the activity is destroyed.
        AppGraph.removeStoreModeObserver(storeModeObserver)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // openHomeScreen sets this extra. When an existing activity receives it through
        // onNewIntent, the activity pops back to its root state instead of keeping its current
        // fragment stack.
        if (intent?.extras?.getBoolean("arg_should_go_home", false) == true) {
            returnToHome()
        }
    }

    /**
     * onStart and onResume both refresh the navigation state, the inbox and the bottom-bar cart
     * count. Only onStart also redraws the overlay badge, and only onResume checks for an expired
     * session.
     */
    override fun onStart() {
        super.onStart()
        updateNavigationState()
        updateCartBadge()
        val appGraph = AppGraph.core()
        appGraph.messageCenterManager().refreshInbox()
        // The count is read from the cart manager's current cart at each start. A cart changed
        // while another screen was in front is therefore shown when this activity returns.
        updateCartCount(appGraph.cartManager().currentCart().itemCount)
    }

    override fun onResume() {
        super.onResume()
        updateNavigationState()
        // Runs on each resume, so an expiry that was flagged while another screen was in front
        // opens login once this activity is visible again.
        handleSessionExpired()
        val appGraph = AppGraph.core()
        appGraph.messageCenterManager().refreshInbox()
        updateCartCount(appGraph.cartManager().currentCart().itemCount)
    }

    /**
     * Every plain startActivity call on this activity is sent through startActivityForResult with
     * request code 10000. This includes the tab switches in openTab and openActivityWithUri.
     * onActivityResult has no branch for 10000, so those results are ignored.
     */
    override fun startActivity(intent: Intent?) {
        startActivityForResult(intent, 10000)
    }

    /**
     * Cart manager callback. Only the bottom-bar count changes here; the overlay badge is computed
     * separately from basketViewModel.
     */
    override fun onCartUpdated(cart: Cart) {
        updateCartCount(cart.itemCount)
    }

    override fun onCartItemUpdated(cart: Cart, cartItem: CartItem) {}

    override fun onCartReset() {}

    override fun onDismissed() {}

    override fun onSkipClicked() {}

    override fun onCardsLoaded(cards: List<StoredCard>?) {
        // Leave empty
    }

    override fun signInDefault() {
        openSignIn(false)
    }

    override fun openDefaultScreen() {
        openAccountLogin(false)
    }

    /**
     * Calls openSignIn with the default argument declared by its interface, unlike signInDefault,
     * which passes false.
     */
    override fun signInFromProduct() {
        openSignIn()
    }

    override fun onAddressUpdated(address: Address) {
        // Leave empty
    }

    /**
     * Called from onStart() and onResume() to refresh the state of the current tab.
     */
    protected abstract fun updateNavigationState()

    /**
     * basketViewModel is built with the message-center manager, so the overlay badge count is
     * recomputed whenever the inbox changes.
     */
    override fun onInboxUpdated() {
        updateCartBadge()
    }

    /**
     * Records the fragment's class name and passes it as the fragment tag. The tag of the last
     * fragment loaded this way therefore equals its class name.
     */
    fun loadFragment(
        fragment: BaseFragment,
        addToBackStack: Boolean = false
    ) {
        currentFragmentName = fragment.javaClass.name
        showFragment(
            fragment,
            addToBackStack,
            fragmentTag = currentFragmentName
        )
    }

    /**
     * If at least one fragment is already attached, the cart overlay is hidden before the add.
     * This means the overlay stays visible only for the first fragment. returnToHome,
     * onBackPressed and setupNavigation show it again.
     */
    override fun addFragment(
        fragment: BaseFragment,
        addToBackStack: Boolean,
        enterAnim: Int,
        exitAnim: Int,
        fragmentTag: String?
    ) {
        if (supportFragmentManager.fragments.size >= 1) {
            hideCartOverlay()
        }
        super.addFragment(
            fragment,
            addToBackStack,
            enterAnim,
            exitAnim,
            fragmentTag
        )
    }

    /**
     * Unlike loadFragment, this path does not update currentFragmentName. Header visibility and
     * the title are applied after the fragment transaction has been requested.
     */
    override fun showFragmentWithTitle(
        fragment: BaseFragment,
        newTitle: String,
        enterAnim: Int,
        exitAnim: Int,
        addToBackStack: Boolean,
        showHeader: Boolean
    ) {
        showFragment(fragment, addToBackStack, enterAnim, exitAnim)
        setHeaderVisibility(showHeader)
        updateTitle(newTitle)
    }

    /**
     * Routes a deep link to the matching tab, falling back to the parent handling.
     */
    override fun handleDeepLink(uri: Uri?) {
        val tabLink = parseTabLink(uri)
        if (tabLink != null) {
            handleTabLink(tabLink, uri)
        } else {
            val userLink = parseUserLink(uri)
            if (userLink != null) {
                handleUserLink(userLink, uri)
            } else {
                super.handleDeepLink(uri)
            }
        }
    }

    override fun updateToolbarState(compact: Boolean) {
        super.updateToolbarState(compact)
        // The header label is hidden when the toolbar is compact and shown otherwise. This runs
        // after the parent has applied its own toolbar changes.
        findViewById<AppCompatTextView>(ViewIds.headerLabel).visibility =
            if (compact) View.GONE else View.VISIBLE
    }

    /**
     * Used when the tab already shown is selected again, or when a should-go-home intent arrives.
     * It pops to the root fragment, restores screenTitle, hides the header and shows the cart
     * overlay again.
     */
    protected open fun returnToHome() {
        popToRoot()
        updateTitle(screenTitle)
        setHeaderVisibility(false)
        setupCartOverlay()
    }

    override fun openSignIn(callFromIntroScreen: Boolean) {
        // Plain sign-in: the expired-session flag is always false on this path.
        launchLogin(callFromIntroScreen, false)
    }

    override fun openEditPassword() {
        startActivity(Intent(this, EditPasswordActivity::class.java))
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.stay_in_place)
    }

    override fun openExpressCheckout() {
        openCheckout(true)
    }

    override fun openAccountLogin(callFromIntroScreen: Boolean) {
        openLoginWithCreateAccount(callFromIntroScreen)
    }

    /**
     * The result comes back on request code 10006. onActivityResult then handles max attempts, an
     * expired session or a completed order, and otherwise resets to the shop tab.
     */
    override fun openCheckout(guestExpressCheckout: Boolean) {
        val intent = Intent(this, CheckoutActivity::class.java)
        if (guestExpressCheckout) {
            intent.putExtra("arg_checkout_pay_pal_express", true)
        }
        startActivityForResult(intent, 10006)
    }

    /**
     * The keyboard is hidden first, then login is launched with the expired-session flag set to
     * true and the intro flag set to false.
     */
    override fun onSessionExpired() {
        hideKeyboard()
        launchLogin(false, true)
    }

    /**
     * Starts the home tab with arg_should_go_home and no transition animation. If an existing home
     * activity receives the intent through onNewIntent, it returns to its root.
     */
    override fun openHomeScreen() {
        val intent = Intent(this, HomeTabActivity::class.java)
        intent.putExtra("arg_should_go_home", true)
        startActivity(intent)
        overridePendingTransition(0, 0)
    }

    /**
     * A null address opens the editor without the address extra. The result returns on 10005, and
     * refreshAfterAddress then reloads the visible address screen or shows the address list.
     */
    override fun openAddressEditor(address: Address?) {
        val intent = Intent(this, AddressActivity::class.java)
        if (address != null) {
            intent.putExtra("arg_address_extra", address)
        }
        startActivityForResult(intent, 10005)
    }

    override fun openAddress(address: Address) {
        openAddressEditor(address)
    }

    /**
     * A null or blank title only calls showTitleRow(true). Any other title is set on the activity,
     * showTitleRow(false) is called and vtvTitle is hidden.
     */
    override fun updateTitle(title: String?) {
        if (title.isNullOrBlank()) {
            showTitleRow(true)
        } else {
            setTitle(title)
            showTitleRow(false)
            findViewById<AppCompatTextView>(ViewIds.vtvTitle).visibility =
                View.GONE
        }
    }

    /**
     * The keyboard and screen state are reset before any switch. Each known menu id maps to a tab
     * activity through openTab. Returning true marks the item as selected, and unknown ids return
     * false.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        hideKeyboard()
        resetScreenState()
        return when (menuItem.itemId) {
            R.id.basket -> {
                openTab(BasketTabActivity::class.java)
                true
            }
            R.id.favorites -> {
                openTab(FavoritesTabActivity::class.java)
                true
            }
            R.id.releases -> {
                openTab(ReleasesTabActivity::class.java)
                true
            }
            R.id.shop -> {
                openTab(HomeTabActivity::class.java)
                true
            }
            R.id.status -> {
                openTab(StatusTabActivity::class.java)
                true
            }
            else -> false
        }
    }

    /**
     * Handles the account, search and skip actions, then still lets the parent process the item
     * and returns the parent's result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_account -> openAccount()
            R.id.action_search -> openSearch()
            R.id.action_skip -> onSkipClicked()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The infix "and" is Kotlin's non-short-circuit boolean operator, so isIntroCompleted is
        // evaluated even for non-guest sessions.
        if (session.isGuest and AppGraph.core().isIntroCompleted()) {
            setSkipVisible(R.id.action_skip, false)
        } else {
            setSkipVisible(R.id.action_search, true)
        }
        return true
    }

    protected open fun openAccount() {
        startActivityForResult(Intent(this, AccountActivity::class.java), 10018)
    }

    /**
     * Passes the available sorts and filters as parcelable lists. The chosen filter or sort
     * returns on request code 10004, where applyRefinement applies it.
     */
    override fun openFilter(
        sorts: ArrayList<Sort>,
        filters: ArrayList<Filters>
    ) {
        val intent = Intent(this, FilterActivity::class.java)
        intent.putParcelableArrayListExtra("more filters", filters)
        intent.putParcelableArrayListExtra("sort types", sorts)
        startActivityForResult(intent, 10004)
    }

    /**
     * Uses the same request code, 10004, as openFilter, so its result also goes through
     * applyRefinement.
     */
    override fun openNamedFilter(
        filterName: String,
        filterList: ArrayList<Filter>
    ) {
        val intent = Intent(this, FilterActivity::class.java)
        intent.putExtra("filterName", filterName)
        intent.putParcelableArrayListExtra("filterList", filterList)
        startActivityForResult(intent, 10004)
    }

    override fun openStoreLocator() {
        startActivityForResult(
            Intent(this, StoreLocatorActivity::class.java),
            10007
        )
    }

    override fun openImageZoom(
        currentImageIndex: Int,
        currentImageUrl: String
    ) {
        val intent = Intent(this, ImageZoomActivity::class.java)
        intent.putExtra("imageUrl", currentImageUrl)
        startActivity(intent)
    }

    /**
     * Refreshes the current screen after joining the rewards programme.
     */
    open fun onRewardsJoined() {
        refreshCurrentFragment()
    }

    /**
     * Offers sign-in as the primary button and create-account as a secondary one. Both handlers
     * receive this activity explicitly and pass callFromIntroScreen as false.
     */
    fun showSignInPopup() {
        val activity = this
        val primaryAction = getString(R.string.sign_in) to
            View.OnClickListener { onSignInClicked(activity, it) }
        showCustomDialog(
            bodyText = getString(R.string.sign_in_popup_copy),
            titleText = getString(R.string.sign_in_popup_title),
            secondaryActions = listOf(
                getString(R.string.create_account) to
                    View.OnClickListener { onCreateAccountClicked(activity, it) }
            ),
            primaryAction = primaryAction
        )
    }

    /**
     * Any account change, including a null account, refreshes the fragment in the view container
     * if that fragment is Refreshable.
     */
    private fun onAccountChanged(owner: BaseTabActivity, account: Account?) {
        owner.refreshCurrentFragment()
    }

    private fun onLocationChanged(owner: BaseTabActivity, location: Location) {
        owner.mainViewModel.updateLocation(location)
    }

    /**
     * Only the fragment in R.id.viewContainer is considered, and only if it implements
     * Refreshable; otherwise nothing happens.
     */
    private fun refreshCurrentFragment() {
        val fragment = supportFragmentManager.findFragmentById(R.id.viewContainer)
        if (fragment is Refreshable) {
            fragment.refresh()
        }
    }

    /**
     * The expired flag is cleared before onSessionExpired runs. Although onResume calls this
     * method every time, login therefore opens once per flagged expiry.
     */
    private fun handleSessionExpired() {
        val accountManager = AppGraph.core().accountManager()
        if (!accountManager.isSessionExpired()) {
            return
        }
        accountManager.setSessionExpired(false)
        onSessionExpired()
    }

    /**
     * With location permission, tracking starts at once. Without it, an extra observer on the
     * location LiveData starts tracking each time that LiveData emits.
     */
    private fun requestStoreLocation() {
        if (hasLocationPermission(false)) {
            AppGraph.startLocationTracking(this)
        } else {
            locationViewModel.location.observe(
                this,
                Observer { AppGraph.startLocationTracking(this) }
            )
        }
    }

    /**
     * Open, so subclasses can present banners differently. The default shows a cancelable dialog
     * with the body text and button actions. It then reports a dismissed resolution to the display
     * handler, passing the current time plus 15000 ms.
     */
    open fun showInAppBanner(
        messageText: String?,
        secondaryActions: List<Pair<String, View.OnClickListener>>?,
        displayHandler: DisplayHandler
    ) {
        showCustomDialog(
            bodyText = messageText,
            secondaryActions = secondaryActions,
            cancelable = true
        )
        displayHandler.finished(
            ResolutionInfo.dismissed(),
            System.currentTimeMillis() + 15000
        )
    }

    // Shows in-app banner messages while the activity is at least started.
    private fun setUpInAppNotifications() {
        // flowWithLifecycle pauses collection when the lifecycle drops below STARTED and collects
        // again on the next start. As a result, banners are only handled while the activity is at
        // least started.
        lifecycleScope.launch {
            AppGraph.core().messageCenterManager().inAppMessages()
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { (message, displayHandler) ->
                    val displayContent = message.getDisplayContent<BannerDisplayContent>()
                    // When getDisplayContent returns null, the message is skipped and its display
                    // handler is not called here.
                    if (displayContent != null) {
                        val bodyText = displayContent.body?.text
                        // Each banner button becomes a pair of its label text and a click listener
                        // that runs that button's actions.
                        val buttons = displayContent.buttons.map { button ->
                            button.label.text to buttonClickListener(button)
                        }
                        showInAppBanner(bodyText, buttons, displayHandler)
                        displayHandler.finished(ResolutionInfo.dismissed(), System.currentTimeMillis())
                    }
                }
        }
    }

    /**
     * On click, each name/value pair in the button's actions is built into its own action request
     * and run, in the map's iteration order.
     */
    private fun buttonClickListener(button: ButtonInfo): View.OnClickListener {
        return View.OnClickListener {
            for ((name, value) in button.actions) {
                ActionRunRequest.createRequest(name).setSituation(4).setValue(value).run()
            }
        }
    }

    /**
     * Re-runs setupCartOverlay, which also reattaches the click listener and refreshes the badge.
     */
    protected fun showCartOverlay() {
        setupCartOverlay()
    }

    fun hideCartOverlay() {
        findViewById<FrameLayout>(ViewIds.cartRow)
            .visibility = View.GONE
    }

    /**
     * Overlay clicks are forwarded to basketViewModel.onOverlayClicked. The badge is refreshed
     * each time the overlay is set up.
     */
    private fun setupCartOverlay() {
        val overlay = findViewById<FrameLayout>(ViewIds.cartRow)
        overlay.visibility = View.VISIBLE
        val activity = this
        overlay.setOnClickListener { onCartOverlayClicked(activity, it) }
        updateCartBadge()
    }

    private fun onCartOverlayClicked(owner: BaseTabActivity, view: View) {
        owner.basketViewModel.onOverlayClicked()
    }

    /**
     * A count of zero or less hides the badge container with INVISIBLE, which keeps its layout
     * space. A positive count shows the number, so a count of 3 displays "3".
     */
    private fun updateCartBadge() {
        val count = basketViewModel.badgeCount()
        if (count > 0) {
            findViewById<FrameLayout>(ViewIds.badgeContainer).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(ViewIds.badgeCount).text = count.toString()
        } else {
            findViewById<FrameLayout>(ViewIds.badgeContainer).visibility = View.INVISIBLE
        }
    }

    /**
     * Shows the count on the bottom navigation through the showCartBadge extension. onStart,
     * onResume and onCartUpdated pass the cart's itemCount, while setupNavigation passes the size
     * of the cart's item list.
     */
    private fun updateCartCount(count: Int) {
        val navigation = findViewById<BottomNavigationView>(ViewIds.bottomNavigation)
        navigation.showCartBadge(this, count)
    }

    /**
     * Used for search results: it hides the title row and vtvTitle, sets the query title and turns
     * on back navigation.
     */
    private fun showSearchTitle(title: String) {
        showTitleRow(false)
        findViewById<AppCompatTextView>(ViewIds.vtvTitle).visibility = View.GONE
        setTitle(title)
        enableBackNavigation()
    }

    /**
     * Reached from a checkout result with no other outcome. It selects the shop item, pops the
     * fragment back stack, hides the header and rebuilds the navigation. Setting selectedItemId
     * goes through onNavigationItemSelected, so from another tab this also starts the home tab
     * activity.
     */
    private fun resetToShopTab() {
        findViewById<BottomNavigationView>(ViewIds.bottomNavigation).selectedItemId = R.id.shop
        supportFragmentManager.popBackStack(null, 1)
        setHeaderVisibility(false)
        setupNavigation()
    }

    private fun onSignInClicked(owner: BaseTabActivity, view: View) {
        owner.launchLogin(false)
    }

    private fun onCreateAccountClicked(owner: BaseTabActivity, view: View) {
        owner.openLoginWithCreateAccount(false)
    }

    /**
     * Search results return on request code 10003. A product result opens the product screen, and
     * any other result becomes a search refinement.
     */
    protected fun openSearch() {
        startActivityForResult(
            Intent(this, SearchActivity::class.java),
            10003
        )
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.stay_in_place)
    }

    /**
     * Shows the bottom bar and binds it to this activity, resets the title, shows the cart overlay
     * and hides the skip action. It then updates the bar count and gives the fragment container
     * 150 px of bottom padding.
     */
    protected open fun setupNavigation(hideCartOverlay: Boolean = false) {
        val navigation = findViewById<BottomNavigationView>(ViewIds.bottomNavigation)
        navigation.visibility = View.VISIBLE
        navigation.setOnNavigationItemSelectedListener(this)
        resetTitle()
        showCartOverlay()
        setSkipVisible(R.id.action_skip, false)
        val basketPadding = 150
        updateCartCount(AppGraph.core().cartManager().currentCart().items.size)
        findViewById<FrameLayout>(ViewIds.fragmentContainer).setPadding(
            0,
            0,
            0,
            basketPadding
        )
    }

    protected open fun resetTitle() {
        updateTitle(screenTitle)
    }

    /**
     * Tabs are compared by simple class name, so selecting the tab this activity already is
     * returns to its root instead of starting a second copy. Example: in HomeTabActivity the shop
     * item calls returnToHome, while the basket item starts BasketTabActivity with no transition
     * animation.
     */
    protected fun <T> openTab(activityToGoTo: Class<T>) {
        if (this.javaClass.simpleName == activityToGoTo.simpleName) {
            returnToHome()
        } else {
            startActivity(
                Intent(
                    this,
                    activityToGoTo
                )
            )
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Uses the same comparison as openTab. If the target is this activity, handleDeepLinkSelf
     * handles the link in place; otherwise the link becomes the new activity's data.
     */
    fun <T> openActivityWithUri(activityToGoTo: Class<T>, uri: Uri?) {
        if (this.javaClass.simpleName == activityToGoTo.simpleName) {
            handleDeepLinkSelf(uri)
        } else {
            startActivity(
                Intent(
                    this,
                    activityToGoTo
                )
                    .apply {
                        data = uri
                    }
            )
            overridePendingTransition(0, 0)
        }
    }

    // The first path segment after "//" names the link target.
    private fun parseTabLink(uri: Uri?): TabLink? {
        return try {
            val target = uri.toString().split("//")[1].split('/')[0]
                .toUpperCase(Locale.getDefault())
            TabLink.values().firstOrNull { it.name == target }
        } catch (e: Exception) {
            null
        }
    }

    private fun parseUserLink(uri: Uri?): UserLink? {
        return try {
            val target = uri.toString().split("//")[1].split('/')[0]
                .toUpperCase(Locale.getDefault())
            UserLink.values().firstOrNull { it.name == target }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Each tab host opens its tab activity and passes the full link as data. CART maps to the
     * basket tab activity.
     */
    private fun handleTabLink(tabLink: TabLink, uri: Uri?) {
        when (tabLink) {
            TabLink.HOME -> openActivityWithUri(HomeTabActivity::class.java, uri)
            TabLink.RELEASES -> openActivityWithUri(ReleasesTabActivity::class.java, uri)
            TabLink.CART -> openActivityWithUri(BasketTabActivity::class.java, uri)
            TabLink.FAVORITES -> openActivityWithUri(FavoritesTabActivity::class.java, uri)
            TabLink.STATUS -> openActivityWithUri(StatusTabActivity::class.java, uri)
            else -> {
            }
        }
    }

    /**
     * SIGNIN opens home only for guests and does nothing for signed-in users. RESERVATIONS opens
     * releases for guests and status otherwise, and SHOP always opens home.
     */
    private fun handleUserLink(userLink: UserLink, uri: Uri?) {
        when (userLink) {
            UserLink.SIGNIN -> if (session.isGuest) {
                openActivityWithUri(HomeTabActivity::class.java, uri)
            }
            UserLink.RESERVATIONS -> if (session.isGuest) {
                openActivityWithUri(ReleasesTabActivity::class.java, uri)
            } else {
                openActivityWithUri(StatusTabActivity::class.java, uri)
            }
            UserLink.SHOP -> openActivityWithUri(HomeTabActivity::class.java, uri)
        }
    }

    /**
     * Login results arrive on request code 10001. If the result data carries the intro flag as
     * true, the navigation is rebuilt.
     */
    protected fun launchLogin(
        callFromIntroScreen: Boolean = true,
        showSingedOutDialogForExpiredSession: Boolean = false
    ) {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("arg_process_called_from_intro_screen", callFromIntroScreen)
        intent.putExtra("arg_sign_in_token_expired", showSingedOutDialogForExpiredSession)
        startActivityForResult(intent, 10001)
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.stay_in_place)
    }

    /**
     * Opens the same login screen with the create-account flag set. Its result uses 10002, which
     * onActivityResult handles exactly like 10001.
     */
    protected fun openLoginWithCreateAccount(callFromIntroScreen: Boolean) {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("arg_process_called_from_intro_screen", callFromIntroScreen)
        intent.putExtra("arg_show_create_account_flow", true)
        startActivityForResult(intent, 10002)
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.stay_in_place)
    }

    /**
     * The search result must carry product id, colour and style extras; if any is missing, its !!
     * throws. The product screen is shown under the main title with slide-in and slide-out
     * animations.
     */
    private fun handleProductSearch(data: Intent) {
        val product = ShopListProduct.newInstance(
            data.getStringExtra("arg_search_product_id")!!,
            data.getStringExtra("arg_search_product_color")!!,
            data.getStringExtra("arg_search_product_style")!!
        )
        val productFragment = ProductNavigator.newInstance(product)
        val title = getString(R.string.main_title)
        showFragmentWithTitle(
            productFragment,
            title,
            R.anim.slide_from_right,
            R.anim.slide_to_right
        )
    }

    /**
     * isSearch defaults to true only when neither a filter nor a sort is given. The search path
     * (10003) therefore counts as a search, and the filter path (10004) as a refinement. If both
     * parcelable extras are absent, getParcelableExtra yields null for each, so the 10004 path
     * also runs as a search.
     */
    private fun applyRefinement(
        refinementName: String? = "",
        refinementValue: String? = "",
        filtersList: Filter? = null,
        sortSelected: Sort? = null,
        isSearch: Boolean = filtersList == null && sortSelected == null
    ) {
        val title: String
        if (isSearch) {
            // The query is formatted into the results title, and the cart overlay gives way to a
            // titled header with back navigation.
            title = String.format(getString(R.string.search_screen_results_title), refinementName)
            hideCartOverlay()
            showSearchTitle(title)
        } else {
            title = ""
        }
        // The filter's URL takes precedence over the sort's. When neither is given, the URL is
        // null.
        val refinementUrl = filtersList?.url ?: sortSelected?.url
        val fragment = supportFragmentManager.findFragmentById(R.id.viewContainer)
        // With no fragment in the view container, nothing is shown. An existing product list is
        // refined in place for filters and sorts, while a search always shows a new list fragment.
        if (fragment != null) {
            if (fragment is ProductListFragment && !isSearch) {
                fragment.refine(refinementName, refinementUrl, filtersList, sortSelected)
            } else {
                showFragment(
                    ProductListFragment.newInstance(
                        refinementName,
                        refinementUrl,
                        title,
                        isSearch,
                        refinementValue
                    ),
                    enterAnim = R.anim.slide_from_right,
                    exitAnim = R.anim.slide_to_right
                )
            }
        }
    }

    /**
     * Refreshes whichever address screen is in the container; any other fragment is replaced by a
     * new address list. With no fragment in the container, nothing happens.
     */
    private fun refreshAfterAddress() {
        val fragment = supportFragmentManager.findFragmentById(R.id.viewContainer)
        if (fragment != null) {
            if (fragment is AddressListFragment) {
                fragment.refreshAddresses()
            } else if (fragment is AddressBookFragment) {
                fragment.reloadAddresses()
            } else {
                showFragment(
                    AddressListFragment.newInstance(),
                    enterAnim = R.anim.slide_from_right,
                    exitAnim = R.anim.slide_to_right
                )
            }
        }
    }

    /**
     * After the parent handles back, one or zero remaining back-stack entries count as the root:
     * the header is hidden and the cart overlay is shown. The title then comes from the first
     * fragment, or from screenTitle when that title is blank.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (supportFragmentManager.backStackEntryCount <= 1) {
            setHeaderVisibility(false)
            setupCartOverlay()
        }
        val title = currentFragmentTitle
        updateTitle(if (title.isBlank()) screenTitle else title)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled. Other result codes, and request codes with no branch
        // such as 10000, do nothing here.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10001,
                10002 -> {
                    // A null data intent skips the navigation rebuild, but the keyboard is still
                    // hidden and the menu action is still updated.
                    data?.let {
                        if (it.getBooleanExtra(
                                "arg_process_called_from_intro_screen",
                                false
                            )
                        ) {
                            setupNavigation()
                        }
                    }
                    hideKeyboard()
                    setSkipVisible(R.id.action_search, true)
                }

                10003 -> {
                    // Search and filter results need a data intent; without one, the method
                    // returns.
                    data ?: return
                    if (data.getBooleanExtra("arg_search_is_product", false)) {
                        handleProductSearch(data)
                    } else {
                        applyRefinement(
                            data.getStringExtra("arg_search_criteria"),
                            data.getStringExtra("arg_search_autocomplete")
                        )
                    }
                }

                10004 -> {
                    data ?: return
                    applyRefinement(
                        refinementName = "",
                        refinementValue = "",
                        filtersList = data.getParcelableExtra("arg_filter_criteria"),
                        sortSelected = data.getParcelableExtra("arg_sort_criteria")
                    )
                }

                10005 -> {
                    refreshAfterAddress()
                }

                10006 -> {
                    // Checkout outcomes are checked in this order: max attempts shows a delayed
                    // alert, and an expired session stops here. A completed order requests an
                    // in-app review. Any other OK result resets to the shop tab, but only when a
                    // fragment is in the container.
                    if (data?.getBooleanExtra("arg_max_attempts_threshold_reached", false) == true) {
                        val activity = this
                        // The no-argument Handler binds to the looper of the calling thread, here
                        // the main thread, and shows the alert after delayMillis.
                        Handler().postDelayed({ activity.showMaxAttemptsError(activity) }, delayMillis)
                        return
                    } else if (data?.getBooleanExtra("arg_session_expired", false) == true) {
                        return
                    }
                    if (data?.getBooleanExtra("arg_order_completed", false) == true) {
                        // The review request completes asynchronously, and launchReviewFlow
                        // receives its task when it does.
                        val reviewManager: ReviewManager = ReviewManagerFactory.create(this)
                        val activity = this
                        val request = reviewManager.requestReviewFlow()
                        request.addOnCompleteListener { task ->
                            launchReviewFlow(reviewManager, activity, task)
                        }
                        return
                    }
                    supportFragmentManager.findFragmentById(R.id.viewContainer) ?: return
                    resetToShopTab()
                }

                10007 -> {
                    data ?: return
                    // A non-null selected store is marked preferred before it is passed on. A null
                    // store is still passed to onStoreSelected, but only if the fragment in the
                    // view container implements ProductNavigator.
                    val selectedStore = data.getParcelableExtra<Store>("arg_selected_store")
                    selectedStore?.setPreferred()
                    with(supportFragmentManager.findFragmentById(R.id.viewContainer)) {
                        (this as? ProductNavigator)?.onStoreSelected(selectedStore)
                    }
                }

                10008 -> {
                    data ?: return
                    // A successful rewards join calls onRewardsJoined, which subclasses can
                    // override; by default it refreshes the current fragment.
                    if (data.getBooleanExtra("arg_jdx_rewards_program_successfully_joined", false)) {
                        onRewardsJoined()
                    }
                }

                10013 -> {
                    val inappMsgFragment = supportFragmentManager
                        .findFragmentById(R.id.viewContainer)
                    // An OK result while an in-app message fragment is in the container pops that
                    // fragment off the back stack.
                    if (inappMsgFragment is InAppMessageFragment) {
                        supportFragmentManager.popBackStack()
                    }
                }

                10014 -> {
                    openTab(ReleasesTabActivity::class.java)
                }
            }
        }
    }

    // Nothing to do once the review flow finishes.
    private fun onReviewFlowComplete(task: Task<*>) {
    }

    /**
     * Only a successful request yields a ReviewInfo to launch; a failed request ends here with no
     * retry and no message.
     */
    private fun launchReviewFlow(
        reviewManager: ReviewManager,
        activity: BaseTabActivity,
        task: Task<ReviewInfo>
    ) {
        if (task.isSuccessful) {
            val reviewInfo = task.result
            val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener { task -> onReviewFlowComplete(task) }
        }
    }

    /**
     * Reads both strings from the passed activity and shows them as an alert. It runs from the
     * Handler posted in onActivityResult.
     */
    private fun showMaxAttemptsError(activity: BaseTabActivity) {
        val title = activity.getString(R.string.error_max_attempts_threshold_reached_title)
        val message = activity.getString(R.string.error_max_attempts_threshold_reached_body)
        activity.showAlert(title, message)
    }

    /**
     * Ties manager listener registration to the activity lifecycle, so that every add on create is
     * matched by a remove on destroy for the same three managers.
     */
    inner class ModulesObservers : DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
            AppGraph.core().accountManager().addListener(this@BaseTabActivity)
            AppGraph.core().cartManager().addListener(this@BaseTabActivity)
            AppGraph.core().messageCenterManager().addListener(this@BaseTabActivity)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            AppGraph.core().messageCenterManager().removeListener(this@BaseTabActivity)
            AppGraph.core().accountManager().removeListener(this@BaseTabActivity)
            AppGraph.core().cartManager().removeListener(this@BaseTabActivity)
        }
    }

    /**
     * Built lazily on first use, in onLocationChanged. ViewModelProvider keeps the instance across
     * configuration changes, so the factory lambda runs only when no stored instance exists.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory {
                MainViewModel(AppGraph.core().storeRepository())
            }
        ).get(MainViewModel::class.java)
    }

    /**
     * First accessed in onCreate, when its location LiveData is observed. It is built with the
     * application instance.
     */
    private val locationViewModel: LocationViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory {
                LocationViewModel(App.instance())
            }
        ).get(LocationViewModel::class.java)
    }

    /**
     * Holds a StatusViewModel built from the account and message-center managers. It supplies the
     * overlay badge count and handles overlay clicks.
     */
    private val basketViewModel: StatusViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory {
                StatusViewModel(
                    AppGraph.core().accountManager(),
                    AppGraph.core().messageCenterManager()
                )
            }
        ).get(StatusViewModel::class.java)
    }

    /**
     * StoreExit leaves store mode, and StoreEnter enters it with that state's store config. Any
     * other state is ignored.
     */
    private var storeModeObserver: Observer<StoreModeState> = Observer {
        if (it is StoreModeState.StoreExit) exitStoreMode() else if (it is StoreModeState.StoreEnter) enterStoreMode(it.storeConfig)
    }

    /**
     * Class name of the fragment most recently loaded through loadFragment, also used as that
     * fragment's tag; it starts empty.
     */
    private var currentFragmentName = ""
}
