/*
 * Collects a gift card number and PIN, keeps the submit controls enabled only while both inputs
 * pass their validators, and sends the card to GiftCardApplier. setupWebView wires the inputs, the
 * continue button and the observer on the view model's liveData, and every text or focus change
 * reruns updateSubmitState, which sets both the local button and the host's toolbar item through
 * Callback. submitGiftCard starts the request and shows loading only when applyGiftCard returns
 * true. handleResult ends loading and either hands a card to the host or shows an error dialog.
 * The host is reached only if the attaching context implements Callback.
 */
package com.vallario.app.views.giftCard

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.auth.BaseFragment
import app.contentcards.ViewModelFactory
import app.giftcard.GiftCardApplier
import app.res.IconIds
import app.res.ResourceIds
import app.res.StringResources
import app.util.ext.wrapFragment
import app.validation.CardNumberValidator
import app.validation.PinValidator
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.vallario.app.App
import app.databinding.FragmentEnterGiftCardBinding
import com.vallario.coreandroid.models.Cart
import com.vallario.coreandroid.models.GiftCard

/**
 * Alias of BaseFragment, used only as the superclass of EnterGiftCardFragment below.
 */
private typealias Fragment2 = BaseFragment

class EnterGiftCardFragment : Fragment2(),
    TextWatcher,
    View.OnFocusChangeListener {

    var binding: FragmentEnterGiftCardBinding by wrapFragment()

    companion object {

        fun newInstance() = EnterGiftCardFragment()

    }

    /**
     * Built on first use with the fragment as ViewModelProvider owner, so this instance is
     * separate from the one GiftCardActivity obtains with itself as owner.
     */
    private val viewModel: GiftCardApplier by lazy { initViewModel(this) }

    /**
     * Set in onAttach and cleared in onDetach, so every call on it is a safe call that is skipped
     * while detached or when the host does not implement Callback.
     */
    private var listener: Callback? = null

    private fun initViewModel(fragment: Fragment): GiftCardApplier {
        // The factory lambda runs only when the owner's store holds no GiftCardApplier yet;
        // otherwise the stored instance is returned.
        return ViewModelProvider(fragment, ViewModelFactory { createViewModel() })
            .get(GiftCardApplier::class.java)
    }

    private fun createViewModel(): GiftCardApplier {
        val app = App.instance
        val coreSettings = app.coreSettings
        return GiftCardApplier(
            application = app,
            accountModule = coreSettings.accountModule,
            checkoutModule = coreSettings.checkoutModule,
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEnterGiftCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Callback) {
            listener = context
        }
    }

    /**
     * Override of BaseFragment's setup hook; the observer is bound to viewLifecycleOwner, so it
     * stops when the view is destroyed.
     */
    override fun setupWebView(savedInstanceState: Bundle?) {
        binding.apply {
            // Set up view
            cardNumberInput.validator = CardNumberValidator()
            // The fragment itself listens for focus and text changes on both inputs, so leaving a
            // field or typing in it re-checks validity.
            cardNumberInput.onFocusChangeListener = this@EnterGiftCardFragment
            cardNumberInput.setTextWatcher(this@EnterGiftCardFragment)
            pinInput.validator = PinValidator()
            pinInput.onFocusChangeListener = this@EnterGiftCardFragment
            pinInput.setTextWatcher(this@EnterGiftCardFragment)
            continueButton.setOnClickListener {
                submitGiftCard()
            }
        }
        // Set up ViewModel
        viewModel.liveData.observe(viewLifecycleOwner) {
            handleResult(it)
        }
    }

    /**
     * Sets the title and, only when the host is GiftCardActivity, the toolbar navigation icon; the
     * submit item is made visible here, while its enabled state follows updateSubmitState.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        setActionBarTitle(getString(StringResources.gift_card_title))
        val giftCardActivity = activity as? GiftCardActivity
        giftCardActivity?.binding?.toolbarCustom?.navigationIcon =
            AppCompatResources.getDrawable(requireContext(), IconIds.ic_navigation)
        menu.findItem(ResourceIds.action_submit).isVisible = true
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        updateSubmitState()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing
    }

    override fun afterTextChanged(s: Editable?) {
        updateSubmitState()
    }

    /**
     * Both validators must pass: a number that passes with a PIN that fails disables both the
     * continue button and, through the listener, the host's submit item.
     */
    private fun updateSubmitState() {
        val valid = binding.cardNumberInput.isValid() && binding.pinInput.isValid()
        binding.continueButton.isEnabled = valid
        listener?.setSubmitEnabled(valid)
    }

    /**
     * The number has every space removed and is then trimmed, so " 1234 5678 " becomes "12345678";
     * the PIN is only trimmed, so inner spaces stay.
     */
    private fun createGiftCard() =
        GiftCard(
            giftCardNumber = binding.cardNumberInput.text
                .replace(" ", "")
                .trim(),
            giftCardPin = binding.pinInput.text
                .trim()
        )

    private fun showErrorDialog() {
        // With no context, as when detached, no dialog appears; the OK button only dismisses it.
        context?.let { ctx ->
            MaterialAlertDialogBuilder(ctx).apply {
                setTitle(StringResources.gift_card_error_title)
                setMessage(StringResources.gift_card_error_message)
                setPositiveButton(StringResources.dialog_ok) { _, _ -> }
                create()
                show()
            }
        }
    }

    /**
     * Public so the host can trigger it from its toolbar submit item. Loading is turned on only
     * when applyGiftCard returns true; on false nothing here changes the UI.
     */
    fun submitGiftCard() {
        val giftCard = createGiftCard()
        performAction()
        if (viewModel.applyGiftCard(newGiftCard = giftCard)) {
            setLoading(true)
        }
    }

    /**
     * Each emission first ends loading and re-enables the host's submit item. Only a Cart counts
     * as success, and the card then passed on is rebuilt from the current input text, not the
     * instance sent in submitGiftCard. Any other value, null included, shows the error dialog.
     */
    protected fun handleResult(resource: Any?) {
        setLoading(false)
        listener?.setSubmitEnabled(enable = true)
        if (resource is Cart) {
            listener?.onGiftCardSubmitted(giftCard = createGiftCard())
        } else {
            showErrorDialog()
        }
    }

    /**
     * Implemented by the host activity to mirror the submit state and to receive the applied card.
     */
    interface Callback {
        fun setSubmitEnabled(enable: Boolean)
        fun onGiftCardSubmitted(giftCard: GiftCard)
    }

}
