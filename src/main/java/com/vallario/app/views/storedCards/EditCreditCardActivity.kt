/*
 * Hosts the screens for editing one stored credit card and returns the updated card list to the
 * caller. onCreate reads the card from the intent, shows EditCreditCardFragment and observes the
 * view model's cards; without a card it finishes at once. The fragments call back through the
 * listener methods. Update, delete and set-default requests show a loader and go to the view
 * model, and handleState turns the result into RESULT_OK with the list or into an error dialog. An
 * address picked or entered is copied into storedCard and handed back to the edit fragment when
 * the back stack returns to it. The toolbar is wired through ToolbarHostDelegate.
 */
package com.vallario.app.views.storedCards

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import com.vallario.app.App
import app.account.CreditCardViewModel
import app.address.ui.AddEditAddressFragment
import app.auth.BaseActivity2
import app.databinding.AppBarBinding3
import app.network2.ErrorResponse
import app.res.AttrIds
import app.res.IconIds
import app.res.ResourceIds
import app.res.ResourceIdsE
import app.res.StringResources
import toolbar.ToolbarHost
import toolbar.ToolbarHostDelegate
import app.contentcards.ViewModelFactory
import com.vallario.core.model.address.Address
import com.vallario.coreandroid.models.cards.StoredCard
import java.io.Serializable

class EditCreditCardActivity : EditCreditCardBaseActivity(),
    EditCreditCardFragment.EditCreditCardFragmentListener,
    StoredCardsAddressFragment.StoredCardsAddressFragmentListener,
    AddEditAddressFragment.AddressResultListener, ToolbarHost<AppBarBinding3> {

    // ---------------------------------------------------------------
    //region Attributes
    private val helper = ToolbarHostDelegate<AppBarBinding3>()

    /**
     * The working copy of the card being edited; an address pick replaces its address, and
     * onBackPressed pushes it into the edit fragment.
     */
    private var storedCard: StoredCard? = null

    /**
     * Created on first access in onCreate, through the ViewModelProvider in createViewModel.
     */
    private val viewModel: CreditCardViewModel by lazy { createViewModel(this) }

    val binding: AppBarBinding3
        get() = helper.viewBinding
    //endregion

    // ---------------------------------------------------------------
    //region Setup UI
    fun handleState(state: Any?) {
        // The loader is hidden for every state, including a state that matches neither branch
        // below and so leaves the screen open.
        showLoading(false)
        if (state is List<*>) {
            // Request succeeded. Return the updated cards list
            val intent = Intent()
            // The cast throws ClassCastException unless the list implementation is Serializable;
            // the caller reads the list back under ARG_STORED_CARDS_LIST.
            intent.putExtra(ARG_STORED_CARDS_LIST, state as Serializable)
            setResult(RESULT_OK, intent)
            finish()
        } else if (state is ErrorResponse || state is Throwable) {
            // Request failed
            val title = getString(StringResources.cardUpdateErrorTitle)
            val format = getString(StringResources.cardUpdateErrorMessage)
            // The format string takes one argument, filled with the errorMessageArgument text.
            val message = String.format(format, getString(StringResources.errorMessageArgument))

            showMessageDialog(title, message)
        }
    }

    override fun BaseActivity2.setupToolbar(
        viewBinding: AppBarBinding3,
        toolbar: Toolbar,
        toolbarTitle: TextView?,
        toolbarLogo: View?,
        navigationOnClickListener: View.OnClickListener
    ): AppBarBinding3 {
        // Hands the same arguments to bindToolbar, which forwards them to ToolbarHostDelegate.
        return bindToolbar(
            viewBinding,
            toolbar,
            toolbarTitle,
            toolbarLogo,
            navigationOnClickListener
        )
    }

    override fun setToolbarTitle(title: CharSequence?) {
        helper.setToolbarTitle(title)
    }
    //endregion

    // ---------------------------------------------------------------
    //region Override Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The app bar is attached to the content root before the toolbar is configured; the
        // navigation button acts like the back key.
        val b = AppBarBinding3.inflate(layoutInflater, contentBinding().root, true)
        setupToolbar(b, b.toolbar, null, b.logo) { onBackPressed() }
        // The observer is registered only when a card is present; with no card, the activity
        // finishes before any view model is created.
        intent?.extras?.getParcelable<StoredCard>(ARG_CREDIT_CARD)?.also { card ->
            storedCard = card
            showFragment(EditCreditCardFragment.newInstance(card))
            viewModel.cards.observe(this) { onViewModelState(this, it) }
        } ?: run {
            finish()
        }
    }

    override fun finish() {
        super.finish()
        // Runs after every finish, including the one in handleState, so the same close animation
        // applies to a saved result and to an early exit.
        overridePendingTransition(AttrIds.finishEnterAnimation, AttrIds.exitAnimation)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(ResourceIdsE.editCreditCard, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            ResourceIds.actionSave -> {
                // The keyboard is hidden in either case, but saving happens only while the edit
                // fragment is current; super still receives the item afterwards.
                hideKeyboard()
                val fragment = currentFragment()
                if (fragment is EditCreditCardFragment) {
                    fragment.saveCard()
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // super handles the back stack first, so currentFragment below is the screen being
        // returned to. If that is the edit fragment, it receives storedCard with any newly picked
        // address and reloads that address.
        super.onBackPressed()
        val fragment = currentFragment()
        if (fragment is EditCreditCardFragment) {
            storedCard?.also { card ->
                fragment.setStoredCard(card)
                fragment.loadCardAddress()
            }
        }
    }

    /**
     * An address has been chosen from the list of user addresses
     *
     * @param address User address selected
     */
    override fun onAddressChosen(address: Address) {
        // Back to the credit card fragment
        storedCard = storedCard?.copy(address = address)
        // copy keeps the other card fields and does nothing while storedCard is null; the back
        // press then returns to the edit fragment, which onBackPressed refreshes.
        onBackPressed()
    }

    /**
     * User wants to add a new address
     */
    override fun addNewAddress(address: Address?) {
        // Adding the fragment over android.R.id.content with addToBackStack lets a back press
        // remove the address form and return to the previous screen.
        val fragment = AddEditAddressFragment.newInstance(
            saveButtonMessage = getString(StringResources.addressActionLabel),
            addAddressMode = StringResources.addAddressTitle
        )
        // Animate to add address fragment
        supportFragmentManager.beginTransaction()
            .setTransition(4097)
            .setCustomAnimations(AttrIds.addressEnterAnimation, AttrIds.addressExitAnimation)
            .add(android.R.id.content, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * The address has been successfully entered
     *
     * @params newAddress Address entered by the user
     * @params editAddress Should edit the address
     */
    override fun onAddressResult(newAddress: Address?, editAddress: Boolean) {
        // A null address keeps the user on the address form and shows an error dialog instead of
        // going back.
        newAddress?.also {
            storedCard = storedCard?.copy(address = it)
            onBackPressed()
        } ?: run {
            val title = getString(StringResources.addressErrorTitle)
            val format = getString(StringResources.addressErrorMessage)
            val message = String.format(format, getString(StringResources.errorMessageArgument))
            showMessageDialog(title, message)
        }
    }

    override fun onEditCancelled() {
        // Shows the stored address list; a choice made there comes back through onAddressChosen or
        // addNewAddress.
        showFragment(
            StoredCardsAddressFragment.newInstance(),
            enterAnimation = AttrIds.enterAnimation,
            exitAnimation = AttrIds.exitAnimation
        )
    }
    //endregion

    // ---------------------------------------------------------------
    //region Public Methods
    fun BaseActivity2.bindToolbar(
        viewBinding: AppBarBinding3,
        toolbar: Toolbar,
        toolbarTitle: TextView?,
        toolbarLogo: View?,
        navigationOnClickListener: View.OnClickListener
    ): AppBarBinding3 {
        return with(helper) {
            // Qualifying the receiver inside with(helper) makes the call resolve to the delegate's
            // setupToolbar rather than this activity's override, which itself calls bindToolbar.
            this@bindToolbar.setupToolbar(
                viewBinding,
                toolbar,
                toolbarTitle,
                toolbarLogo,
                navigationOnClickListener
            )
        }
    }

    /**
     * Puts back the usual up icon, which EditCreditCardFragment replaces with a close icon; the
     * address list calls it.
     */
    fun setupDefaultMenu() {
        binding.toolbar.navigationIcon = AppCompatResources.getDrawable(this, IconIds.ic_navigation)
    }

    override fun onCardUpdateRequested(storedCard: StoredCard) {
        // The loader stays up until the cards live data emits and handleState hides it; the same
        // holds for delete and set-default.
        showLoading(true)
        viewModel.updateCard(storedCard)
    }

    override fun onCardDeleteRequested(creditCardNickName: String) {
        showLoading(true)
        viewModel.deleteCreditCard(creditCardNickName)
    }

    override fun onSetDefaultRequested(creditCardNickName: String) {
        showLoading(true) //for set default card
        viewModel.setDefaultCard(creditCardNickName)
    }
    //endregion

    companion object {
        private const val ARG_CREDIT_CARD = "arg_credit_card"
        private const val ARG_STORED_CARDS_LIST = "arg_stored_cards_list"

        private fun createViewModelFactory(): CreditCardViewModel {
            // Builds the view model on top of the app-wide account module.
            return CreditCardViewModel(App.instance.coreSettings.accountModule)
        }

        private fun createViewModel(activity: EditCreditCardActivity): CreditCardViewModel {
            // ViewModelProvider returns the view model already stored for this activity when there
            // is one, so the factory lambda runs only when none exists yet.
            return ViewModelProvider(
                activity,
                ViewModelFactory { createViewModelFactory() }
            ).get(CreditCardViewModel::class.java)
        }

        private fun onViewModelState(activity: EditCreditCardActivity, state: Any?) {
            activity.handleState(state)
        }
    }
}
