/*
 * Hosts the add-card flow. EnterCreditCardFragment collects the card details,
 * StoredCardsAddressFragment picks a billing address, and the shared CreditCardViewModel saves the
 * card. onSaveClick keeps the entered card in the view model and moves to the address step, and
 * onAddressChosen starts the save. The view model's cards LiveData, observed from onCreate, drives
 * onStateChanged. A list result finishes the activity with the stored cards and the new card's
 * security code as extras, while an error shows a generic alert.
 */
package com.vallario.app.views.storedCards

import app.account.CreditCardViewModel
import app.address.ui.AddEditAddressFragment
import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.auth.BaseActivity2
import com.vallario.app.App
import com.vallario.app.R
import com.vallario.app.databinding.ActivityEnterCreditCardBinding
import com.vallario.core.model.address.Address
import com.vallario.coreandroid.models.CreditCard
import com.vallario.coreandroid.models.TealiumEvent
import com.vallario.coreandroid.models.TealiumEventAction
import com.vallario.coreandroid.models.TealiumEventCategory
import com.vallario.coreandroid.models.cards.StoredCard
import java.io.Serializable
import app.network2.ErrorResponse
import toolbar.ToolbarHostDelegate
import toolbar.ToolbarHost
import com.vallario.coreandroid.models.TealiumEventName
import app.contentcards.ViewModelFactory

class EnterCreditCardActivity : BaseActivity2(),
    EnterCreditCardFragment.EnterCreditCardListener,
    StoredCardsAddressFragment.StoredCardsAddressFragmentListener,
    ToolbarHost<ActivityEnterCreditCardBinding> {
    /**
     * binding is read through this delegate, so it is usable only after setupToolbar has run in
     * onCreate.
     */
    private val toolbarDelegate: ToolbarHostDelegate<ActivityEnterCreditCardBinding> = ToolbarHostDelegate()
    override fun setToolbarTitle(title: CharSequence?) = toolbarDelegate.setToolbarTitle(title)

    val binding: ActivityEnterCreditCardBinding
        get() = toolbarDelegate.viewBinding

    /**
     * Built lazily so the provider is asked only once the activity exists. The factory supplies
     * the account module that CreditCardViewModel needs.
     */
    private val viewModel: CreditCardViewModel by lazy { ViewModelProvider(this, ViewModelFactory {
        CreditCardViewModel(App.instance.coreSettings.accountModule) })[CreditCardViewModel::class.java]
    }

    override fun addNewAddress(address: Address?) {
        // When an address is given, the form is pre-filled from the address passed to this activity
        val addEditFragment = if (address != null)
            AddEditAddressFragment.newInstance(
                address = intent.getParcelableExtra("arg_address_extra"),
                saveButtonMessage = null,
                addAddressMode = 0)
        else
            AddEditAddressFragment.newInstance(saveButtonMessage = null, addAddressMode = 0)
        // Adds the form over the whole content area and puts it on the back stack, so back returns
        // to the address step.
        supportFragmentManager
            .beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .setCustomAnimations(R.anim.anim_slide_in_top, R.anim.anim_slide_out_left)
            .add(android.R.id.content, addEditFragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * The safe call makes this a no-op before the toolbar menu holds the save item.
     */
    override fun onSectionProcessingFinished(enable: Boolean) {
        binding.toolbarCustom
            .menu
            .findItem(R.id.menu_action_toolbar_save)
            ?.apply { isEnabled = enable }
    }

    /**
     * Shows a close icon as the up icon while [homeAsCancelEnabled] and enables save once the
     * section is complete; the address step calls it without arguments, so save stays disabled.
     */
    fun setupSectionMenu(homeAsCancelEnabled: Boolean = false, sectionComplete: Boolean = false) {
        // False leaves the current navigation icon unchanged.
        if (homeAsCancelEnabled) {
            binding.toolbarCustom.navigationIcon = AppCompatResources.getDrawable(this, R.drawable.ic_close)
        }
        onSectionProcessingFinished(sectionComplete)
    }

    override fun onAddressChosen(address: Address) {
        // An address without a nickName does nothing: no loading indicator and no save.
        address.nickName?.let {
            showLoading(true)
            viewModel.saveSelectedCreditCard(it)
        }
    }

    override fun onSaveClick(creditCard: CreditCard, saveUserCreditCard: Boolean) {
        // The entered card is kept in the view model, where returnStoredCards later reads its
        // security code.
        viewModel.selectedCreditCard = creditCard
        hideKeyboard()
        loadFragment(
                StoredCardsAddressFragment.newInstance(),
                enterAnimation = R.anim.anim_slide_in_right,
                exitAnimation = R.anim.anim_slide_out_right)
    }

    private fun returnStoredCards(storedCards: List<StoredCard>) {
        Analytics.trackEvent(TealiumEvent(
            action = TealiumEventAction.WALLET_ADD_STORE_CARD,
            category = TealiumEventCategory.STORED_CARD,
            label = TealiumEventName.ADDED_STORED_CARD.value,
            eventName = TealiumEventName.ADDED_STORED_CARD))
        val returnIntent = Intent()
        // The key and the CVV key below are the ones StoredCardsActivity reads for request 10016.
        returnIntent.putExtra("arg_stored_cards_list", storedCards as Serializable)
        // When this is null, StoredCardsActivity does not report a new card and stays open.
        val newlyAddedStoredCardCvv = viewModel.selectedCreditCard?.securityCode
        returnIntent.putExtra("arg_newly_added_stored_card_cvv", newlyAddedStoredCardCvv)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Loading is hidden for every state, including ones that match no branch below, which are
     * otherwise ignored.
     */
    fun onStateChanged(state: Any?) {
        showLoading(false)
        when (state) {
            is List<*> -> returnStoredCards(state as List<StoredCard>)
            is ErrorResponse, is Throwable -> {
                showAlertDialog(
                        getString(R.string.error_generic_title),
                        getString(R.string.error_generic_message).format(getString(R.string.error_service_contact)))
            }
        }
    }

    override fun BaseActivity2.setupToolbar(viewBinding: ActivityEnterCreditCardBinding, toolbar: Toolbar, toolbarTitle: TextView?, toolbarLogo: View?, navigationOnClickListener: View.OnClickListener): ActivityEnterCreditCardBinding {
        return with(toolbarDelegate) {
            this@setupToolbar.setupToolbar(viewBinding, toolbar, toolbarTitle, toolbarLogo, navigationOnClickListener)
        }
    }

    /**
     * Every finish, including the one after a successful save, slides the screen out toward the
     * top.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_slide_no_movement, R.anim.anim_slide_out_top)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The save item submits only while the container holds EnterCreditCardFragment; on the
        // address step it only reaches super.
        if (item.itemId == R.id.menu_action_toolbar_save) {
            (supportFragmentManager.findFragmentById(R.id.fragment_container_view_app)
                    as? EnterCreditCardFragment)
                ?.submitCard()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appContent = ActivityEnterCreditCardBinding.inflate(layoutInflater, findViewById<ViewGroup>(android.R.id.content), true)
        // The navigation button finishes without setting a result.
        setupToolbar(appContent, appContent.toolbarCustom, null, appContent.toolbarLogo) { finish() }
        loadFragment(EnterCreditCardFragment.newInstance())
        // The observer follows the activity's lifecycle, so states are delivered only while the
        // activity is started.
        viewModel.cards.observe(this) { state -> onStateChanged(state) }
    }

    companion object
}
