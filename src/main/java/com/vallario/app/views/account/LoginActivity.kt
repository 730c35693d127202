/*
 * Runs sign-in and the steps after it. A login result leads to one of four outcomes: a loyalty
 * program join screen, a shopping-preferences screen shown once, a location opt-in screen, or
 * finishing with a result that records whether the flow came from the intro screen.
 * handleLoginResult, handleFragmentBack and onBackPressed choose among these outcomes. Each one
 * looks at the fragment in the container and at flags in App.instance.coreSettings. The
 * AuthViewModel is built by a factory from modules in those settings, and the toolbar is set up
 * through a shared delegate.
 */
package com.vallario.app.views.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.auth.BaseActivity2
import app.auth.WebFragment
import app.auth3.AuthRepository
import com.braze.Braze
import com.vallario.app.App
import com.vallario.app.views.profile.LocationServicesOptInFragment
import app.contentcards.ViewModelFactory as ViewModelFactory2
import databinding.LoginAppBarBinding
import kotlinx.coroutines.launch
import app.account.AuthViewModel
import app.guest.status.ProgramJoinFragment
import app.di.ProfilePreferencesFragment
import app.res.AttrIds
import res.MenuIds
import app.res.ResourceIds
import app.res.StringResources
import app.settings.AppConstant
import toolbar.ToolbarHost
import toolbar.ToolbarHostDelegate

class LoginActivity : LoginBaseActivity(), LocationServicesOptInFragment.LocationServicesOptInListener,
    ProgramJoinFragment.LoadingListener, ToolbarHost<LoginAppBarBinding> {

    companion object {
        /**
         * callUponLogin makes onCreate log out before continuing the flow. callUponCreate is read
         * into a field in onCreate.
         */
        fun createIntent(context: Context, callUponLogin: Boolean, callUponCreate: Boolean): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("arg_call_upon_login", callUponLogin)
            intent.putExtra("arg_call_upon_create", callUponCreate)
            return intent
        }

        /**
         * The lambda runs when the viewModels delegate first needs an instance, so the settings
         * modules are read at that point. The activity supplies only its application context,
         * which is used for the Braze instance.
         */
        private fun createViewModelFactory(activity: LoginActivity): ViewModelProvider.Factory = ViewModelFactory2 {
            val settings = App.instance.coreSettings
            AuthViewModel(
                context = App.instance,
                accountModule = settings.accountModule,
                cartModule = settings.cartModule,
                sessionManager = settings.riskifiedModule,
                braze = Braze.getInstance(activity.applicationContext)
            )
        }
    }

    /**
     * Built lazily through the factory above and kept across configuration changes by the
     * ViewModel store.
     */
    private val viewModel: AuthViewModel by viewModels { createViewModelFactory(this) }

    private val toolbarDelegate = ToolbarHostDelegate<LoginAppBarBinding>()

    override fun setToolbarTitle(title: CharSequence?) {
        toolbarDelegate.setToolbarTitle(title)
    }

    val viewBinding: LoginAppBarBinding
        get() = toolbarDelegate.viewBinding

    /**
     * The with block makes the delegate the innermost receiver, so the call goes to the delegate's
     * setupToolbar rather than back into this override.
     */
    override fun BaseActivity2.setupToolbar(
        viewBinding: LoginAppBarBinding,
        toolbar: Toolbar,
        toolbarTitle: TextView?,
        toolbarLogo: View?,
        navigationOnClickListener: View.OnClickListener
    ): LoginAppBarBinding = with(toolbarDelegate) {
        this@setupToolbar.setupToolbar(
            viewBinding,
            toolbar,
            toolbarTitle,
            toolbarLogo,
            navigationOnClickListener
        )
    }

    /**
     * Read from the intent in onCreate and put into each result intent, so the caller can tell the
     * flow started from the intro screen.
     */
    private var calledFromIntro = false
    /**
     * When this is set and back is pressed on a WebFragment, onBackPressed restores the default
     * title and clears the flag.
     */
    private var titleChangePending = false
    private var callUponCreate: Boolean = false

    /**
     * A lateinit property, so onBackPressed and handleLoginResult throw
     * UninitializedPropertyAccessException if it has not been assigned.
     */
    lateinit var authStateManager: AuthRepository

    /**
     * Must be assigned before showErrorDialog reads the learn-more URL from it.
     */
    lateinit var appConstant: AppConstant

    /**
     * Ignores the flag and continues the post-login flow with false, so the join screen is not
     * added again.
     */
    override fun setLoading(showStatusLoyaltyProgramJoin: Boolean) {
        handleLoginResult(false)
    }

    protected override fun onSkipSelected() {
        // Stops the intro from showing on later launches, then finishes.
        App.instance.coreSettings.setShouldDisplayIntro(false)
        finishWithResult()
    }

    protected override fun onLoginFinished() {
        finishWithResult()
    }

    /**
     * Always reports RESULT_OK with the intro flag. The overridden finish then plays the exit
     * transition.
     */
    protected override fun finishWithResult() {
        val result = Intent()
        result.putExtra("arg_process_called_from_intro_screen", calledFromIntro)
        setResult(RESULT_OK, result)
        finish()
    }

    override fun onLearnMore() = showErrorDialog()

    override fun onSkip() {
        finishWithResult()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(AttrIds.holdAnim, AttrIds.exitAnim);
    }

    /**
     * A returned activity may have changed the account, so the account is observed again first.
     * Only request code 10010 goes on to continue the post-login flow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        App.instance.coreSettings.accountModule.observeAccount(lifecycleScope, null)
        when (requestCode) {
            10010 -> handleLoginResult(false)
        }
    }

    /**
     * Sets the result first from the stored auth state: RESULT_OK if it has an access token,
     * otherwise RESULT_CANCELED. This result stands when super.onBackPressed finishes the
     * activity, but a later finishWithResult replaces it with RESULT_OK.
     */
    override fun onBackPressed() {
        val authState = authStateManager.getAuthState()
        val result = Intent()
        result.putExtra("arg_process_called_from_intro_screen", calledFromIntro)
        setResult(if (authState.hasAccessToken()) RESULT_OK else RESULT_CANCELED, result)
        val currentFragment = supportFragmentManager.findFragmentById(ResourceIds.container)
        if (currentFragment != null) {
            // On the join screen, back moves the flow forward. It shows preferences first if they
            // have not been shown. Otherwise it finishes if location is settled, and otherwise it
            // calls finishOrShowProfile and then continues to the default back handling below.
            if (currentFragment is ProgramJoinFragment) {
                if (redirectIfNotSignedIn()) return
                if (requestLocationPermission(false) || App.instance.coreSettings.isLocationPermissionDismissed()) {
                    finishWithResult()
                    return
                }
                finishOrShowProfile()
            }
            // Leaving a web page restores the default title when a title change is pending.
            if (currentFragment is WebFragment && titleChangePending) {
                setTitle(getString(StringResources.defaultScreenTitle))
                titleChangePending = false
            }
        }
        // Reached unless the join-screen branch returned early. It pops the back stack or finishes
        // the activity.
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(AttrIds.enterAnim, AttrIds.holdAnim);
        super.onCreate(savedInstanceState)
        val binding = LoginAppBarBinding.inflate(layoutInflater, getContentBinding().root, true)
        setupToolbar(binding, binding.toolbarCustom, binding.title, binding.logo) { onBackPressed() }
        // A missing extra or missing extras bundle is read as false.
        callUponCreate = intent?.extras?.getBoolean("arg_call_upon_create") ?: false
        calledFromIntro = intent?.extras?.getBoolean("arg_process_called_from_intro_screen") ?: false
        val callUponLogin = intent.extras?.getBoolean("arg_call_upon_login") ?: false
        title = getString(StringResources.loginTitle)
        // Whatever logOut returns becomes the join-screen flag: true adds ProgramJoinFragment, and
        // false goes through the preference and location checks.
        if (callUponLogin)
            lifecycleScope.launch {
                val isLoggedOut = viewModel.logOut()
                handleLoginResult(isLoggedOut)
            }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuIds.loginMenu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The close item takes the same forward step as the flow, and the result of super is
            // still returned.
            ResourceIds.actionClose -> handleFragmentBack()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Hides the loader, then refreshes the account module with whether a freshly fetched auth
     * state has an access token. The refresh is launched without waiting, so the choice below does
     * not depend on it.
     */
    private fun handleLoginResult(showStatusLoyaltyProgramJoin: Boolean) {
        showLoading(false)
        lifecycleScope.launch {
            App.instance.coreSettings.accountModule.refreshState(authStateManager.fetchAuthState().hasAccessToken())
        }
        when {
            showStatusLoyaltyProgramJoin -> {
                addFragment(ProgramJoinFragment.newInstance(), addToBackStack = true)
            }
            // redirectIfNotSignedIn has already added the preferences screen when it returns true,
            // so this branch does nothing more.
            redirectIfNotSignedIn() -> {}
            (requestLocationPermission(false)
                    || App.instance.coreSettings.isLocationPermissionDismissed()) -> {
                finishWithResult()
            }
            else -> handleFragmentBack()
        }
    }

    /**
     * On the join screen it repeats the preference and location checks. On a WebFragment it hands
     * off to onBackPressed. In every other case, and when the join-screen checks do not return, it
     * calls finishOrShowProfile.
     */
    private fun handleFragmentBack() {
        val currentFragment = supportFragmentManager.findFragmentById(ResourceIds.container)
        if (currentFragment != null) {
            if (currentFragment is ProgramJoinFragment) {
                if (redirectIfNotSignedIn()) return
                if (requestLocationPermission(false) || App.instance.coreSettings.isLocationPermissionDismissed()) return finishWithResult()
            } else if (currentFragment is WebFragment) {
                // onBackPressed pops the web page and restores the title if needed. Returning here
                // keeps the location step from also being shown.
                onBackPressed()
                return
            }
        }
        finishOrShowProfile()
    }

    /**
     * Returns true only when coreSettings reports that shopping preferences have not been shown.
     * In that case it adds the preferences screen with the alternate animations and calls
     * resetShoppingPreferences.
     */
    private fun redirectIfNotSignedIn(): Boolean {
        if (!App.instance.coreSettings.hasShownShoppingPreferences()) {
            addFragment(ProfilePreferencesFragment.newInstance(), addToBackStack = true, enterAnimation = AttrIds.enterAnimAlt, exitAnimation = AttrIds.exitAnimAlt)
            App.instance.coreSettings.resetShoppingPreferences()
            return true
        }
        return false
    }

    /**
     * Adds a WebFragment for the learn-more URL from appConstant over the whole content area
     * rather than the login container.
     */
    private fun showErrorDialog() {
        addFragment(
            WebFragment.newInstance(
                paramUrl = appConstant.learnMoreUrl(),
                title = getString(StringResources.learnMoreTitle)
            ),
            contentId = android.R.id.content,
            enterAnimation = AttrIds.enterAnim,
            exitAnimation = AttrIds.exitAnim
        )
    }

    /**
     * If requestLocationPermission(false) returns false, the location opt-in screen is stacked
     * over the whole content. Otherwise the activity finishes without setting a result here, so
     * any result set earlier stands.
     */
    fun finishOrShowProfile() {
        if (!requestLocationPermission(false))
            addFragment(LocationServicesOptInFragment.newInstance(), addToBackStack = true, contentId = android.R.id.content, enterAnimation = AttrIds.enterAnimAlt, exitAnimation = AttrIds.exitAnimAlt)
        else
            finish()
    }

}
