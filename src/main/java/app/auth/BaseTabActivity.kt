package app.auth

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.monitor.GimbalManagerMonitor
import app.network2.ApiResult
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationBarView
import com.vallario.app.App
import com.vallario.app.R
import com.vallario.app.views.account.AccountActivity
import com.vallario.app.views.basket.BasketFragment
import com.vallario.app.views.basket.BasketTabActivity
import com.vallario.app.views.checkout.CheckoutActivity
import com.google.android.play.core.review.ReviewManagerFactory
import android.os.Handler
import android.os.Looper
import com.vallario.app.views.favorites.FavoritesTabActivity
import com.vallario.app.views.releases.ReleasesTabActivity
import com.vallario.app.views.shop.HomeTabActivity
import com.vallario.app.views.shop.ProductListPageFragment
import com.vallario.app.views.shop.productDetailPage.ProductDetailPageFragment
import com.vallario.core.model.temporal.products.ShopListProduct
import com.vallario.app.views.status.StatusTabActivity
import com.vallario.coreandroid.models.StoreModeState
import com.vallario.app.views.storeMode.StoreModeActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.commitFragment

/**
 * The host of the five tab activities. Each tab is its own activity, started without animation from
 * the bottom navigation; picking the tab already shown pops it back to its root screen. The basket
 * item shows the cart's item count as a badge.
 */
abstract class BaseTabActivity : DeepLinkActivity(), NavigationBarView.OnItemSelectedListener,
    NavigationBarView.OnItemReselectedListener, BasketFragment.BasketCallbacks {

    /** Set by [ListenerBinder]. */
    @Inject
    lateinit var gimbalManagerMonitor: GimbalManagerMonitor

    lateinit var toolbar: MaterialToolbar
    lateinit var appBar: LinearLayout
    lateinit var fab: FloatingActionButton
    lateinit var bottomNavBar: BottomNavigationView

    /** The title shown while the tab is at its root. */
    protected abstract val screenTitle: String

    /** Marks this tab's item in the bottom navigation. */
    protected abstract fun initTabs()

    /** A link that arrived while the tab was being created; it runs once the root screen is up. */
    private var pendingLink: (() -> Unit)? = null
    private var tabReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tab_base)
        toolbar = ActivityCompat.requireViewById(this, R.id.toolbar)
        appBar = ActivityCompat.requireViewById(this, R.id.app_bar)
        fab = ActivityCompat.requireViewById(this, R.id.fab)
        bottomNavBar = ActivityCompat.requireViewById(this, R.id.bottom_navigation)
        setSupportActionBar(toolbar)
        title = screenTitle
        initTabs()
        bottomNavBar.setOnItemSelectedListener(this)
        bottomNavBar.setOnItemReselectedListener(this)
        // the sign-in sheets' buttons: action 0 signs in, 1 creates an account
        supportFragmentManager.setFragmentResultListener("authenticate_request", this) { _, result ->
            requestSignIn(createAccount = result.getInt("action") == 1)
        }
        if (savedInstanceState == null) {
            refreshAuthState(false)
        }
        tabReady = true
        pendingLink?.invoke()
        pendingLink = null
        App.instance.coreSettings.storeModeModule.getStoreModeLiveData().observe(this) { onStoreModeState(it) }
        lifecycleScope.launch {
            App.instance.coreSettings.cartModule.cartStateFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { updateCartBadge(it.itemCount) }
        }
        // A sign-in or sign-out, here or on another screen, refreshes the tab once it is started.
        lifecycleScope.launch {
            var signedIn = authManager.fetchAuthState().hasAccessToken()
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                authManager.getAuthStateFlow().collect { state ->
                    if (state != null && state.hasAccessToken() != signedIn) {
                        signedIn = state.hasAccessToken()
                        onSessionRefresh()
                    }
                }
            }
        }
    }

    /**
     * Shows the tab's root screen; subclasses add their root fragment after calling super.
     */
    open fun onTabCreated(savedInstanceState: Bundle?) {
        supportActionBar?.show()
        title = screenTitle
    }

    override fun onStart() {
        super.onStart()
        // The tab activities stay in the task, so coming back to one re-marks its item.
        initTabs()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        hideKeyboard()
        val target = tabActivityOf(item.itemId) ?: return false
        openActivityOf(target)
        // The item is marked by the tab that opens, so this one keeps its own selection.
        return false
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        popToRoot()
    }

    /**
     * Opens the given tab without animation, bringing an existing one to the front; the current
     * tab itself returns to its root instead.
     */
    fun openActivityOf(activityClass: Class<*>) {
        if (javaClass.simpleName == activityClass.simpleName) {
            popToRoot()
            return
        }
        val intent = Intent(this, activityClass)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
        overridePendingTransition(0, 0)
    }

    /**
     * Pops every screen pushed on the tab; a tab whose root screen was itself on the back stack
     * shows it again.
     */
    fun popToRoot() {
        if (!supportFragmentManager.isStateSaved && supportFragmentManager.backStackEntryCount > 0) {
            val first = supportFragmentManager.getBackStackEntryAt(0)
            supportFragmentManager.popBackStackImmediate(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            if (getCurrentFragment() == null) onTabCreated(null)
        }
        title = screenTitle
    }

    private fun tabActivityOf(itemId: Int): Class<*>? = when (itemId) {
        R.id.nav_home -> HomeTabActivity::class.java
        R.id.releases_nav -> ReleasesTabActivity::class.java
        R.id.basket_tab -> BasketTabActivity::class.java
        R.id.favorites_menu_item -> FavoritesTabActivity::class.java
        R.id.status_nav_item -> StatusTabActivity::class.java
        else -> null
    }

    /**
     * In a store (a Gimbal visit switched store mode on) the store-mode fab shows, and its tap opens StoreModeActivity
     * with the store's config as extra_store_config; the visit's end hides it.
     */
    private fun onStoreModeState(state: StoreModeState) {
        val config = state.config
        if (state is StoreModeState.StoreExit || config == null) {
            fab.hide()
            return
        }
        fab.setOnClickListener {
            startActivity(Intent(this, StoreModeActivity::class.java).putExtra("extra_store_config", config))
        }
        fab.show()
    }

    /** Shows the count on the basket item; no badge for an empty cart. */
    private fun updateCartBadge(count: Int) {
        if (count > 0) {
            bottomNavBar.getOrCreateBadge(R.id.basket_tab).number = count
        } else {
            bottomNavBar.removeBadge(R.id.basket_tab)
        }
    }

    /** The fragment shown in the tab's container. */
    fun getCurrentFragment(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.content_frame)
            ?: supportFragmentManager.findFragmentById(R.id.main)

    /**
     * A link routed to this tab: with [switchTab] the tab first returns to its root, then the tab
     * handles it in [handleDeepLink].
     */
    override fun processDeepLink(
        uri: Uri?,
        host: Destination,
        deepLinkPathSegment: List<*>,
        switchTab: Boolean,
        queryParams: Map<*, *>?
    ) {
        if (!tabReady) {
            // DeepLinkActivity routes the starting link from its onCreate, before the views and
            // the root screen exist.
            pendingLink = { processDeepLink(uri, host, deepLinkPathSegment, switchTab, queryParams) }
            return
        }
        if (switchTab) popToRoot()
        @Suppress("UNCHECKED_CAST")
        handleDeepLink(
            uri,
            host,
            deepLinkPathSegment as List<String>,
            switchTab,
            queryParams as Map<String, String>?
        )
    }

    /** Routes [deepLink] as if it had started this activity. */
    open fun processDeepLink(deepLink: Uri?, popBackStack: Boolean = false) {
        handleDeepLink(deepLink, popBackStack)
    }

    /** Handles a link meant for this tab; nothing by default. */
    open fun handleDeepLink(
        uri: Uri?,
        host: Destination,
        deepLinkPathSegment: List<String>,
        removePreviousFragment: Boolean,
        queryParams: Map<String, String>?
    ) {
    }

    /**
     * Runs when the tab is created and after sign-in or sign-out: the menu and the current screen
     * follow the new state. While the tab is being created it shows the root screen; a tab that
     * overrides this shows its own.
     */
    open fun refreshAuthState(forLogout: Boolean) {
        invalidateOptionsMenu()
        if (!tabReady) onTabCreated(null)
    }

    /** The toolbar's account action, on every tab. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.tab_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_account) {
            openAccount()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The search screen's answer (request 10003): a picked product opens its page, a search text the list of
     * its results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10006 && resultCode == RESULT_OK) onCheckoutResult(data)
        if (requestCode != 10003 || resultCode != RESULT_OK || data == null) return
        val fragment = if (data.getBooleanExtra("arg_search_is_product", false)) {
            ProductDetailPageFragment.newInstance(data.getParcelableExtra<ShopListProduct>("arg_shop_product") ?: return)
        } else {
            val text = data.getStringExtra("arg_search_criteria") ?: return
            ProductListPageFragment.newInstance(
                text, null, getString(R.string.shop_in).format(text), data.getStringExtra("arg_search_criteria_autocomplete")
            )
        }
        supportFragmentManager.commitFragment(fragment, allowStateLoss = true)
    }

    /** The basket's checkout (request 10006). */
    override fun onCheckoutRequested() {
        startActivityForResult(Intent(this, CheckoutActivity::class.java), 10006)
    }

    /** The basket's way back to the products: the Home tab. */
    override fun onBrowseProducts() {
        openActivityOf(HomeTabActivity::class.java)
    }

    /**
     * Checkout's answer: too many order attempts shows an alert (half a second later, once the tab is back),
     * an expired session nothing more, a placed order asks for the Play in-app review.
     */
    private fun onCheckoutResult(data: Intent?) {
        when {
            data?.getBooleanExtra("arg_max_attempts_threshold_reached", false) == true ->
                Handler(Looper.getMainLooper()).postDelayed({
                    showMessageDialog(
                        getString(R.string.error_max_attempts_threshold_reached_title),
                        getString(R.string.error_max_attempts_threshold_reached_body)
                    )
                }, 500)
            data?.getBooleanExtra("arg_order_completed", false) == true -> {
                val reviewManager = ReviewManagerFactory.create(this)
                reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                    if (task.isSuccessful) reviewManager.launchReviewFlow(this, task.result)
                }
            }
        }
    }

    /** Opens the account screen; its result can send the user to another tab. */
    open fun openAccount() {
        startActivityForResult(Intent(this, AccountActivity::class.java), 10018)
    }

    /** Runs after the session was refreshed; nothing by default. */
    open fun onSessionRefresh() {
    }

    /** Starts sign-in. */
    fun launchAuth(): LiveData<ApiResult<*>> = startAuthorizationLogin()

    /** Starts sign-in, on the create-account page when [createAccount]. */
    fun requestSignIn(createAccount: Boolean = false): LiveData<ApiResult<*>> =
        startAuthorizationLogin(shouldDisplayAuth = createAccount)

    /**
     * False when this tab was brought back from the recent-apps list after its process ended
     * (nothing of the app has started in this process): the app then starts over from its
     * launcher screen.
     */
    fun isLaunchAllowed(): Boolean {
        val fromHistory = intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0
        return !(fromHistory && isTaskRoot && intent.data == null && intent.extras == null)
    }

    /** Closes every activity of the task. */
    fun exitApp() {
        finishAffinity()
    }

    fun setNavigationIcon(icon: Drawable?, displayHomeAsUp: Boolean = false) {
        toolbar.navigationIcon = icon
        supportActionBar?.setDisplayHomeAsUpEnabled(displayHomeAsUp)
    }

    fun setNavigationIcon(@ColorInt color: Int) {
        toolbar.navigationIcon?.setTint(color)
    }

    /**
     * Sets the toolbar's navigation icon and title colour (0 keeps them), and whether the title
     * is shown.
     */
    fun configureToolbar(
        navigationIcon: Int = 0,
        titleColor: Int = 0,
        showLogo: Boolean = false,
        navigationIconRes: Int = navigationIcon,
        menuIconRes: Int = 0,
        showSearch: Boolean = false
    ) {
        if (navigationIconRes != 0) toolbar.setNavigationIcon(navigationIconRes) else toolbar.navigationIcon = null
        if (titleColor != 0) toolbar.setTitleTextColor(titleColor)
        if (menuIconRes != 0) toolbar.overflowIcon = getDrawable(menuIconRes)
        supportActionBar?.setDisplayShowTitleEnabled(!showLogo)
    }

    fun setupToolbar(
        backgroundColor: Int = 0,
        titleColor: Int = 0,
        transparent: Boolean = false,
        contentDescription: Int = 0,
        iconRes: Int = 0,
        isBackButtonVisible: Boolean = false
    ) {
        if (transparent) {
            appBar.setBackgroundColor(android.graphics.Color.TRANSPARENT)
            toolbar.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        } else if (backgroundColor != 0) {
            toolbar.setBackgroundColor(backgroundColor)
        }
        if (titleColor != 0) toolbar.setTitleTextColor(titleColor)
        if (iconRes != 0) toolbar.setNavigationIcon(iconRes)
        if (contentDescription != 0) toolbar.setNavigationContentDescription(contentDescription)
        supportActionBar?.setDisplayHomeAsUpEnabled(isBackButtonVisible)
    }

    fun setStatusBarColor(@ColorInt color: Int, lightStatusBar: Boolean) {
        window.statusBarColor = color
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = lightStatusBar
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
