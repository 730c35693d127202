/*
 * Hosts the account area by inflating an app bar into the base content view and adding an
 * AccountFragment. The fragment is told which screen to open, based on boolean intent extras.
 * Toolbar setup and title changes are passed to a shared delegate, which also holds the binding
 * that viewBinding reads. Opening and closing transitions pair this activity's enter or exit
 * animation with a hold animation for the screen beneath.
 */
package com.vallario.app.views.account

import accounthome.AccountHomeFragment
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.auth.BaseActivity2
import databinding.AppBarBinding
import app.orders2.CancelOrderFragment
import app.res.AttrIds
import toolbar.ToolbarHost
import toolbar.ToolbarHostDelegate

class AccountActivity : AccountBaseActivity(), CancelOrderFragment.CancelOrderFragmentListener,
    AccountHomeFragment.Listener, ToolbarHost<AppBarBinding> {

    companion object {

        /**
         * Names the screens a deep link can target. openDeepLinkedScreen picks a constant from
         * intent booleans, not from these string values.
         */
        enum class DeepLinkScreen(val value: String) {
            PROFILE("profile"),
            NPS("nps"),
            SIGNIN("signin"),
            NCM("ncm")
        }
    }

    private val toolbarDelegate = ToolbarHostDelegate<AppBarBinding>()

    override fun setToolbarTitle(title: CharSequence?) {
        toolbarDelegate.setToolbarTitle(title)
    }

    val viewBinding: AppBarBinding
        get() = toolbarDelegate.viewBinding

    /**
     * Inside the with block the delegate is the innermost receiver, so this call reaches the
     * delegate's setupToolbar instead of calling this override again.
     */
    override fun BaseActivity2.setupToolbar(
        viewBinding: AppBarBinding,
        toolbar: Toolbar,
        toolbarTitle: TextView?,
        toolbarLogo: View?,
        navigationOnClickListener: View.OnClickListener
    ): AppBarBinding = with(toolbarDelegate) {
        this@setupToolbar.setupToolbar(
            viewBinding,
            toolbar,
            toolbarTitle,
            toolbarLogo,
            navigationOnClickListener
        )
    }

    override fun onCloseRequested() = onBackPressed()

    override fun onSecondaryAction() {}

    override fun finish() {
        super.finish()
        // Applied after super.finish, so the screen beneath holds while this one plays the exit
        // animation.
        overridePendingTransition(AttrIds.holdAnim, AttrIds.exitAnim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Requested before super.onCreate, so this activity plays the enter animation while the
        // one below holds.
        overridePendingTransition(AttrIds.enterAnim, AttrIds.holdAnim);
        super.onCreate(savedInstanceState)
        // Attaches the app bar to the base content root instead of replacing the content view.
        val binding = AppBarBinding.inflate(layoutInflater, getContentBinding().root, true)
        setupToolbar(binding, binding.toolbarCustom, null, binding.imageView) { onBackPressed() }
        // Only on first creation, because after recreation the fragment manager restores the
        // existing AccountFragment and adding another would duplicate it.
        if (savedInstanceState == null) {
            openDeepLinkedScreen()
        }
    }

    /**
     * Cancelling an order leaves the current screen through normal back handling.
     */
    override fun onCancelOrder(orderId: String) = onBackPressed()

    override fun primaryState() = createStateLiveData(true)

    override fun secondaryState() = createStateLiveData()

    private fun openDeepLinkedScreen() {
        // Checked top to bottom, so the first true extra wins: with both the profile and nps flags
        // set, PROFILE is chosen. With no flag set the result is null.
        val deepLinkScreen = when {
            intent.getBooleanExtra("arg_deep_linked_to_profile_screen", false) -> DeepLinkScreen.PROFILE
            intent.getBooleanExtra("arg_deep_linked_to_nps_screen", false) -> DeepLinkScreen.NPS
            intent.getBooleanExtra("arg_deep_linked_to_signin_screen", false) -> DeepLinkScreen.SIGNIN
            intent.getBooleanExtra("arg_deep_linked_to_ncm_screen", false) -> DeepLinkScreen.NCM
            else -> null
        }

        addFragment(AccountFragment.newInstance(deepLinkScreen),
            fragmentTag = AccountFragment::class.java.simpleName)
    }

}
