/*
 * Hosts the gift card entry screen and returns an applied card to its caller. onCreate inflates
 * the layout, sets up the toolbar through the delegated ToolbarHost and adds EnterGiftCardFragment
 * on first creation. The toolbar submit item forwards to that fragment's submitGiftCard, and the
 * fragment reports back through Callback. When applyGiftCard fails in proceedWithGiftCard, an
 * address form is pushed on top, and its result is stored on the activity's own GiftCardApplier
 * before trying again. A successful card goes into the result intent with RESULT_OK and the
 * activity finishes.
 */
package com.vallario.app.views.giftCard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.address.ui.AddEditAddressFragment
import app.auth.BaseActivity2
import app.contentcards.ViewModelFactory
import app.giftcard.GiftCardApplier
import app.res.AnimResources
import app.res.MenuResources
import app.res.ResourceIds
import app.res.StringResources
import toolbar.ToolbarHost
import toolbar.ToolbarHostDelegate
import com.vallario.app.App
import app.databinding.ActivityGiftCardBinding
import com.vallario.core.model.address.Address
import com.vallario.coreandroid.models.GiftCard

/**
 * The primary constructor is private so one delegate instance is both kept as a field and used for
 * ToolbarHost delegation; Android creates the activity through the public no-arg constructor.
 */
class GiftCardActivity private constructor(
    private val toolbarDelegate: ToolbarHostDelegate<ActivityGiftCardBinding>
) : BaseActivity2(),
    EnterGiftCardFragment.Callback,
    AddEditAddressFragment.AddressResultListener,
    ToolbarHost<ActivityGiftCardBinding> by toolbarDelegate {

    constructor() : this(ToolbarHostDelegate())

    /**
     * Not stored here; every access reads the delegate's viewBinding.
     */
    val binding: ActivityGiftCardBinding
        get() = toolbarDelegate.viewBinding

    companion object

    /**
     * Scoped to the activity, so it is a different instance from the fragment's GiftCardApplier;
     * the giftCard read in onAddressResult comes from this one.
     */
    private val viewModel: GiftCardApplier by lazy { initViewModel(this) }

    private fun initViewModel(owner: ViewModelStoreOwner): GiftCardApplier {
        return ViewModelProvider(owner, ViewModelFactory { createViewModel() })
            .get(GiftCardApplier::class.java)
    }

    private fun createViewModel(): GiftCardApplier {
        val app = App.instance
        val coreSettings = app.coreSettings
        return GiftCardApplier(
            application = app,
            accountModule = coreSettings.accountModule,
            checkoutModule = coreSettings.checkoutModule
        )
    }

    /**
     * Only calls submitGiftCard on the fragment in fragment_container; any other fragment, or
     * none, makes it a no-op.
     */
    private fun reloadFragment() {
        val fragment = supportFragmentManager.findFragmentById(ResourceIds.fragment_container) ?: return
        if (fragment is EnterGiftCardFragment) {
            fragment.submitGiftCard()
        }
    }

    /**
     * A null card is ignored. When applyGiftCard returns false, the address form is added over
     * android.R.id.content with a back stack entry so Back removes it; true finishes at once with
     * the card.
     */
    private fun proceedWithGiftCard(giftCard: GiftCard?) {
        if (giftCard == null) return
        showLoading(false)
        val result = viewModel.applyGiftCard(giftCard)
        if (!result) {
            // The card needs an address before it can be applied
            supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .setCustomAnimations(
                    AnimResources.fragment_enter,
                    AnimResources.hold,
                    AnimResources.hold,
                    AnimResources.fragment_pop_exit,
                )
                .add(
                    android.R.id.content, AddEditAddressFragment.newInstance(
                        showMakePrimaryButton = false,
                        saveButtonMessage = getString(StringResources.gift_card_address_action),
                        addAddressMode = StringResources.gift_card_address_title,
                    )
                )
                .addToBackStack(null)
                .commit()
        } else {
            onGiftCardSubmitted(giftCard)
        }
    }

    /**
     * findItem is safe-called, so before the menu is inflated the call does nothing.
     */
    override fun setSubmitEnabled(enable: Boolean) {
        binding.toolbarCustom.menu.findItem(ResourceIds.action_submit)?.isEnabled = enable
    }

    /**
     * A null address stops here. Otherwise the address is set on the view model's current card, if
     * any, and that card goes back through proceedWithGiftCard, which ignores a null card.
     */
    override fun onAddressResult(address: Address?, editAddress: Boolean) {
        if (address == null) return
        viewModel.giftCard?.address = address
        proceedWithGiftCard(viewModel.giftCard)
    }

    override fun onGiftCardSubmitted(giftCard: GiftCard) {
        val result = Intent().apply {
            putExtra("arg_gift_card", giftCard)
        }
        // Callers find the card under the "arg_gift_card" extra.
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * Every finish, including toolbar navigation and success, plays the exit animation.
     */
    override fun finish() {
        overridePendingTransition(AnimResources.activity_exit, AnimResources.hold)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the enter animation applies to this launch.
        overridePendingTransition(AnimResources.activity_enter, AnimResources.hold)
        super.onCreate(savedInstanceState)
        // Inflated straight into android.R.id.content with attach set to true, in place of
        // setContentView.
        val binding = ActivityGiftCardBinding.inflate(layoutInflater, findViewById<ViewGroup>(android.R.id.content), true)
        setupToolbar(binding, binding.toolbarCustom, null, binding.toolbarLogo) { finish() }
        // Only on first creation; after recreation the FragmentManager restores the existing
        // fragment, and adding again would stack a second one.
        if (savedInstanceState == null) {
            showFragment(
                EnterGiftCardFragment.newInstance(),
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuResources.gift_card_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The submit item triggers the fragment's submit, and the event still goes to super, whose
        // result is returned.
        if (item.itemId == ResourceIds.action_submit) {
            reloadFragment()
        }
        return super.onOptionsItemSelected(item)
    }
}
