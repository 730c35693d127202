/*
 * A screen for adding or editing an address. setupWebView fills the form inputs from
 * AddressEditViewModel, gives each one a validator, and registers the fragment as its focus and
 * text listener. After that, each edit re-reads the whole form through readFormAddress, stores it
 * as viewModel.selectedAddress, and enables the save controls only when every input is valid.
 * Saving runs one of the view model's flows (updateAddress, addAddress, saveAddress,
 * saveAddressList, observeSelectedAddress or saveAllAddresses), and an inner FlowCollector handles
 * each one by toggling the loading frame, showing an error alert, opening ValidateAddressFragment
 * with suggestions, or setting the arg_get_address result and popping the back stack. An address
 * returned under arg_select_address_request re-enters the same save paths, and form text is
 * carried across recreation by string keys.
 */
package com.vallario.app.views.account

import app.account.AddressEditViewModel
import app.adapters2.SpacedDropdownAdapter
import address.BaseAddressFragment
import analytics.DeliveryMethodSection
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.vallario.app.R
import com.vallario.app.databinding.FragmentAddEditActionAddressBinding
import com.vallario.core.model.address.ProfileAddress
import app.util.ext.wrapFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.state.RedeemState
import ui.setButtonState
import app.ui.hideFragmentKeyboard
import app.validation.Line1Validator
import app.validation.CountryValidator
import app.validation.CityValidator
import app.validation.FirstNameValidator
import app.validation.LastNameValidator
import app.validation.LengthValidator
import app.validation.PhoneValidator
import app.validation.DistrictValidator

/**
 * Acts as its own OnFocusChangeListener and TextWatcher for all eight form inputs; only
 * onFocusChange and afterTextChanged do any work, and both end in updateFormState.
 */
class AddEditAddressFragment : BaseAddressFragment(), View.OnFocusChangeListener, TextWatcher {

    /**
     * Scoped to this fragment through viewModels(), so its state survives configuration changes
     * for as long as the fragment itself is kept.
     */
    private val viewModel: AddressEditViewModel by viewModels()
    /**
     * Assigned in onCreateView; every method that reads binding, the inner flow collectors
     * included, needs the view to have been created first.
     */
    private var binding: FragmentAddEditActionAddressBinding by wrapFragment()

    companion object {
        // Packs the options into the fragment arguments so they survive recreation.
        // validateAddress and validateZipState are written only when non-null, so passing null
        // leaves their keys absent rather than storing false. saveButtonMessage has no default and
        // must be passed, though it may be null.
        fun newInstance(
            address: ProfileAddress? = null,
            showApoFpo: Boolean = true,
            showSameBillingAddress: Boolean = false,
            showMakePrimaryButton: Boolean = true,
            saveButtonMessage: String?,
            validateAddress: Boolean? = true,
            validateZipState: Boolean? = true
        ): AddEditAddressFragment {
            val fragment = AddEditAddressFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("arg_address", address)

                putBoolean("arg_show_apofpo", showApoFpo)
                putBoolean(
                    "arg_show_is_same_billing_address",
                    showSameBillingAddress
                )
                putBoolean(
                    "arg_show_make_it_primary_button",
                    showMakePrimaryButton
                )
                putString("arg_save_button_message", saveButtonMessage)
                validateAddress?.let { putBoolean("arg_validate_address", it) }
                validateZipState?.let { putBoolean("arg_validate_zip_state", it) }
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentAddEditActionAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the listener exists before any result can arrive; AndroidX
        // delivers the result once this fragment is at least STARTED. A bundle without a
        // ProfileAddress under arg_address_extra is ignored.
        setFragmentResultListener("arg_select_address_request") { _, bundle ->
            bundle.getParcelable<ProfileAddress>("arg_address_extra")?.let {
                // With no existing address, a non-guest goes through saveAddress and
                // observeSelectedAddress. With an existing address, a non-guest goes through
                // saveAddressWithPrimary with isPrimary false, which means saveAddressList. A
                // guest gets the result and pop in either case.
                if (!viewModel.hasAddress()) {
                    launchAddressSave(it)
                } else {
                    launchAddressSaveOnDemand(it)
                }
            }
        }
    }

    /**
     * Wires the whole form once: values from the view model, validators, listeners, the state
     * adapter, button visibility and click handlers. It then starts with save disabled and
     * recomputes the enabled state from the pre-filled values.
     */
    override fun setupWebView(savedInstanceState: Bundle?) {
        val saveMenu = binding.toolbar.menu.findItem(R.id.saveAction)
        // Kept in saveMenu so that its title can later mirror the secondary button text.
        saveMenu.isVisible = true
        binding.toolbar.title = if (viewModel.hasAddress()) {
            getString(R.string.editAddressTitle)
        } else {
            getString(R.string.addAddressTitle)
        }
        // Returning true marks only saveAction as handled; any other item falls through as
        // unhandled.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.saveAction -> {
                    submitAddress()
                    true
                }

                else -> false
            }
        }

        // Every input below follows the same pattern: a view-model value, a validator, and this
        // fragment as focus and text listener. updateFormState needs all of the validators to pass
        // before saving is enabled.
        binding.phoneField.apply {
            text = viewModel.postcode
            validator = FirstNameValidator()
            setOnFocusChangeListener(this@AddEditAddressFragment)
            setTextWatcher(this@AddEditAddressFragment)
            disableSuggestions()
        }

        binding.addressField.apply {
            text = viewModel.phone
            validator = LastNameValidator()
            setOnFocusChangeListener(this@AddEditAddressFragment)
            setTextWatcher(this@AddEditAddressFragment)
            disableSuggestions()
        }

        binding.firstNameField.apply {
            text = viewModel.country
            validator = Line1Validator()
            setOnFocusChangeListener(this@AddEditAddressFragment)
            setTextWatcher(this@AddEditAddressFragment)
            disableSuggestions()
        }

        binding.lastNameField.apply {
            text = viewModel.addressLine1
            validator = DistrictValidator()
            setOnFocusChangeListener(this@AddEditAddressFragment)
            setTextWatcher(this@AddEditAddressFragment)
        }

        binding.emailField.apply {
            text = viewModel.city
            validator = CityValidator()
            setOnFocusChangeListener(this@AddEditAddressFragment)
            setTextWatcher(this@AddEditAddressFragment)
            disableSuggestions()
        }

        binding.notesField.apply {
            text = viewModel.region
            validator = PhoneValidator()
            setOnFocusChangeListener(this@AddEditAddressFragment)
            setTextWatcher(this@AddEditAddressFragment)
        }

        binding.postcodeField.apply {
            text = viewModel.countryCode
            validator = LengthValidator(5, 10)
            setOnFocusChangeListener(this@AddEditAddressFragment)
            setTextWatcher(this@AddEditAddressFragment)
        }

        // The selected value is the key that readFormAddress later looks up in
        // DeliveryMethodSection.getStates(); a value that is not among those keys turns into an
        // empty string there.
        binding.countrySpinner.apply {
            try {
                setSelectedValue(viewModel.getSubtitle())
            } catch (e : IndexOutOfBoundsException ){
                setSelectedValue(viewModel.getSubtitle())
            }
            validator = CountryValidator()
            setOnFocusChangeListener(this@AddEditAddressFragment)
            setTextWatcher(this@AddEditAddressFragment)
            disableSuggestions()
        }

        // When shouldShowApofpo is false the button is gone and gets no click handler; otherwise a
        // click only opens an informational dialog.
        binding.submitButton.let { submitButton ->
            if (!viewModel.shouldShowApofpo()) {
                submitButton.visibility = View.GONE
            } else {
                submitButton.setButtonState()
                submitButton.setOnClickListener { view ->
                    showApoFpoDialog(submitButton, view)
                }
            }
        }

        // This changes visibility only; readFormAddress still reads termsCheckBox.isChecked when
        // the box is hidden, so a restored or default checked state is still sent.
        binding.termsCheckBox.visibility = if (viewModel.shouldShowSameBillingAddress()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The dropdown lists the keys of getStates(). readFormAddress maps the selected key
        // back through the same map, so both must use the same source.
        val adapter = SpacedDropdownAdapter(
            requireContext(),
            DeliveryMethodSection.getStates().keys.toTypedArray()
        )
        binding.countrySpinner.setAdapter(adapter)

        // Hiding the button leaves its enabled state alone; updateButtonsEnabled sets that
        // separately on every form update.
        binding.primaryButton.let { primary ->
            primary.visibility =
                if (viewModel.shouldShowMakePrimaryButton()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            primary.setOnClickListener {
                saveAddressFromButton()
            }
        }

        // The custom label is used only when saveButtonMessage is non-null and non-empty, and the
        // toolbar save item then takes the same title; otherwise both keep their layout text.
        binding.secondaryButton.let { secondary ->
            viewModel.saveButtonMessage?.let { message ->
                if (message.isNotEmpty()) {
                    secondary.text = viewModel.saveButtonMessage
                    saveMenu.title = secondary.text
                }
            }
            // The secondary button and the toolbar save item both call submitAddress with
            // isPrimary false, so they behave identically.
            secondary.setOnClickListener {
                submitAddress()
            }
        }

        // Hidden when adding. When editing, the guest check runs inside a coroutine, so the header
        // keeps its layout visibility until that check finishes. For non-guests a tap runs
        // saveAllAddresses through FetchResultCollector.
        if (!viewModel.hasAddress()) {
            binding.headerText.visibility = View.GONE
        } else {
            lifecycleScope.launch {
                if (viewModel.isGuest()) {
                    binding.headerText.visibility = View.GONE
                } else {
                    binding.headerText.apply {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            lifecycleScope.launch {
                                observeFetchState()
                            }
                        }
                    }
                }
            }
        }

        // Leaves without setting any fragment result.
        binding.toolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // Save starts disabled, and updateFormState then enables it if the pre-filled values
        // already pass every validator, as when opening a complete existing address.
        setMenuSaveEnabled(false)
        updateFormState()
    }

    /**
     * With an existing address the form is not read: addressArgument is saved as primary through
     * viewModel.saveAddress, and nothing happens at all if addressArgument is null. Without one,
     * the form is read with isPrimary true and sent through updateAddress and
     * SuggestionResultCollector.
     */
    private fun saveAddressFromButton() = lifecycleScope.launch {
        val formAddress = if (viewModel.hasAddress()) {
            viewModel.addressArgument?.let { saveAddressWithPrimary(it, true) }
            // return@launch gives this branch the type Nothing, so formAddress can only ever hold
            // the form read in the else branch.
            return@launch
        } else {
            readFormAddress(isPrimary = true)
        }

        validateAndSaveAddress(formAddress)
    }

    /**
     * Hides the keyboard first, then stores the form as selectedAddress. An existing address then
     * goes to addAddress with SuggestionOrSaveCollector, and a new one goes to updateAddress with
     * SuggestionResultCollector. When shouldValidateAddress is false, the coroutine ends right
     * after storing selectedAddress.
     */
    private fun submitAddress(isPrimary: Boolean = false) = lifecycleScope.launch {
        hideFragmentKeyboard()

        val formAddress = readFormAddress(isPrimary = isPrimary)
        viewModel.selectedAddress = formAddress
        if (viewModel.shouldValidateAddress()) {
            if (viewModel.hasAddress()) {
                validateForSuggestions(formAddress)
            } else {
                validateAndSaveAddress(formAddress)
            }
        }
    }

    /**
     * Suspends the header-click coroutine until the saveAllAddresses flow completes or
     * lifecycleScope is cancelled.
     */
    private suspend fun observeFetchState() {
        viewModel.saveAllAddresses().collect(FetchResultCollector())
    }

    /**
     * A guest skips the save entirely and only reports the result and leaves.
     */
    private fun launchAddressSave(address: ProfileAddress) = lifecycleScope.launch {
        if (viewModel.isGuest()) {
            returnResultAndPop()
        } else {
            saveAddress(address)
        }
    }

    /**
     * Same guest rule as launchAddressSave, but a non-guest saves through saveAddressWithPrimary
     * with isPrimary false, which means saveAddressList.
     */
    private fun launchAddressSaveOnDemand(address: ProfileAddress) {
        lifecycleScope.launch {
            if (viewModel.isGuest()) {
                returnResultAndPop()
            } else {
                saveAddressWithPrimary(address)
            }
        }
    }

    /**
     * Suspends until the updateAddress flow completes; each state goes to
     * SuggestionResultCollector, which keeps formAddress for a possible suggestion screen.
     */
    private suspend fun validateAndSaveAddress(formAddress: ProfileAddress) {
        viewModel.updateAddress(formAddress)
            .collect(SuggestionResultCollector(formAddress))
    }

    /**
     * Suspends until the addAddress flow completes; each state goes to SuggestionOrSaveCollector,
     * which can go on to save formAddress when no suggestions come back.
     */
    private suspend fun validateForSuggestions(formAddress: ProfileAddress) {
        viewModel.addAddress(formAddress)
            .collect(SuggestionOrSaveCollector(formAddress))
    }

    /**
     * The same string serves as both result key and bundle key, with the value true. The result
     * goes to listeners on parentFragmentManager, and the pop follows immediately.
     */
    private fun returnResultAndPop() {
        setFragmentResult("arg_get_address", bundleOf("arg_get_address" to true))
        parentFragmentManager.popBackStack()
    }

    /**
     * standardized null or true leaves the address unchanged. Only an explicit false is copied.
     */
    private suspend fun saveAddress(address: ProfileAddress) {
        // An address not yet marked as standardized is marked before it is saved
        val addressToSave = if (address.standardized == false) {
            address.copy(standardized = true)
        } else {
            address
        }
        // SaveResultCollector handles every emitted state; its Success branch pops whatever the
        // lifecycle state is.
        viewModel.observeSelectedAddress(addressToSave).collect(SaveResultCollector())
    }

    /**
     * isPrimary selects the flow: true uses viewModel.saveAddress and is passed only by
     * saveAddressFromButton, while false uses saveAddressList. StartedSaveResultCollector handles
     * both flows.
     */
    private suspend fun saveAddressWithPrimary(
        address: ProfileAddress,
        isPrimary: Boolean = false
    ) {
        (if (isPrimary) {
            viewModel.saveAddress(address)
        } else {
            viewModel.saveAddressList(address)
        })
            .collect(StartedSaveResultCollector())
    }

    private fun setMenuSaveEnabled(enable: Boolean) {
        binding.toolbar.menu.findItem(R.id.saveAction).isEnabled = enable
    }

    /**
     * Example: when editing the address that is already primary, primaryButton stays disabled even
     * with every field valid. When editing a non-primary one, it stays enabled even with invalid
     * fields, because its click saves addressArgument rather than the form.
     */
    private fun updateButtonsEnabled(isEnabled: Boolean) {
        binding.secondaryButton.isEnabled = isEnabled
        binding.primaryButton.isEnabled = if (viewModel.hasAddress()) {
            !viewModel.isPrimaryAddress()
        } else {
            isEnabled
        }
        setMenuSaveEnabled(isEnabled)
    }

    /**
     * The OK button has a null listener, so it only dismisses the dialog; the view parameter is
     * not read.
     */
    private fun showApoFpoDialog(button: Button, view: View) {
        MaterialAlertDialogBuilder(button.context)
            .setTitle(R.string.apoFpoTitle)
            .setMessage(R.string.apoFpoMessage)
            .setPositiveButton(R.string.okLabel, null)
            .show()
    }

    /**
     * true shows contentFrame and false hides it. Collectors pass true on Loading and false on
     * Error and on some Success paths.
     */
    override fun setLoading(enabled: Boolean) {
        binding.contentFrame.isVisible = enabled
    }

    /**
     * Replaces the activity's whole content view with ValidateAddressFragment and adds the
     * transaction to the back stack, so Back returns to this form.
     */
    private fun showSuggestionDialog(
        suggestedAddressList: List<ProfileAddress>,
        formAddress: ProfileAddress
    ) {
        val validateAddressFragment =
            ValidateAddressFragment.newInstance(formAddress, suggestedAddressList.toTypedArray())
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enterAnimation,
                R.anim.exitAnimation,
            )
            .replace(android.R.id.content, validateAddressFragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Runs on every focus change and on text changes while isEditable is true. It reads the whole
     * form each time, so selectedAddress follows the latest input before any submit.
     */
    private fun updateFormState() {
        val formAddress = readFormAddress()
        viewModel.selectedAddress = formAddress
        // && short-circuits, so inputs after the first invalid one are not asked; the outcome is
        // the same because a single invalid input disables saving.
        val enabled = binding.run {
            phoneField.isValid()
                    && addressField.isValid()
                    && firstNameField.isValid()
                    && lastNameField.isValid()
                    && emailField.isValid()
                    && notesField.isValid()
                    && postcodeField.isValid()
                    && countrySpinner.isValid()
        }
        updateButtonsEnabled(enabled)
    }

    /**
     * Arguments reach createBasic by position, so their order must match its parameters.
     * addressLine2 and title come from the view model, not the form. An address that is already
     * primary stays primary; otherwise isPrimary decides. For example, submitAddress() on a
     * primary address still passes true.
     */
    private fun readFormAddress(isPrimary: Boolean = false): ProfileAddress = ProfileAddress.createBasic(
        binding.phoneField.text,
        binding.addressField.text,
        binding.firstNameField.text,
        binding.lastNameField.text,
        viewModel.addressLine2,
        binding.emailField.text,
        DeliveryMethodSection.getStates()[binding.countrySpinner.getSelectedValue()].orEmpty(),
        binding.postcodeField.text,
        binding.notesField.text,
        "",
        viewModel.title,
        if (viewModel.isPrimaryAddress()) viewModel.isPrimaryAddress() else isPrimary,
        binding.termsCheckBox.isChecked,
        false,
        false
    )

    /**
     * Each input is paired with a fixed key, and onViewStateRestored reads the same keys, so a
     * renamed key must change in both places. The spinner text and the submitButton label are
     * saved as well.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.run {
            outState.putString("editTextFirstName", phoneField.text)
            outState.putString("editTextLastName", addressField.text)
            outState.putString("editTextAddress", firstNameField.text)
            outState.putString("editTextAptSuite", lastNameField.text)
            outState.putString("editTextCity", emailField.text)
            outState.putString("editTextState", countrySpinner.text)
            outState.putString("editTextZipCode", postcodeField.text)
            outState.putString("editTextPhone", notesField.text)
            outState.putString("apoFpoTextView", submitButton.text.toString())
            outState.putBoolean(
                "checkBoxBillingAddressSameAsShippingAddress",
                termsCheckBox.isChecked
            )
        }
    }

    /**
     * Only keys present in the bundle are restored. A missing key leaves the field as setupWebView
     * left it.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.run {
            binding.run {
                // Bundle.getString with a default returns the default when the key maps to null,
                // so an input saved with null text comes back as empty text.
                if (containsKey("editTextFirstName"))
                    phoneField.text = getString("editTextFirstName", "")
                if (containsKey("editTextLastName"))
                    addressField.text = getString("editTextLastName", "")
                if (containsKey("editTextAddress"))
                    firstNameField.text = getString("editTextAddress", "")
                if (containsKey("editTextAptSuite"))
                    lastNameField.text = getString("editTextAptSuite", "")
                if (containsKey("editTextCity"))
                    emailField.text = getString("editTextCity", "")
                if (containsKey("editTextState"))
                    countrySpinner.text = getString("editTextState", "")
                if (containsKey("editTextZipCode"))
                    postcodeField.text = getString("editTextZipCode", "")
                if (containsKey("editTextPhone"))
                    notesField.text = getString("editTextPhone", "")
                if (containsKey("apoFpoTextView"))
                    submitButton.text = getString("apoFpoTextView", "")
                if (containsKey("checkBoxBillingAddressSameAsShippingAddress"))
                    termsCheckBox.isChecked =
                        getBoolean("checkBoxBillingAddressSameAsShippingAddress")
            }
        }
    }

    /**
     * Gaining focus and losing focus both trigger a recompute.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        updateFormState()
    }

    override fun afterTextChanged(editable: Editable?) {
        // While isEditable is false, text changes do not recompute the form state, though focus
        // changes still do.
        if (viewModel.isEditable()) {
            updateFormState()
        }
    }

    /**
     * Required by TextWatcher and deliberately empty; validation waits for afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Used only by saveAddress. Loading and Error are acted on only when the fragment is at least
     * STARTED. Success sets the result and pops in any lifecycle state without hiding the loading
     * frame first.
     */
    private inner class SaveResultCollector : FlowCollector<RedeemState<List<ProfileAddress>>> {
        override suspend fun emit(value: RedeemState<List<ProfileAddress>>) = handleSaveResult(value)

        private suspend fun handleSaveResult(state: RedeemState<List<ProfileAddress>>) {
            when (state) {
                is RedeemState.Loading -> {
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        setLoading(enabled = true)
                    }
                }

                is RedeemState.Success -> {
                    returnResultAndPop()
                }

                is RedeemState.Error -> {
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        setLoading(enabled = false)
                        displayCustomAlert(
                            title = getString(R.string.errorTitle),
                            message = String.format(
                                getString(R.string.saveErrorFormat),
                                getString(R.string.addressLabel)
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Used by validateForSuggestions when editing, and it ignores every state while the fragment
     * is below STARTED. On Success, a non-empty list opens the suggestion screen, and an empty
     * list saves formAddress through launchAddressSaveOnDemand.
     */
    private inner class SuggestionOrSaveCollector(private val formAddress: ProfileAddress) :
        FlowCollector<RedeemState<List<ProfileAddress>>> {
        override suspend fun emit(result: RedeemState<List<ProfileAddress>>) = handleSuggestionOrSave(result)

        private suspend fun handleSuggestionOrSave(state: RedeemState<List<ProfileAddress>>) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                when (state) {
                    is RedeemState.Loading -> {
                        setLoading(enabled = true)
                    }

                    is RedeemState.Success -> {
                        // Example: Success with two addresses opens ValidateAddressFragment
                        // listing both, while Success with an empty list goes straight to
                        // saveAddressList, or to the result alone for a guest.
                        if (state.data.isNotEmpty()) {
                            showSuggestionDialog(state.data, formAddress)
                        } else {
                            launchAddressSaveOnDemand(formAddress)
                        }
                    }

                    is RedeemState.Error -> {
                        setLoading(enabled = false)
                        displayCustomAlert(
                            title = getString(R.string.errorTitle),
                            message = getString(R.string.suggestionErrorMessage)
                        )
                    }
                }
            }
        }
    }

    /**
     * Used by validateAndSaveAddress for a new address and by the primary button. It uses the same
     * STARTED gate as SuggestionOrSaveCollector, but an empty list ends the screen with
     * returnResultAndPop and makes no further save call.
     */
    private inner class SuggestionResultCollector(private val formAddress: ProfileAddress) :
        FlowCollector<RedeemState<List<ProfileAddress>>> {
        override suspend fun emit(result: RedeemState<List<ProfileAddress>>) = handleSuggestionResult(result)

        private suspend fun handleSuggestionResult(state: RedeemState<List<ProfileAddress>>) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                when (state) {
                    RedeemState.Loading -> {
                        setLoading(enabled = true)
                    }

                    is RedeemState.Success -> {
                        if (state.data.isNotEmpty()) {
                            showSuggestionDialog(state.data, formAddress)
                        } else {
                            returnResultAndPop()
                        }
                    }

                    is RedeemState.Error -> {
                        setLoading(enabled = false)
                        displayCustomAlert(
                            title = getString(R.string.errorTitle),
                            message = getString(R.string.suggestionErrorMessage)
                        )
                    }
                }
            }
        }
    }

    /**
     * Has no lifecycle check, so its UI calls run in whatever state the fragment is in while
     * collection lasts; lifecycleScope cancels the collection when the fragment is destroyed.
     */
    private inner class FetchResultCollector : FlowCollector<RedeemState<List<ProfileAddress>>> {
        override suspend fun emit(result: RedeemState<List<ProfileAddress>>) = handleFetchResult(result)

        private suspend fun handleFetchResult(state: RedeemState<List<ProfileAddress>>) {
            when (state) {
                is RedeemState.Loading -> {
                    setLoading(enabled = true)
                }

                is RedeemState.Success -> {
                    setLoading(enabled = false)
                    returnResultAndPop()
                }

                is RedeemState.Error -> {
                    setLoading(enabled = false)
                    displayCustomAlert(
                        title = getString(R.string.errorTitle),
                        message = String.format(
                            getString(R.string.fetchErrorFormat),
                            getString(R.string.addressLabel)
                        ),
                    )
                }
            }
        }
    }

    /**
     * Used by saveAddressWithPrimary. Every state is gated on STARTED, and Success hides the
     * loading frame before popping, unlike SaveResultCollector.
     */
    private inner class StartedSaveResultCollector : FlowCollector<RedeemState<List<ProfileAddress>>> {
        override suspend fun emit(result: RedeemState<List<ProfileAddress>>) = handleStartedSaveResult(result)

        private suspend fun handleStartedSaveResult(state: RedeemState<List<ProfileAddress>>) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                when (state) {
                    is RedeemState.Loading -> {
                        setLoading(enabled = true)
                    }

                    is RedeemState.Success -> {
                        setLoading(enabled = false)
                        returnResultAndPop()
                    }

                    is RedeemState.Error -> {
                        setLoading(enabled = false)
                        displayCustomAlert(
                            title = getString(R.string.errorTitle),
                            message = String.format(
                                getString(R.string.submitErrorFormat),
                                getString(R.string.addressLabel)
                            ),
                        )
                    }
                }
            }
        }
    }
}
