/*
 * Collects a card number, expiry and security code, re-validates them on each edit, focus change
 * or expiry-picker button, and passes the finished card to the host. Arguments from newInstance
 * are read in onCreate, and setupWebView then attaches validators and listeners to the binding and
 * starts the expiry picker at the auth session's expiration date. updateSaveButtonState is the
 * shared step: it enables the save button and reports completeness to the listener. The listener
 * exists only while attached, and only if the host implements EnterCreditCardListener; otherwise
 * its callbacks are skipped.
 */
package com.vallario.app.views.storedCards

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.vallario.app.views.checkout.CheckoutActivity
import com.vallario.coreandroid.models.CreditCard
import app.auth3.AuthRepository
import checkout.CheckoutSectionBase
import databinding.FragmentEnterCreditCardBinding
import app.util.ext.wrapFragment
import res.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import app.validation.LengthValidator
import app.validation.RequiredValidator
import app.validation.ExpirationDateValidator

class EnterCreditCardFragment : CheckoutSectionBase(), View.OnFocusChangeListener, TextWatcher {

    /**
     * Read in setupWebView for the session and auth state, so it must be assigned before that runs
     * or the access throws.
     */
    lateinit var authStateManager: AuthRepository

    private var listener: EnterCreditCardListener? = null
    private var oldCreditCard: CreditCard? = null
    /**
     * Nullable. Only an explicit true shows the save-card checkbox, because it is compared with ==
     * true.
     */
    private var showSaveCard: Boolean? = false
    var binding by wrapFragment<FragmentEnterCreditCardBinding>()

    interface EnterCreditCardListener {
        fun onSectionProcessingFinished(sectionComplete: Boolean)

        fun onSaveClick(card: CreditCard, saveCardEnabled: Boolean)
    }

    companion object {
        private const val ARG_OLD_CREDIT_CARD = "arg_old_credit_card"
        private const val ARG_SHOW_SAVE_CARD = "arg_show_save_card"

        /**
         * When showSaveCard is null no key is written, and onCreate then falls back to false.
         */
        fun newInstance(oldCreditCard: CreditCard? = null, showSaveCard: Boolean? = false) =
            EnterCreditCardFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_OLD_CREDIT_CARD, oldCreditCard)
                    showSaveCard?.let { putBoolean(ARG_SHOW_SAVE_CARD, it) }
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface is accepted silently, and listener stays
        // null.
        if (context is EnterCreditCardListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            oldCreditCard = args.getParcelable(ARG_OLD_CREDIT_CARD)
            showSaveCard = args.getBoolean(ARG_SHOW_SAVE_CARD, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentEnterCreditCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        setActionBarTitle(getString(R.string.credit_card))
        // Completeness here comes from the three field validators only. The and operator does not
        // short-circuit, so every isValid call runs.
        if (activity is CheckoutActivity) {
            val cancelIcon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_close)
            (activity as? CheckoutActivity)?.setupMenu(
                cancelIcon = cancelIcon,
                homeAsCancelEnabled = true,
                isSectionComplete = binding.editCardNumber.isValid() and binding.expiryPicker.isValid() and binding.editCvv.isValid()
            )
        }
        (activity as? EnterCreditCardActivity)?.setupSectionMenu(
            homeAsCancelEnabled = true,
            sectionComplete = binding.editCardNumber.isValid() and binding.expiryPicker.isValid() and binding.editCvv.isValid()
        )
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        lifecycleScope.launch(Dispatchers.Main) {
            with(binding) {
                with(editCardNumber) {
                    validator = LengthValidator(13, 19)
                    onFocusChangeListener = this@EnterCreditCardFragment
                    setTextWatcher(this@EnterCreditCardFragment)
                }
                with(editCvv) {
                    val validator = RequiredValidator()
                    validator.errorMessage = getString(R.string.error_card_cvv)
                    this.validator = validator
                    onFocusChangeListener = this@EnterCreditCardFragment
                    setTextWatcher(this@EnterCreditCardFragment)
                }
                // Both values are fetched before the picker and checkbox are configured, because
                // minDate and the checkbox visibility depend on them.
                val session = authStateManager.fetchSession()
                val authState = authStateManager.fetchAuthState()
                with(expiryPicker) {
                    // The same copied Date is both the earliest expiry the validator accepts and
                    // the picker's starting date.
                    val minDate = Date(session.expirationDate.time)
                    validator = ExpirationDateValidator(
                        4, getString(R.string.error_card_expiry), minDate
                    )
                    onFocusChangeListener = this@EnterCreditCardFragment
                    currentDate = minDate
                    setPositiveButton {
                        updateSaveButtonState()
                    }
                    setNegativeButton {
                        updateSaveButtonState()
                    }
                }
                // The checkbox is visible only when the argument was true and the auth state has
                // an access token.
                checkbox.isVisible = showSaveCard == true && authState.hasAccessToken()

                saveButton.setOnClickListener {
                    submitCard()
                }
                // Only the number is prefilled from the previous card. Expiry and CVV start empty.
                oldCreditCard?.let { creditCard ->
                    with(editCardNumber) {
                        // Fill data to fields
                        text = creditCard.number
                    }
                }
            }
        }
    }

    /**
     * This does not re-validate. It relies on updateSaveButtonState having enabled the save
     * button.
     */
    fun submitCard() {
        listener?.onSaveClick(
            card = buildCreditCard(),
            saveCardEnabled = binding.checkbox.isChecked
        )
    }

    private fun buildCreditCard(): CreditCard {
        return binding.run {
            // Spaces are stripped from the number, for example "4111 1111" becomes "41111111". The
            // CVV is passed exactly as typed.
            CreditCard(
                number = editCardNumber.text.replace(" ", ""),
                expirationMonth = expiryPicker.expirationMonth,
                expirationYear = expiryPicker.expirationYear,
                securityCode = editCvv.text
            )
        }
    }

    fun updateSaveButtonState() {
        binding.run {
            val editCardNumberValid = editCardNumber.isValid()
            val expiryPickerValid = expiryPicker.isValid()
            val editCvvValid = editCvv.isValid()

            // This extra check gets the raw number text, spaces included, together with the CVV.
            val isLuhnValid =
                CreditCard.validate(editCardNumber.text, editCvv.text)

            // All four checks must pass. Because the and operator does not short-circuit, every
            // one is evaluated.
            val isValid =
                editCardNumberValid and expiryPickerValid and editCvvValid and isLuhnValid
            // Enable Save button only when all fields are valid
            saveButton.isEnabled = isValid
            // This runs on every keystroke and focus change, so the listener can receive the same
            // value many times in a row.
            listener?.onSectionProcessingFinished(sectionComplete = isValid)
        }
    }

    /**
     * Both gaining and losing focus trigger revalidation.
     */
    override fun onFocusChange(editableView: View?, hasFocus: Boolean) {
        updateSaveButtonState()
    }

    /**
     * Required by TextWatcher. Only afterTextChanged does any work.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        updateSaveButtonState()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so no callbacks reach a detached host.
        listener = null
    }
}
