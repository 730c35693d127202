/*
 * Hosts the home tab of the shop. It shows HomeFragment, routes deep links and https app links to
 * product detail, product list, shop landing, recommendation and account screens, and shows the
 * app bar and search bar only on top-level screens. Intents and processed deep links go through
 * runWithSignInCheck, which runs a link only when the server app version from ConfigRepository is
 * not newer than a built-in version, and otherwise shows a blocking update dialog. Auth state from
 * AuthRepository decides between the home screen and a guest prompt, and between account
 * sub-screens and sign-in. Braze in-app messages are registered only from onResume to onPause.
 */
package com.vallario.app.views.shop

import app.account3.AccountRepository
import analytics.AnalyticsTracker
import analytics.PageTracker
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.auth3.AuthRepository
import category.toCategoryLongName
import com.braze.Braze
import com.braze.enums.BrazePushEventType
import com.braze.models.cards.Card
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.android.material.appbar.AppBarLayout
import com.vallario.app.App
import com.vallario.app.R
import com.vallario.app.customViews.CarouselLayout
import com.vallario.app.megaNavigation.ItemContainersView
import com.vallario.app.views.account.AccountActivity
import com.vallario.app.views.braze.BrazeMessageCenterActivity
import com.vallario.app.views.shop.productDetailPage.ProductDetailPageFragment
import com.vallario.app.views.status.StatusTabActivity
import com.vallario.core.model.Config
import com.vallario.core.model.temporal.products.ShopListProduct
import com.vallario.coreandroid.models.TealiumPageName
import app.repository.ConfigRepository
import app.databinding.ImageItemBinding2
import app.auth.DeepLinkActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import guest.GuestPromptFragment
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.matcher.StringMatcher
import app.result.Result
import app.result.ResultKt
import ui.commitFragment
import app.ui.selectMenuItem
import util.isNumeric

class HomeTabActivity : ShopBaseActivity(), HomeFragment.HomeCallbacks,
    ItemContainersView.NavContainerViewListener {

    /**
     * Left empty for this tab.
     */
    override val screenTitle: String = ""

    @Inject
    lateinit var firebaseAnalyticsHelper: AnalyticsTracker

    @Inject
    lateinit var authStateManager: AuthRepository

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var appSettings: AccountRepository

    /**
     * Set in onCreate. setAppBarVisible reads it, so it must not run before onCreate has inflated
     * the binding.
     */
    lateinit var frameSearch: ImageItemBinding2

    companion object {
        /**
         * Builds the launch intent and stores the logout flag under "arg_should_show_logout". It
         * is always written, as false when the argument is left out.
         */
        fun createIntent(context: Context, shouldLogout: Boolean = false): Intent {
            val intent = Intent(context, HomeTabActivity::class.java)
            intent.putExtra("arg_should_show_logout", shouldLogout)
            return intent
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 10018 are checked. Opening the status tab needs the
        // returned intent to carry "arg_should_go_to_status_tab" set to true, so a null intent or
        // a missing flag does nothing.
        if (requestCode == 10018) {
            if (data?.getBooleanExtra("arg_should_go_to_status_tab", false) == true) {
                openActivityOf(StatusTabActivity::class.java)
                return
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the search bar under the toolbar; HomeFragment opens the search screen from it
        frameSearch = ImageItemBinding2.inflate(layoutInflater, appBar, true)

        // The subscription only acts on opened pushes that carry content-card sync data but no
        // deeplink. The card is deserialized, and its id opens BrazeMessageCenterActivity under
        // the "cid" extra. If deserialization gives no card or no id, nothing opens.
        val braze = Braze.getInstance(this)
        braze.subscribeToPushNotificationEvents {
            val contentCardSyncData = it.notificationPayload.contentCardSyncData
            if (it.eventType == BrazePushEventType.NOTIFICATION_OPENED && contentCardSyncData != null
                && it.notificationPayload.deeplink == null
            ) {
                val card: Card? = braze.deserializeContentCard(contentCardSyncData)
                val id = card?.id
                if (id != null) {
                    val intent = Intent(this, BrazeMessageCenterActivity::class.java)
                    intent.putExtra("cid", id)
                    startActivity(intent)
                }
            }
        }

        // When isLaunchAllowed is false, the activity finishes without handling the launching
        // intent.
        if (isLaunchAllowed()) {
            handleIntent(intent)
        } else {
            finish()
        }
    }

    /**
     * A singleTop relaunch or reorder delivers a new intent here. It goes through the same
     * version-gated app-link dispatch as the first launch.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Braze in-app messages can show only while this activity is in the foreground. They are
        // unregistered again in onPause.
        BrazeInAppMessageManager.getInstance().registerInAppMessageManager(this)
        // Runs on every resume, so the update dialog can appear again each time the app returns to
        // the foreground with an outdated version.
        loadConfigIfNeeded()
    }

    override fun onPause() {
        super.onPause()
        BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(this)
    }

    override fun handleDeepLink(
        uri: Uri?,
        host: DeepLinkActivity.Destination,
        deepLinkPathSegment: List<String>,
        removePreviousFragment: Boolean,
        queryParams: Map<String, String>?
    ) {
        // isAtLeast(INITIALIZED) is false only for DESTROYED, so any activity that is not
        // destroyed handles the link. The work runs in a coroutine so the auth state can be
        // fetched first.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            lifecycleScope.launch {
                val accessToken = authStateManager.fetchAuthState()
                when (host) {
                    DeepLinkActivity.Destination.SIGNIN -> {
                        // A signed-out user starts the auth flow. A signed-in user gets the home
                        // fragment reset instead.
                        if (!accessToken.hasAccessToken()) {
                            launchAuth().observe(this@HomeTabActivity) { }
                        } else {
                            onTabCreated(null)
                        }
                    }

                    DeepLinkActivity.Destination.ACCOUNT -> {
                        val account = Intent(this@HomeTabActivity, AccountActivity::class.java)
                        val subRoute = deepLinkPathSegment.firstOrNull()?.lowercase()
                        // Account sub-screen extras are added only for a signed-in user whose
                        // first path segment, lowercased, equals the PROFILE or NPS value. Any
                        // other case opens AccountActivity with no extra.
                        if (accessToken.hasAccessToken() && deepLinkPathSegment.isNotEmpty()) {
                            when (subRoute) {
                                AccountActivity.Companion.DeepLinkScreen.PROFILE.value -> account.putExtra("arg_deep_linked_to_profile_screen", true)
                                AccountActivity.Companion.DeepLinkScreen.NPS.value -> account.putExtra("arg_deep_linked_to_nps_screen", true)
                            }
                        }
                        startActivity(account)
                    }

                    DeepLinkActivity.Destination.SHOP -> {
                        // A shop link with no path segments is ignored. This also keeps the later
                        // last() and first() calls from seeing an empty list.
                        if (deepLinkPathSegment.isNotEmpty()) {
                            val firstItem = deepLinkPathSegment.first()
                            // "PRODUCT".lowercase() is "product". Segments are compared as given,
                            // so a first segment of "Product" does not match and falls through to
                            // handleShopPath.
                            val isProduct = firstItem == "PRODUCT".lowercase()
                            val isRfk = firstItem == "RFK".lowercase()
                            val isRecs = firstItem == "RFKRECS".lowercase()
                            if (isProduct || isRfk || isRecs) {
                                routeShopDeepLink(deepLinkPathSegment, removePreviousFragment, queryParams)
                            } else {
                                handleShopPath(deepLinkPathSegment)
                            }
                        }
                    }

                    // The status destination always opens the sign-in screen, whatever the token
                    // state.
                    DeepLinkActivity.Destination.STATUS -> openSignInScreen()

                    DeepLinkActivity.Destination.NIKEMEMBERACCESS -> {
                        if (!accessToken.hasAccessToken()) {
                            openSignInScreen()
                        } else {
                            val intent = Intent(this@HomeTabActivity, AccountActivity::class.java)
                            intent.putExtra("arg_deep_linked_to_ncm_screen", true)
                            startActivity(intent)
                        }
                    }

                    DeepLinkActivity.Destination.WEB_LINK -> uri?.let { dispatchAppLink(it) }

                    else -> {}
                }
            }
        }
    }

    override fun onTabCreated(savedInstanceState: Bundle?) {
        supportActionBar?.show()
        if (savedInstanceState == null) {
            try {
                supportFragmentManager.commitFragment(
                    HomeFragment.newInstance(),
                    removePreviousFragment = true,
                    enterAnimRes = 0,
                    exitAnimRes = 0,
                )
            } catch (e: IllegalStateException) {
                // Ignored
            }
        }
    }

    /**
     * Takes the cached config when its appVersion is non-empty. Otherwise it fetches a fresh
     * config on the IO dispatcher and unwraps it with dataOrNull, so a failed fetch gives null.
     * That null then reaches showUpdateDialog as a forced update.
     */
    private fun loadConfigIfNeeded() = lifecycleScope.launch {
        val latestConfig: Config?
        val latestServerAppVersion = configRepository.config.appVersion
        if (latestServerAppVersion.isNotEmpty()) {
            latestConfig = configRepository.config
        } else {
            latestConfig = withContext(Dispatchers.IO) {
                ResultKt.dataOrNull(configRepository.fetchConfig() as Result<*>) as Config?
            }
        }
        showUpdateDialog(latestConfig)
    }

    private fun showUpdateDialog(latestConfig: Config? = null) {
        // Both a missing config and an outdated version show the same dialog. Because it is not
        // cancelable and its only button calls exitApp, the user cannot continue past it.
        if (latestConfig == null || isAppVersionOutdated(latestConfig.appVersion)) {
            val builder = MaterialAlertDialogBuilder(this)
            builder.setTitle(R.string.update_message_title)
            builder.setMessage(R.string.update_message_subtitle)
            builder.setCancelable(false)

            builder.setPositiveButton(R.string.update_confirm_button) { dialog, _ ->
                dialog.dismiss()
                exitApp()
            }
            builder.create()
            builder.show()
        }
    }

    /**
     * The intent's data URI is dispatched only after the version check in runWithSignInCheck
     * passes. "/store/product" paths go to productAppLinkHandler and "/store/browse" paths go to
     * browsedProductAppLinkHandler.
     */
    private fun handleIntent(intent: Intent) {
        runWithSignInCheck {
            dispatchAppLink(
                intent.data,
                StringMatcher.PrefixMatcher("/store/product") to ::productAppLinkHandler,
                StringMatcher.PrefixMatcher("/store/browse") to ::browsedProductAppLinkHandler
            )
        }
    }

    override fun refreshAuthState(forLogout: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            val state = authStateManager.fetchAuthState()
            // After the state is saved, no fragment is committed. The base refresh and the app bar
            // setup still run below.
            if (!supportFragmentManager.isStateSaved) {
                // The non-short-circuit `and` evaluates all three operands, so shouldDisplayIntro
                // is always called. The guest prompt shows only for a signed-out user, outside a
                // logout, when the intro should display. It covers android.R.id.content, hides the
                // action bar and returns before the base refresh and the app bar setup.
                if (!state.hasAccessToken() and !forLogout and App.instance.coreSettings.shouldDisplayIntro()) {
                    supportFragmentManager.commitFragment(
                        GuestPromptFragment.newInstance(),
                        removePreviousFragment = false,
                        containerId = android.R.id.content,
                    )
                    supportActionBar?.hide()
                    return@launch
                }
                onTabCreated(null)
            }
            super.refreshAuthState(forLogout)
            expandAppBarAndListen()
        }
    }

    /**
     * Only https URIs are considered, and the scheme is compared in lowercase. Every handler whose
     * matcher accepts the path runs, so a URI matching two matchers would trigger both handlers. A
     * null URI, a non-https URI or no match does nothing.
     */
    private fun dispatchAppLink(uri: Uri?, vararg handlers: Pair<StringMatcher, (Uri) -> Unit>, ) {
        val scheme = uri?.scheme?.lowercase()
        if (uri != null && scheme == "https") {
            for ((matcher, handler) in handlers) {
                if (matcher.matches(uri.path)) {
                    handler(uri)
                }
            }
        }
    }

    private fun browsedProductAppLinkHandler(uri: Uri) {
        // Without a productId query parameter the link is dropped, campaign tracking included.
        // Missing colorId or styleId become empty strings.
        val productId = uri.getQueryParameter("productId") ?: return
        val colorId = uri.getQueryParameter("colorId") ?: ""
        val styleCode = uri.getQueryParameter("styleId") ?: ""
        trackCampaignParams(uri)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            // Posting to the decor view defers the commit to a later pass of the main thread
            // queue. allowStateLoss lets it go through even if the state has been saved by then.
            window.decorView.rootView.post {
                supportFragmentManager.commitFragment(
                    fragment = ProductDetailPageFragment.newInstance(
                        ShopListProduct.fromIds(
                            productId = productId,
                            colorId = colorId,
                            styleId = styleCode
                        )
                    ),
                    allowStateLoss = true,
                )
            }
        }
    }

    private fun expandAppBarAndListen() {
        val params = appBar.layoutParams as AppBarLayout.LayoutParams
        setAppBarVisible(params, isVisible = true)
        // On every back stack change, the app bar and search bar stay visible only when exactly
        // one entry is on the stack. With 2 entries, for example a product page opened over a
        // list, they are hidden and the bar stops scrolling.
        supportFragmentManager.addOnBackStackChangedListener {
            setAppBarVisible(
                params,
                supportFragmentManager.backStackEntryCount == 1 // show only for top-level fragments
            )
        }
    }

    private fun setAppBarVisible(params: AppBarLayout.LayoutParams, isVisible: Boolean) {
        if (isVisible) {
            // Collapse when scrolling
            params.scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            frameSearch.root.visibility = View.VISIBLE
        } else {
            // No scrolling behavior
            params.scrollFlags = 0
            frameSearch.root.visibility = View.GONE
        }
    }

    private fun openSignInScreen() {
        val intent = Intent(this, AccountActivity::class.java)
        intent.putExtra("arg_deep_linked_to_signin_screen", true)
        startActivity(intent)
    }

    override fun onSessionRefresh() {
        // Syncs favorites, then refreshes auth with forLogout set to true. That skips the guest
        // prompt branch in refreshAuthState.
        App.instance.coreSettings.syncFavorites(false)
        refreshAuthState(true)
    }

    override fun onScrolledDown(scrollY: Int) {
        // The floating button is hidden on downward scroll only in store mode, and outside store
        // mode it is left untouched.
        if (App.instance.coreSettings.storeModeModule.isInStoreMode) {
            fab.hide()
        }
    }

    override fun onScrolledUp(scrollY: Int) {
        // The button comes back only near the top. A scrollY of 120 shows it, while 200 leaves it
        // hidden until the user scrolls further up.
        if (App.instance.coreSettings.storeModeModule.isInStoreMode && scrollY <= 150) {
            fab.show()
        }
    }

    override fun onProductClicked(
        shopListProduct: ShopListProduct,
        dynamicCarouselConfig: CarouselLayout.DynamicCarouselConfig
    ) {
        val reflektion =
            App.instance.coreSettings.reflektionModule
        val fragment = ProductDetailPageFragment.newInstance(shopListProduct)
        // The product page is committed first, then the click is reported to the reflektion module
        // with the product's skuId and the carousel's position.
        supportFragmentManager.commitFragment(
            fragment = fragment,
            enterAnimRes = R.anim.slide_in_right,
            exitAnimRes = R.anim.slide_out_left,
            allowStateLoss = true,
        )
        reflektion.trackRecommendationClicked(
            recommendationsType = dynamicCarouselConfig.recommendationsType,
            pid = shopListProduct.skuId,
            positionIndex = dynamicCarouselConfig.position
        )
    }

    private fun isAppVersionOutdated(serverVersionNumberString: String): Boolean {
        // The local version comes from splitting "3.8.6 " on spaces into "3.8.6" and "". Only the
        // first part is used, which parseVersionNumber turns into 386.
        val serverVersionSplit = "3.8.6 ".split(" ")
        val oldVersionNumberString = serverVersionSplit.getOrNull(0)
        if (oldVersionNumberString != null) {
            val oldVersionNumberInt = oldVersionNumberString.parseVersionNumber()
            if (oldVersionNumberInt != null) {
                val serverVersionNumberInt =
                    serverVersionNumberString.parseVersionNumber()
                // A server version that does not parse counts as outdated. A parsed one is
                // outdated only when it is larger: "3.9.0" gives 390 > 386, so the result is true,
                // while "3.8.6" gives 386, so the result is false.
                return if (serverVersionNumberInt != null) {
                    oldVersionNumberInt < serverVersionNumberInt
                } else true
            }
        }
        return false
    }

    private fun String.parseVersionNumber(): Int? {
        // Removes every dot and reads the remaining digits as one integer, so "3.8.6" becomes 386.
        // A string with other characters, or an empty one, gives null.
        return replace(".", "").toIntOrNull()
    }

    override fun onDeeplink(deeplink: Uri) {
        processDeepLink(deeplink)
    }

    /**
     * Deep links from the base class run only after the same version check used for launch
     * intents.
     */
    override fun processDeepLink(deepLink: Uri?, popBackStack: Boolean) {
        runWithSignInCheck {
            super.processDeepLink(deepLink, popBackStack)
        }
    }

    override fun initTabs() {
        bottomNavBar.selectMenuItem(R.id.nav_home)
    }

    private fun openShopPathFragment(segments: List<String>) {
        // Needs at least 3 segments. The category path is built from segment 4 onward, so ["shop",
        // "a", "b", "c", "d"] gives "/c/d" and exactly 3 segments give "/". The full segment list
        // is also tracked as a shop page view.
        if (segments.size > 2) {
            val category = "/" + segments.drop(3).joinToString("/")
            PageTracker.trackPage(TealiumPageName.SHOP.value, segments)
            supportFragmentManager.commitFragment(
                fragment = ProductListPageFragment.newInstance(null, category),
                enterAnimRes = R.anim.slide_in_right,
                exitAnimRes = R.anim.slide_out_left,
            )
        }
    }

    private fun handleShopPath(segments: List<String>) {
        // Links with 1 or 2 segments open the shop landing screen keyed by their last segment, so
        // ["shop", "sale"] opens "sale". Callers make sure the list is not empty, because last()
        // throws on an empty list.
        if (segments.size > 2) {
            openShopPathFragment(segments)
        } else {
            val shopLandingDeepLink = segments.last()
            openShopLanding(shopLandingDeepLink)
        }
    }

    private fun openShopLanding(shopLandingDeepLink: String) {
        supportFragmentManager.commitFragment(
            fragment = ShopLandingFragment.newInstance(shopLandingDeepLink),
            enterAnimRes = R.anim.slide_in_right,
            exitAnimRes = R.anim.slide_out_left,
        )
    }

    private fun openProductDetailFragment(segments: List<String>, removePreviousFragment: Boolean) {
        // Needs segments of the form [product, productId, colorId, styleId], and shorter paths are
        // ignored. Any segments after the fourth are not read.
        if (segments.size < 4) return
        val fragment = ProductDetailPageFragment.newInstance(
            ShopListProduct.fromIds(
                productId = segments[1],
                colorId = segments[2],
                styleId = segments[3]
            )
        )
        supportFragmentManager.commitFragment(
            fragment = fragment,
            removePreviousFragment = removePreviousFragment,
            allowStateLoss = true,
        )
    }

    private fun routeShopDeepLink(
        segments: List<String>,
        removePreviousFragment: Boolean,
        query: Map<String, String>?,
    ) {
        // handleDeepLink only calls this for "product", "rfk" or "rfkrecs" first segments. The
        // final handleShopPath call covers any other caller.
        if (segments.isEmpty()) return
        if (segments.first() == "PRODUCT".lowercase()) {
            openProductDetailFragment(segments, removePreviousFragment)
            return
        }
        if (segments.first() == "RFK".lowercase()) {
            openRfkFragment(segments, query)
            return
        }
        if (segments.first() == "RFKRECS".lowercase()) {
            openRecommendationsFragment(segments)
            return
        }
        handleShopPath(segments)
    }

    private fun openRecommendationsFragment(segments: List<String>) {
        // Needs at least 4 segments: type, marketing id and count at indices 1 to 3. The type
        // segment is URL-decoded, and a count that is not numeric falls back to 12 products.
        if (segments.size <= 3) return
        val type = android.net.Uri.decode(segments[1])
        val reflektionRecsMarketingId = segments[2]
        val count = segments[3]
        supportFragmentManager.commitFragment(
            fragment = RecommendationProductListFragment.newInstance(
                type,
                reflektionRecsMarketingId,
                if (count.isNumeric()) count.toInt() else 12
            ),
        )
    }

    private fun openRfkFragment(segments: List<String>, query: Map<String, String>?) {
        // Needs at least 4 segments: category id, marketing id and origin category id at indices 1
        // to 3. The optional "filters" query value is passed through as is. The display name comes
        // from the category id, and the fragment is tagged with the class's simple name.
        if (segments.size <= 3) return
        val categoryID = segments[1]
        val marketingId = segments[2]
        val originCategoryID = segments[3]
        val filters = query?.get("filters")
        supportFragmentManager.commitFragment(
            fragment = ProductListPageFragment.newInstance(
                categoryId = categoryID,
                categoryName = categoryID.toCategoryLongName(),
                marketingId = marketingId,
                originCategoryId = originCategoryID,
                filters = filters
            ),
            removePreviousFragment = false,
            enterAnimRes = R.anim.slide_in_right,
            exitAnimRes = R.anim.slide_out_left,
            popEnterAnimRes = 0,
            popExitAnimRes = 0,
            tag = ProductListPageFragment::class.simpleName,
        )
    }

    private fun productAppLinkHandler(uri: Uri) {
        // The product id is the last path segment, so ".../store/product/123" gives "123". Unlike
        // the browse handler, this commit does not allow state loss and does not check the
        // lifecycle.
        val productId = uri.lastPathSegment ?: return
        val colorId = uri.getQueryParameter("colorId") ?: ""
        val styleCode = uri.getQueryParameter("styleId") ?: ""
        trackCampaignParams(uri)
        window.decorView.rootView.post {
            supportFragmentManager.commitFragment(
                fragment = ProductDetailPageFragment.newInstance(
                    ShopListProduct.fromIds(
                        productId = productId,
                        colorId = colorId,
                        styleId = styleCode
                    )
                ),
            )
        }
    }

    private fun trackCampaignParams(uri: Uri) {
        val utmId = uri.getQueryParameter("utm_id") ?: null
        // Campaign tracking needs utm_source, utm_medium and utm_campaign. If any one is missing
        // nothing is sent, while the other parameters are optional and pass through as null.
        val utmSource = uri.getQueryParameter("utm_source") ?: return
        val utmMedium = uri.getQueryParameter("utm_medium") ?: return
        val utmCampaign = uri.getQueryParameter("utm_campaign") ?: return
        val utmTerm = uri.getQueryParameter("utm_term") ?: null
        val utmContent = uri.getQueryParameter("utm_content") ?: null
        val aclid = uri.getQueryParameter("aclid") ?: null
        val cp1 = uri.getQueryParameter("cp1") ?: null
        val gclid = uri.getQueryParameter("gclid") ?: null
        val gbraid = uri.getQueryParameter("gbraid") ?: null
        firebaseAnalyticsHelper.trackCampaign(
            utmId, utmSource, utmMedium,
            utmCampaign, utmTerm, utmContent,
            aclid, cp1, gclid, gbraid
        )
    }

    /**
     * Despite its name, the gate is a version check, not a sign-in check. It uses the cached
     * appVersion, or fetches the config when that value is empty. The block runs only when a
     * version was obtained and is not newer than the built-in one. In every other case, including
     * a failed fetch, the blocking update dialog is shown instead. The returned Job can be used to
     * cancel the pending check.
     */
    private fun runWithSignInCheck(block: () -> Unit): Job {
        return lifecycleScope.launch {
            val latestServerAppVersion = configRepository.config.appVersion.ifEmpty {
                (ResultKt.dataOrNull(configRepository.fetchConfig() as Result<*>) as Config?)?.appVersion
            }
            if (latestServerAppVersion != null && !isAppVersionOutdated(
                    latestServerAppVersion
                )
            ) {
                block()
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                val builder = MaterialAlertDialogBuilder(this@HomeTabActivity)
                builder.setTitle(R.string.update_message_title)
                builder.setMessage(R.string.update_message_subtitle)

                builder.setCancelable(false)
                builder.setPositiveButton(R.string.update_confirm_button) { dialog, _ ->
                    dialog.dismiss()
                    exitApp()
                }
                builder.create()
                builder.show()
            } else {
                showUpdateDialog()
            }
        }
    }
}
