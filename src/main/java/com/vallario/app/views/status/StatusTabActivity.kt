/*
 * Shows the status tab by choosing between a guest screen and a rewards screen from the stored
 * auth state and the account's membership. onTabCreated reads the auth state on the IO dispatcher
 * and commits the matching fragment. The deep-link helpers first store a reward id, a catalog id
 * or the pendingAuth flag, then call onTabCreated again so the rewards fragment receives them.
 * While the activity is resumed, an auth-state flow swaps the screen on login or logout unless
 * suppressNavigation is set by a sign-in request started here. onStart clears the stored deep-link
 * fields.
 */
package com.vallario.app.views.status

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.account.LoyaltyViewModel
import app.auth.BaseFragment
import app.auth.DeepLinkActivity
import base.commitFragment
import app.auth3.AuthRepository
import app.contentcards.ViewModelFactory
import app.guest.status.GuestStatusFragment
import app.guest.status.StatusRewardsFragment
import app.res.ResourceIds
import app.res.StringResources
import app.settings.AppConstant
import app.status.reward.StatusRewardPdpFragment
import app.ui.selectMenuItem
import com.vallario.app.App
import com.vallario.app.views.account.AccountActivity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StatusTabActivity : BaseStatusTabActivity(), GuestStatusFragment.Callbacks, StatusRewardPdpFragment.Listener {

    @Inject
    lateinit var authStateManager: AuthRepository

    @Inject
    lateinit var tracker: AppConstant

    /**
     * Set only when a deep link arrives while an access token exists. It is passed to the rewards
     * fragment as processCatalogDeeplink.
     */
    private var pendingAuth = false
    private var rewardId: String? = null
    private var catalogId: String? = null
    /**
     * True while a sign-in request started here is pending, so the flow collector in onCreate does
     * not navigate alongside the observer's own navigateAfterLogin call.
     */
    private var suppressNavigation = false

    /**
     * Built on first access through createViewModel, so the activity's ViewModelProvider store
     * keeps a single instance across configuration changes.
     */
    private val viewModel: LoyaltyViewModel by lazy { createViewModel() }

    override fun onRewardResponse() {
        requestSignIn(false)
    }

    override val screenTitle: String by lazy {
        getString(StringResources.statusTitle)
    }

    override fun onSignInRequested() {
        suppressNavigation = true
        // The emitted value is ignored because navigateAfterLogin checks membership itself.
        // Clearing the flag afterwards lets the flow collector react again.
        requestSignIn().observe(this) { loggedIn ->
            navigateAfterLogin()
            suppressNavigation = false
        }
    }

    override fun onTierCheckRequested() {
        suppressNavigation = true
        // Same sequence as onSignInRequested, except that true is passed to requestSignIn.
        requestSignIn(true).observe(this) { loginCompleted ->
            navigateAfterLogin()
            suppressNavigation = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // flowWithLifecycle collects only while the activity is RESUMED and restarts
            // collection on each resume.
            viewModel.authStateFlow()
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect { state ->
                    if (suppressNavigation) return@collect
                    // Only two transitions act: the guest screen with an id token leads to login
                    // navigation, and the rewards screen without one leads to logout navigation.
                    // Every other combination leaves the screen as it is.
                    when {
                        getCurrentFragment() is GuestStatusFragment && state.hasIdToken() -> {
                            navigateAfterLogin()
                        }

                        getCurrentFragment() is StatusRewardsFragment && !state.hasIdToken() -> {
                            navigateAfterLogout()
                        }
                    }
                }
        }
    }

    override fun onStart() {
        super.onStart()
        // Because these fields are cleared here, deep-link data survives only if it is set after
        // onStart. Each deep-link helper calls onTabCreated right after setting them.
        pendingAuth = false
        catalogId = null
        rewardId = null
    }

    override fun handleDeepLink(
        uri: Uri?,
        host: DeepLinkActivity.Destination,
        deepLinkPathSegment: List<String>,
        removePreviousFragment: Boolean,
        queryParams: Map<String, String>?
    ) {
        when (host) {
            // Both hosts share the path-based handling, and other hosts are ignored.
            DeepLinkActivity.Destination.STATUS, DeepLinkActivity.Destination.RESERVATIONS -> handleDeepLink(deepLinkPathSegment)
            else -> Unit
        }
    }

    override fun onTabCreated(savedInstanceState: Bundle?) {
        super.onTabCreated(savedInstanceState)

        lifecycleScope.launch(Dispatchers.IO) {
            val authState = authStateManager.fetchAuthState()
            // Without an access token the guest screen is shown, whatever the membership.
            if (!authState.hasAccessToken()) {
                commitFragment(this@StatusTabActivity, GuestStatusFragment.newInstance())
                return@launch
            }

            // Passes the pending deep-link fields. For example, after authorizeSessionFor("42")
            // with a token present, the fragment gets offerId 42 and processCatalogDeeplink true.
            if (viewModel.isMember()) {
                // User has access token and is a member
                commitFragment(
                    this@StatusTabActivity,
                    StatusRewardsFragment.newInstance(
                        rewardId = rewardId,
                        offerId = catalogId,
                        processCatalogDeeplink = pendingAuth,
                    )
                )
            } else {
                // User has access token but is not a member
                commitFragment(this@StatusTabActivity, GuestStatusFragment.newInstance())
            }
        }
    }

    override fun openAccount() {
        startActivityForResult(
            Intent(
                this@StatusTabActivity,
                AccountActivity::class.java,
            ), 10019
        )
    }

    override fun initTabs() {
        with(bottomNavBar) {
            selectMenuItem(ResourceIds.statusNavItem)
        }
    }

    /**
     * The factory wraps buildViewModel, so the provider constructs a new instance only when none
     * is stored.
     */
    private fun createViewModel(): LoyaltyViewModel {
        return ViewModelProvider(
            this,
            ViewModelFactory {
                buildViewModel()
            }).get(LoyaltyViewModel::class.java)
    }

    private fun buildViewModel(): LoyaltyViewModel {
        val app = App.instance
        val moduleRegistry = app.coreSettings
        return LoyaltyViewModel(
            app = app,
            accountModule = moduleRegistry.accountModule,
        )
    }

    private enum class TabType {
        WALLET, CATALOG, CATALOGOFFER, SEA, PROFILE
    }

    private fun handleDeepLink(
        deepLinkPathSegment: List<String>,
    ) {
        // Nothing happens for non-members; the whole deep link is dropped.
        val accountRepository = App.instance.coreSettings.accountModule
        lifecycleScope.launch {
            if (accountRepository.isMember()) {
                val deepLinkSize = deepLinkPathSegment.size
                if (deepLinkSize > 0) {
                    // The first segment is uppercased and matched by name, so "wallet" becomes
                    // WALLET. A segment that matches no entry makes valueOf throw
                    // IllegalArgumentException inside this coroutine. SEA and PROFILE fall through
                    // to the else branch.
                    when (
                        TabType.valueOf(
                            deepLinkPathSegment.first().uppercase()
                        )
                    ) {
                        TabType.WALLET -> {
                            // The last segment is the reward id: [wallet, abc] gives abc, while a
                            // single [wallet] gives "wallet" itself.
                            storeRewardId(deepLinkPathSegment.last())
                        }

                        TabType.CATALOG -> {
                            // For example, [catalog, SEA1, 42, x] (size 4) uses 42 when segment 1
                            // contains "SEA". [catalog, 42] uses 42. Sizes 1 and 3 call
                            // authorizeSession with no catalog id.
                            when {
                                deepLinkSize > 3 -> {
                                    if (deepLinkPathSegment[1].contains("SEA") &&
                                        deepLinkPathSegment[2].isNotEmpty()
                                    ) {
                                        authorizeSessionFor(deepLinkPathSegment[2])
                                    }
                                }

                                deepLinkSize == 2 -> {
                                    authorizeSessionFor(deepLinkPathSegment.last())
                                }

                                else -> authorizeSession()
                            }
                        }

                        TabType.CATALOGOFFER -> authorizeSessionFor(deepLinkPathSegment.last())
                        else -> Unit
                    }

                } else {
                    // An empty path only rebuilds the tab.
                    onTabCreated(null)
                }
            }
        }
    }

    private fun navigateAfterLogin() {
        // Skipped entirely when the activity is not resumed, and nothing retries it later.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            lifecycleScope.launch {
                if (viewModel.isMember()) {
                    // Only rewardId is forwarded here; the catalog id and pendingAuth are not
                    // passed.
                    commitFragment(
                        this@StatusTabActivity, StatusRewardsFragment.newInstance(
                            rewardId = rewardId,
                        ), true
                    )
                } else {
                    commitFragment(this@StatusTabActivity, GuestStatusFragment.newInstance(), true)
                }
            }
        }
    }

    private fun navigateAfterLogout() {
        lifecycleScope.launch {
            val fragment: BaseFragment? =
                if (viewModel.isMember()) {
                    // User is a member and should land on the rewards fragment
                    if (getCurrentFragment() is GuestStatusFragment) {
                        StatusRewardsFragment.newInstance(rewardId).also { frag ->
                            commitFragment(
                                this@StatusTabActivity, StatusRewardsFragment.newInstance(
                                    rewardId = rewardId,
                                ), true
                            )
                        }
                    } else {
                        null
                    }
                } else {
                    // With flags 0, the back stack is popped down to the entry named after
                    // StatusRewardsFragment, and that entry itself stays.
                    supportFragmentManager.popBackStack(
                        StatusRewardsFragment::class.java.simpleName,
                        0
                    )
                    // User is a true guest and should land on guest fragment
                    GuestStatusFragment.newInstance()
                }
            // The value is null for a member who is not on the guest screen, so nothing more is
            // committed in that case.
            fragment?.let {
                commitFragment(this@StatusTabActivity, it, true)
            }
        }
    }

    private fun authorizeSession() = lifecycleScope.launch(Dispatchers.IO) {
        val authState = authStateManager.fetchAuthState()
        if (authState.hasAccessToken()) {
            // The flag is written from the IO coroutine, and onTabCreated is then dispatched to
            // Main so it reads the updated value.
            pendingAuth = true
        }
        launch(Dispatchers.Main) { onTabCreated(null) }
    }

    private fun authorizeSessionFor(newCatalogId: String?) = lifecycleScope.launch(Dispatchers.IO) {
        val authState = authStateManager.fetchAuthState()
        // A null id leaves both fields unchanged, but the tab is still rebuilt.
        newCatalogId?.let {
            if (authState.hasAccessToken()) {
                pendingAuth = true
                catalogId = newCatalogId
            }
        }
        launch(Dispatchers.Main) { onTabCreated(null) }
    }

    private fun storeRewardId(rewardId: String?) {
        // Runs on the caller's thread, with no auth check before onTabCreated rebuilds the tab.
        this.rewardId = rewardId
        onTabCreated(null)
    }
}
